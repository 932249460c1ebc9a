// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.PlayerView (not served here): a black
// frame holding the player; like the library it inflates the controller layout named by the
// app:controller_layout_id attribute, so the app finds that layout's views through findViewById;
// hideController() hides it and a tap on the view shows it again.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode;
    private View controller;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int layout = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("controller_layout_id".equals(attrs.getAttributeName(i))) {
                    layout = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (layout != 0) {
            controller = LayoutInflater.from(context).inflate(layout, this, false);
            addView(controller);
            // A tap brings back a hidden controller.
            setOnClickListener(v -> controller.setVisibility(VISIBLE));
        }
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void hideController() {
        if (controller != null) {
            controller.setVisibility(GONE);
        }
    }
}
