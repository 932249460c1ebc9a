/*
 * Shows a pass/fail screening panel for a measured value. The caller feeds readings through
 * setCurrentValue, which tests them against a mode and a lower and upper bound, stores the verdict
 * in isShaixuanPass and calls refreshView to redraw the labels and maybe beep. Settings travel as
 * a Bundle: the edit button sends getShaixuanParamer to ShaixuanshezhiActivity, and new settings
 * come back as an EventBus message that setShaixuanParamer applies. While attached to a window the
 * view is registered on EventBus and holds a MediaPlayer; detaching unregisters it and releases
 * the player.
 */
package com.elnera.multimeter.ut117c.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ViewShaixuanModelBinding;
import com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShaixuanModelView extends ConstraintLayout {
    private ViewShaixuanModelBinding modelBinding;
    private Context mContext;
    private int throuthMode = 3;//1:大于 2：小于 3：范围内 4：范围外
    /**
     * Upper bound, used by modes 2, 3 and 4; at or above Float.MAX_VALUE it is shown as OL.
     */
    private float throuthShangxian = 999.9f;
    /**
     * Lower bound, used by modes 1, 3 and 4.
     */
    private float throuthXiaxian = 0.0f;
    /**
     * Starts at 0, which matches neither beep case in refreshView, so nothing sounds until a bee
     * mode is set.
     */
    private int beeMode = 0;//1:关闭 2：通过蜂鸣 3：未通过蜂鸣
    private MediaPlayer mediaPlayer;//蜂鸣器
    /**
     * Verdict of the last setCurrentValue call, reset on each call and read only by refreshView.
     */
    private boolean isShaixuanPass = false;
    private ShaixuanViewListener listener;

    public ShaixuanModelView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShaixuanModelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShaixuanModelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getThrouthMode() {
        return throuthMode;
    }

    public void setThrouthMode(int throuthMode) {
        this.throuthMode = throuthMode;
    }

    public float getThrouthShangxian() {
        return throuthShangxian;
    }

    public void setThrouthShangxian(float throuthShangxian) {
        this.throuthShangxian = throuthShangxian;
    }

    public float getThrouthXiaxian() {
        return throuthXiaxian;
    }

    public void setThrouthXiaxian(float throuthXiaxian) {
        this.throuthXiaxian = throuthXiaxian;
    }

    public int getBeeMode() {
        return beeMode;
    }

    public void setBeeMode(int beeMode) {
        this.beeMode = beeMode;
    }

    /**
     * 蜂鸣器初始化
     */
    private void initMediaPlayer() {
        // One player is reused for every beep; refreshView starts it only when it is not already
        // playing, so fast readings do not stack sounds.
        mediaPlayer = MediaPlayer.create(mContext, R.raw.alerm_di);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    /**
     * The verdict starts false, so a throuthMode outside 1 to 4, such as 0, always fails. Example
     * with bounds 0.0 and 999.9: 1000.0 fails modes 2 and 3 but passes modes 1 and 4; 999.9 passes
     * mode 3 because both ends are inclusive, but fails mode 2, which compares strictly.
     */
    public void setCurrentValue(float aFloat) {
        isShaixuanPass = false;
        switch (throuthMode) {
            case 1://大于 下限
                if (aFloat > throuthXiaxian) {
                    isShaixuanPass = true;
                }
                break;
            case 2://小于 上限
                if (aFloat < throuthShangxian) {
                    isShaixuanPass = true;
                }
                break;
            case 3://范围内
                if (aFloat >= throuthXiaxian && aFloat <= throuthShangxian) {
                    isShaixuanPass = true;
                }
                break;
            case 4://范围外
                if (aFloat > throuthShangxian || aFloat < throuthXiaxian) {
                    isShaixuanPass = true;
                }
                break;
        }
        refreshView();
    }

    private void initView(Context context) {
        mContext = context;
        // attachToRoot true adds the inflated layout directly as children of this
        // ConstraintLayout.
        modelBinding = ViewShaixuanModelBinding.inflate(LayoutInflater.from(mContext), this, true);
        modelBinding.shaixuanViewEditBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShaixuanshezhiActivity.class);
                // Settings go out as extras; the view takes new settings only from a code 28
                // message in onMessageReceive, not from an activity result.
                intent.putExtras(getShaixuanParamer());
                mContext.startActivity(intent);
            }
        });
        modelBinding.shaixuanCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseView();
                }
            }
        });
        initMediaPlayer();
        // Draws the default settings (mode 3, bounds 0.0 to 999.9) with a fail flag before any
        // reading arrives; beeMode 0 keeps this first refresh silent.
        refreshView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the player when the view is attached again after onDetachedFromWindow released
        // it; on the first attach the player made in initView is kept.
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
        // Must pair with the unregister in onDetachedFromWindow; EventBus needs the @Subscribe
        // method below for registration to succeed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // The beeper is released with the view and made again when it is attached.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Runs on the main thread so the view can be redrawn directly; messages with any other code
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMessage event) {
        if (event.getCode() == 28) {
            setShaixuanParamer((Bundle) event.getObj());
        }
    }

    private void refreshView() {
        modelBinding.modeValueText.setText(getShaixuanMode());
        modelBinding.shangxianValueText.setText(getShaixuanShangxian());
        modelBinding.xiaxianValueText.setText(getShaixuanXiaxian());
        modelBinding.passflagTextview.setText(isShaixuanPass ? R.string.shaixuan_pass : R.string.shaixuan_fail);
        modelBinding.passflagTextview.setBackgroundResource(isShaixuanPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail);
        // Mode 2 beeps on pass and mode 3 on fail; other values stay silent. Because this check
        // runs on every refresh, a steady stream of matching readings starts the sound again each
        // time playback has ended.
        if ((beeMode == 2 && isShaixuanPass) || (beeMode == 3 && !isShaixuanPass)) {
            // The player is null between detach and the next attach, so readings in that gap stay
            // silent.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    public String getShaixuanXiaxian() {
        // Mode 2 tests only the upper bound, so the lower one is shown as ---.
        if (throuthMode == 2) {
            return "---";
        }
        // Values at or beyond plus or minus Float.MAX_VALUE, infinities included, read as OL or
        // -OL; others use Java's float text, such as 0.0.
        if (throuthXiaxian >= Float.MAX_VALUE) {
            return "OL";
        } else if (throuthXiaxian <= -Float.MAX_VALUE) {
            return "-OL";
        } else {
            return throuthXiaxian + "";
        }
    }

    public String getShaixuanShangxian() {
        // Mode 1 tests only the lower bound, so the upper one is shown as ---.
        if (throuthMode == 1) {
            return "---";
        }
        if (throuthShangxian >= Float.MAX_VALUE) {
            return "OL";
        } else if (throuthShangxian <= -Float.MAX_VALUE) {
            return "-OL";
        } else {
            return throuthShangxian + "";
        }
    }

    /**
     * Returns a string resource id, which refreshView passes to setText(int); an unknown mode
     * shows the mode 3 label even though setCurrentValue fails every reading in it.
     */
    public int getShaixuanMode() {
        switch (throuthMode) {
            case 1:
                return R.string.saixuan_dayu;
            case 2:
                return R.string.saixuan_xiaoyu;
            case 3:
                return R.string.saixuan_jieyu;
            case 4:
                return R.string.saixuan_weijieyu;
        }
        return R.string.saixuan_jieyu;
    }

    /**
     * Keys must match those read in setShaixuanParamer: throuthMax holds throuthShangxian and
     * throuthMin holds throuthXiaxian.
     */
    public Bundle getShaixuanParamer() {
        Bundle bundle = new Bundle();
        bundle.putInt("throuthMode", throuthMode);
        bundle.putFloat("throuthMax", throuthShangxian);
        bundle.putFloat("throuthMin", throuthXiaxian);
        bundle.putInt("beeMode", beeMode);
        return bundle;
    }

    /**
     * A null bundle keeps the settings but still refreshes. Missing keys fall back to 0, so an
     * empty bundle sets mode 0 and both bounds to 0. The stored verdict is not recomputed until
     * the next setCurrentValue.
     */
    public void setShaixuanParamer(Bundle bundle) {
        if (bundle != null) {
            setThrouthMode(bundle.getInt("throuthMode", 0));
            setThrouthShangxian(bundle.getFloat("throuthMax", 0));
            setThrouthXiaxian(bundle.getFloat("throuthMin", 0));
            setBeeMode(bundle.getInt("beeMode", 0));
        }
        refreshView();
    }

    public void setListener(ShaixuanViewListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the close button; if no listener is set, the tap does nothing.
     */
    public interface ShaixuanViewListener {
        void onCloseView();
    }
}
