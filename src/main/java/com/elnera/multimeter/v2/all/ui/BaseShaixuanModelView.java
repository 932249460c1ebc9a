/*
 * A panel that tests each incoming reading against a limit rule and shows the mode, both limits
 * and a pass or fail badge, and can beep on pass or on fail. setCurrentValue computes the pass
 * flag from the four setting fields and refreshView draws it. The settings leave as a Bundle when
 * the edit button opens the settings activity. They come back through setShaixuanParamer, either
 * directly or via an EventBus message with code 28, which arrives only while the view is attached.
 * The beeper is created in initView, released on detach and re-created on the next attach.
 */
package com.elnera.multimeter.v2.all.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.databinding.ViewShaixuanModelBinding;
import com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseShaixuanModelView extends ConstraintLayout {
    /**
     * With these defaults a new panel tests whether a reading lies between 0 and 999.9.
     */
    private int throuthMode      = 3;//筛选模式，1：大于，2：小于，3：界于，4：未界于
    private float throuthShangxian = 999.9f;//上限
    private float throuthXiaxian   = 0f;//下限
    private int beeMode            = 0;//蜂鸣模式，2：通过鸣叫，3：未通过鸣叫，其他：不鸣叫

    /**
     * Null until initMediaPlayer succeeds, and null again after detach.
     */
    private MediaPlayer mediaPlayer;//蜂鸣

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
     * MediaPlayer.create returns null when it fails, so the following call throws, the catch
     * swallows it and mediaPlayer stays null; refreshView checks for that. The completion listener
     * does nothing, so after a beep the player is left completed and start() plays it again from
     * the beginning.
     */
    private void initMediaPlayer() {
        try {
            mediaPlayer = MediaPlayer.create(mContext, R.raw.alerm_di);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Boundaries differ by mode: 1 tests strictly above the lower limit, 2 tests strictly below
     * the upper limit, 3 includes both limits and 4 is strictly outside them. With limits 0 and
     * 999.9, a reading of 999.9 passes mode 3 and fails mode 4. Any other mode value leaves the
     * reading failed.
     */
    public void setCurrentValue(float currentValue) {
        isShaixuanPass = false;
        switch (throuthMode) {
            case 1:
                if (currentValue > throuthXiaxian) {
                    isShaixuanPass = true;
                }
                break;
            case 2:
                if (currentValue < throuthShangxian) {
                    isShaixuanPass = true;
                }
                break;
            case 3:
                if (currentValue >= throuthXiaxian && currentValue <= throuthShangxian) {
                    isShaixuanPass = true;
                }
                break;
            case 4:
                if (currentValue > throuthShangxian || currentValue < throuthXiaxian) {
                    isShaixuanPass = true;
                }
                break;
        }

        // The redraw runs on every reading, so the beep rule is re-checked for each value.
        refreshView();
    }

    private void refreshView() {
        modelBinding.modeValueText.setText(getShaixuanMode());
        modelBinding.shangxianValueText.setText(getShaixuanShangxian());
        modelBinding.xiaxianValueText.setText(getShaixuanXiaxian());
        modelBinding.passflagTextview.setText(isShaixuanPass ? R.string.shaixuan_pass : R.string.shaixuan_fail);
        modelBinding.passflagTextview.setBackgroundResource(isShaixuanPass ? R.drawable.bg_shaixuan_pass : R.drawable.bg_shaixuan_fail);

        // A beep already playing is not restarted, so readings that arrive during it add no sound.
        if ((beeMode == 2 && isShaixuanPass) || (beeMode == 3 && !isShaixuanPass)) {
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    private ShaixuanViewListener listener;
    private ViewShaixuanModelBinding modelBinding;
    private Drawable leftDrawable;
    private Context mContext;
    private String chanelName;
    /**
     * Result of the last setCurrentValue; false before any reading, so a new panel shows fail.
     */
    private boolean isShaixuanPass;

    public BaseShaixuanModelView(Context context) {
        super(context);
        initView(context);
    }

    public BaseShaixuanModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseShaixuanModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflating with attachToRoot true makes this view the parent of the layout.
        modelBinding = ViewShaixuanModelBinding.inflate(LayoutInflater.from(context), this, true);

        // Loaded once here and reused by every refreshTitleView call.
        leftDrawable = mContext.getDrawable(R.mipmap.ic_main_compare);

        modelBinding.shaixuanViewEditBtn.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShaixuanshezhiActivity.class);
            // These extras use the same keys that setShaixuanParamer reads back.
            intent.putExtras(getShaixuanParamer());
            mContext.startActivity(intent);
        });
        modelBinding.shaixuanCloseBtn.setOnClickListener(view -> {
            if (null != listener) {
                listener.onCloseView();
            }
        });

        modelBinding.shaixuanViewTitle.setOnClickListener(view -> {
            if (null != listener) {
                listener.onTitleClick(view);
            }
        });

        initMediaPlayer();
        // Draws the default settings before any reading arrives.
        refreshView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The player is released on detach, so a re-attached view builds a new one here.
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
        EventBus.getDefault().register(this);
        refreshTitleView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each attach registers and each detach unregisters, which keeps the pair balanced across
        // repeated attach cycles.
        EventBus.getDefault().unregister(this);
        // The beeper is released with the view and made again when it is attached.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Delivered on the main thread; the object of a code 28 message must be a Bundle or the cast
     * throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventBusMessage msg) {
        if (msg.getCode() == 28) {
            setShaixuanParamer((Bundle) msg.getObj());
        }
    }

    /**
     * Mode 2 ignores the lower limit, so it shows "---". Values at or beyond ±Float.MAX_VALUE,
     * including infinities, show as "OL" or "-OL". Any other value uses Java float text, so 0f
     * becomes "0.0".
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
        return "" + throuthXiaxian;
    }

    /**
     * Mirrors getShaixuanXiaxian, with mode 1 hiding the upper limit.
     */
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
        return "" + throuthShangxian;
    }

    /**
     * Returns a string resource id; unknown modes fall back to the between label.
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

    public Bundle getShaixuanParamer() {
        Bundle data = new Bundle();
        data.putInt("throuthMode", throuthMode);
        // "throuthMax" carries the upper limit and "throuthMin" the lower one.
        data.putFloat("throuthMax", throuthShangxian);
        data.putFloat("throuthMin", throuthXiaxian);
        data.putInt("beeMode", beeMode);
        return data;
    }

    /**
     * A null bundle keeps the current settings but still redraws. Missing keys become 0: a missing
     * mode gives mode 0, which fails every reading while the label reads as between.
     */
    public void setShaixuanParamer(Bundle data) {
        if (null != data) {
            setThrouthMode(data.getInt("throuthMode", 0));
            setThrouthShangxian(data.getFloat("throuthMax", 0f));
            setThrouthXiaxian(data.getFloat("throuthMin", 0f));
            setBeeMode(data.getInt("beeMode", 0));
        }
        refreshView();
    }

    public void setListener(ShaixuanViewListener listener) {
        this.listener = listener;
    }

    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
        // The title is also rebuilt on each attach.
        refreshTitleView();
    }

    /**
     * 刷新标题部分的内容
     */
    private void refreshTitleView() {
        // A non-empty name appends " :" and the name and adds the right-hand icon; a null or empty
        // name leaves only the left icon.
        if (!TextUtils.isEmpty(chanelName)) {
            Drawable rightDrawable = mContext.getDrawable(R.mipmap.ut219pv_icon_comp_down);
            modelBinding.shaixuanViewTitle.setText(mContext.getString(R.string.main_shaixuan) + " :" + chanelName);
            modelBinding.shaixuanViewTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        } else {
            modelBinding.shaixuanViewTitle.setText(mContext.getString(R.string.main_shaixuan));
            modelBinding.shaixuanViewTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        }
    }

    /**
     * Callbacks for the close button and the title; clicks do nothing while no listener is set.
     */
    public interface ShaixuanViewListener {
        void onCloseView();

        void onTitleClick(View v);
    }
}
