/*
 * Shows a pass/fail screening panel for live readings. Each value passed to setCurrentValue is
 * tested against a lower and upper limit under one of four comparison modes. The result is drawn
 * as a badge, and a short alert sound can play on pass or on fail. The settings round-trip through
 * a Bundle: the edit button sends the current values to the settings activity, and an EventBus
 * message with code 28 brings a Bundle back to apply. The view registers with EventBus and owns
 * its MediaPlayer only while attached to a window.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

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

    private Context mContext;
    private ViewShaixuanModelBinding modelBinding;

    // 筛选模式
    // 1.大于
    // 2.小于
    // 3.介于
    // 4.未介于
    private int throuthMode = 3;
    /**
     * Upper limit, shown as "OL" at or above Float.MAX_VALUE; it defaults to 999.9 with a lower
     * limit of 0.
     */
    private float throuthShangxian = 999.9f;
    private float throuthXiaxian = 0;
    /**
     * Result of the last setCurrentValue; false until a reading arrives and reset to false at the
     * start of each reading.
     */
    private boolean isShaixuanPass;
    /**
     * Alert sound setting: 2 plays on pass, 3 plays on fail, and any other value stays silent.
     */
    private int beeMode = 0;
    private MediaPlayer mediaPlayer;

    public interface ShaixuanViewListener {
        void onCloseView();
    }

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

    private void initMediaPlayer() {
        mediaPlayer = MediaPlayer.create(mContext, R.raw.alerm_di);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
    }

    /**
     * Each reading resets the pass flag, recomputes it for the current mode and refreshes the
     * panel, so the badge always reflects the latest value.
     */
    public void setCurrentValue(String unitText, float parseFloat) {
        isShaixuanPass = false;
        switch (throuthMode){
            case 1:
                // Mode 1 checks only the lower limit and mode 2 only the upper limit; the unused
                // limit is displayed as "---".
                if (parseFloat > throuthXiaxian) {
                    isShaixuanPass = true;
                }
                break;
            case 2:
                if (parseFloat < throuthShangxian) {
                    isShaixuanPass = true;
                }
                break;
            case 3:
                // With limits 0 and 999.9, mode 3 passes 500 and also the edge value 999.9, since
                // its bounds are inclusive, and fails 1000.
                if (parseFloat >= throuthXiaxian && parseFloat<= throuthShangxian) {
                    isShaixuanPass = true;
                }
                break;
            case 4:
                // Mode 4 uses strict comparisons, so a value exactly on either limit fails, such
                // as 999.9 against an upper limit of 999.9.
                if (parseFloat > throuthShangxian || parseFloat < throuthXiaxian) {
                    isShaixuanPass = true;
                }
                break;
            default:break;
        }

        // The unit text is placed into the title format string after the screening label.
        modelBinding.shaixuanViewTitle.setText(mContext.getString(R.string.main_shaixuan)+mContext.getString(R.string.ut219_shaixuan_title,unitText));

        refreshView();
    }

    private void initView(Context context) {
        this.mContext = context;
        modelBinding = ViewShaixuanModelBinding.inflate(LayoutInflater.from(context),this,true);
        modelBinding.shaixuanViewEditBtn.setOnClickListener(view1 -> {
            Intent shaixuanActivityToBeLaunched = new Intent(mContext, ShaixuanshezhiActivity.class);
            shaixuanActivityToBeLaunched.putExtras(getShaixuanParamer());
            mContext.startActivity(shaixuanActivityToBeLaunched);
        });
        modelBinding.shaixuanCloseBtn.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onCloseView();
            }
        });
        initMediaPlayer();
        refreshView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The player is released on detach, so a view attached again builds a new one here.
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMessage eventBusMessage) {
        // Only code 28 is handled, and its payload is cast to a Bundle read with the keys that
        // getShaixuanParamer writes.
        if (eventBusMessage.getCode() == 28) {
            setShaixuanParamer((Bundle) eventBusMessage.getObj());
        }
    }

    /**
     * Redraws the mode, limits and badge from the fields, and may start the alert sound, so it
     * runs after both new readings and new settings.
     */
    private void refreshView() {
        modelBinding.modeValueText.setText(getShaixuanMode());
        modelBinding.shangxianValueText.setText(getShaixuanShangxian());
        modelBinding.xiaxianValueText.setText(getShaixuanXiaxian());
        modelBinding.passflagTextview.setText(isShaixuanPass ? R.string.shaixuan_pass : R.string.shaixuan_fail);
        modelBinding.passflagTextview.setBackgroundResource(isShaixuanPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail);
        // && binds tighter than ||, so the sound plays for a pass under mode 2 or a fail under
        // mode 3, and a sound already playing is not restarted.
        if (beeMode == 2 && isShaixuanPass || beeMode == 3 && !isShaixuanPass) {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }



    /**
     * Limits are formatted as floats, so a lower limit of 0 shows as "0.0".
     */
    public String getShaixuanXiaxian() {
        if (throuthMode == 2) {
            return "---";
        }
        if (throuthXiaxian >= Float.MAX_VALUE) {
            return "OL";
        }
        if (throuthXiaxian <= -Float.MAX_VALUE) {
            return "-OL";
        }
        return throuthXiaxian + "";
    }

    public String getShaixuanShangxian() {
        if (throuthMode == 1) {
            return "---";
        }
        if (throuthShangxian >= Float.MAX_VALUE) {
            return "OL";
        }
        if (throuthShangxian <= -Float.MAX_VALUE) {
            return "-OL";
        }
        return throuthShangxian + "";
    }



    /**
     * Any mode outside 1 to 4 is labelled "between", yet setCurrentValue never passes a reading
     * under such a mode.
     */
    public int getShaixuanMode() {
        int retsultVale = 0;
        switch (throuthMode) {
            case 1:
                retsultVale = R.string.saixuan_dayu;
                break;
            case 2:
                retsultVale = R.string.saixuan_xiaoyu;
                break;
            case 3:
                retsultVale = R.string.saixuan_jieyu;
                break;
            case 4:
                retsultVale = R.string.saixuan_weijieyu;
                break;
            default:retsultVale = R.string.saixuan_jieyu;break;
        }
        return retsultVale;
    }

    /**
     * Keys here must match those read in setShaixuanParamer, because the settings activity
     * receives this Bundle as intent extras.
     */
    public Bundle getShaixuanParamer() {
        Bundle bundle = new Bundle();
        bundle.putInt("throuthMode",throuthMode);
        bundle.putFloat("throuthMax",throuthShangxian);
        bundle.putFloat("throuthMin",throuthXiaxian);
        bundle.putInt("beeMode",beeMode);
        return bundle;
    }

    public void setShaixuanParamer(Bundle bundle) {
        if(bundle != null) {
            // Missing keys become 0, so a Bundle without "throuthMode" sets mode 0, which never
            // passes, and a null Bundle only refreshes the panel.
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
}
