/*
 * Chart marker that hands each touched entry's x, and its y as text, to a CallBack before the base
 * marker refreshes, then places itself centred just above the point.
 */
package com.elnera.multimeter.view.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.chart_3_0_1v.components.MarkerView;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.highlight.Highlight;
import com.github.mikephil.chart_3_0_1v.utils.MPPointF;
import com.elnera.multimeter.R;

/**
 * Marker shown above a touched point. The chart that owns it fills the text through the callback,
 * which gets the point's x and its raw y as text; the layout must hold a TextView tvContent.
 */
public class NewMarkerView extends MarkerView {

    /**
     * Receives x unchanged and y as plain Java float text, so 100f arrives as "100.0" and 3.5f as
     * "3.5".
     */
    public interface CallBack {
        void onCallBack(float x, String value);
    }

    private final TextView tvContent;
    private CallBack mCallBack;

    public NewMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Without a callback nothing writes tvContent, so the marker keeps whatever text it last
        // held; the callback runs before super.refreshContent so any text it sets is already in
        // place when the base refresh runs.
        if (mCallBack != null) {
            mCallBack.onCallBack(e.getX(), "" + e.getY());
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Centred horizontally just above the point.
     */
    @Override
    public MPPointF getOffset() {
        // Halving is integer division: a 121 px wide, 40 px tall marker gives (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
