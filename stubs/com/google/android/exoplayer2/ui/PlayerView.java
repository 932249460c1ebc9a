// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.ui.PlayerView (not served here): a black
// frame holding the player (no picture is drawn). Like the library it inflates the controller
// layout named by the app:controller_layout_id attribute, so the app finds that layout's views
// through findViewById, and it works the library's controller views found there by their ids
// (exo_play, exo_pause: start and pause the player; exo_position, exo_duration: times as m:ss).
// hideController() hides the controller; a tap on the view shows it again.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private Player player;
    private int resizeMode;
    private View controller;
    private View playButton;
    private View pauseButton;
    private TextView positionView;
    private TextView durationView;
    private final Player.EventListener stateListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateController();
        }
    };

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
        if (layout == 0) {
            return;
        }
        controller = LayoutInflater.from(context).inflate(layout, this, false);
        addView(controller);
        setOnClickListener(v -> controller.setVisibility(VISIBLE));
        playButton = controller.findViewById(libraryId("exo_play"));
        pauseButton = controller.findViewById(libraryId("exo_pause"));
        positionView = controller.findViewById(libraryId("exo_position"));
        durationView = controller.findViewById(libraryId("exo_duration"));
        if (playButton != null) {
            playButton.setOnClickListener(v -> {
                if (player instanceof SimpleExoPlayer) {
                    SimpleExoPlayer p = (SimpleExoPlayer) player;
                    if (p.getDuration() > 0 && p.getCurrentPosition() >= p.getDuration()) {
                        p.seekTo(0);
                    }
                    p.setPlayWhenReady(true);
                }
            });
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(v -> {
                if (player instanceof ExoPlayer) {
                    ((ExoPlayer) player).setPlayWhenReady(false);
                }
            });
        }
        updateController();
    }

    /** The library's controller ids sit in the app's R, as its resources merge into the app. */
    private int libraryId(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public void setPlayer(Player player) {
        if (this.player instanceof ExoPlayer) {
            ((ExoPlayer) this.player).removeListener(stateListener);
        }
        this.player = player;
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).addListener(stateListener);
        }
        updateController();
    }

    public void setResizeMode(int resizeMode) {
        // Stored only; nothing is resized, unlike the library, which applies the mode to its
        // content frame.
        this.resizeMode = resizeMode;
    }

    public void hideController() {
        if (controller != null) {
            controller.setVisibility(GONE);
        }
    }

    /**
     * Runs only on construction, setPlayer and state changes, so the position text stays still
     * during playback, unlike the library's controller, which refreshes it while playing.
     */
    private void updateController() {
        boolean playing = player instanceof ExoPlayer && ((ExoPlayer) player).getPlayWhenReady();
        if (playButton != null) {
            playButton.setVisibility(playing ? GONE : VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? VISIBLE : GONE);
        }
        if (player instanceof SimpleExoPlayer) {
            SimpleExoPlayer p = (SimpleExoPlayer) player;
            if (positionView != null) {
                positionView.setText(time(p.getCurrentPosition()));
            }
            if (durationView != null) {
                durationView.setText(time(p.getDuration()));
            }
        }
    }

    private static String time(long ms) {
        long s = Math.max(0, ms) / 1000;
        // Minutes are not zero-padded and run past 59; the library's formatter pads them and adds
        // hours.
        return s / 60 + ":" + String.format(java.util.Locale.ROOT, "%02d", s % 60);
    }
}
