/*
 * A RecyclerView that passes its constructor arguments and layout manager straight on to
 * RecyclerView, reading the span count when the manager is a GridLayoutManager.
 */
package com.elnera.multimeter.ut219p.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HarmTableRecyclerView extends RecyclerView {
    public HarmTableRecyclerView(Context context) {
        super(context);
    }

    public HarmTableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HarmTableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The parent call installs the layout manager first, so the grid check runs on a manager that
     * is already attached.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);

        if(layout instanceof GridLayoutManager){
            int spancount = ((GridLayoutManager) layout).getSpanCount();

        }
    }
}
