/*
 * Shows one reading in one of two panels. Either four labelled values (layout2) are shown, or a
 * single value and unit with mode icons (layout1). setDeviceData fills it from a live
 * UT197TestDataModel and setRecordData from a saved RecordTestDataBean. Both paths share
 * refreshMaxLayout and refreshAcdcFlag for the max/min and AC/DC icons. Only the live path drives
 * flashTimer, which blinks the background red while the model's red LED flag is set;
 * onDetachedFromWindow cancels it.
 */
package com.elnera.multimeter.ut197.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt197UnishowBinding;
import com.elnera.multimeter.ut197.UT197TestDataModel;
import com.elnera.multimeter.ut219p.manager.UTTimer;

public class UT197UniShowView extends LinearLayout {
    private Context mContext;
    private static final String TAG = UT197UniShowView.class.getSimpleName();
    /**
     * Created in initView, which every constructor calls, so every other method can use it without
     * a null check.
     */
    private ViewUt197UnishowBinding mBinding;
    /**
     * Stays null until the first flashRed(true), then is kept and reused, hence the null checks
     * before cancel.
     */
    private UTTimer flashTimer;

    public UT197UniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT197UniShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT197UniShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the red blinking once the view leaves the window; the timer object itself is kept.
        super.onDetachedFromWindow();
        if (flashTimer != null) {
            flashTimer.cancel();
        }
    }

    private void initView(Context context) {
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's children rather
        // than a separate root.
        mBinding = ViewUt197UnishowBinding.inflate(inflater, this, true);
    }

    public void setDeviceData(UT197TestDataModel model) {

        // A function ID of 0x16 swaps to the four-value panel. This branch updates no icons and
        // never calls flashRed, so a running blink timer keeps its state.
        if (model.getFuncID() == 0x16) {
            mBinding.layout1.setVisibility(GONE);
            mBinding.layout2.setVisibility(VISIBLE);
            mBinding.kwValue.setText(model.getKwString());
            mBinding.kwTitle.setText(model.getKwUnitString());
            mBinding.kvarValue.setText(model.getKvarString());
            mBinding.kvarTitle.setText(model.getKvarUnitString());
            mBinding.kvaValue.setText(model.getKvaString());
            mBinding.kvaTitle.setText(model.getKvaUnitString());
            mBinding.pfValue.setText(model.getPfString());
            mBinding.pfTitle.setText(model.getPfUnitString());
            // For example "600" gives ":1mV/A". A getLiangchengNoUnit value outside both lists
            // leaves the label's earlier text. A null value would throw here.
            if (model.getLiangchengNoUnit().equals("60") || model.getLiangchengNoUnit().equals("250")
                    || model.getLiangchengNoUnit().equals("150")) {
                mBinding.otherShowTextview2.setText(":10mV/A");
            } else if (model.getLiangchengNoUnit().equals("600") || model.getLiangchengNoUnit().equals("2500")
                    || model.getLiangchengNoUnit().equals("1500")) {
                mBinding.otherShowTextview2.setText(":1mV/A");
            }
        } else {
            mBinding.layout1.setVisibility(VISIBLE);
            mBinding.layout2.setVisibility(GONE);

            mBinding.value1ShowTextview.setText(model.getShowValueStringWith0());
            mBinding.unit1ShowTextview.setText(model.getShowUnitString());

            // Runs before the text and icon updates below, so the max/min corner reflects the same
            // model snapshot.
            refreshMaxLayout(model.getMaxMinStatus(), model.getPeakMaxMinStatus());

            // getLiangcheng, with its unit, is tested first. So "100A" gives "10mV/A" with no
            // colon, while "150" falls through to the unitless lists and gives ":10mV/A".
            if (model.isQiantou()) {
                mBinding.righttopLayout.setVisibility(VISIBLE);
                if (model.getLiangcheng().equals("100A")) {
                    mBinding.otherShowTextview.setText("10mV/A");
                } else if (model.getLiangcheng().equals("1000A")) {
                    mBinding.otherShowTextview.setText("1mV/A");
                } else if (model.getLiangchengNoUnit().equals("60") || model.getLiangchengNoUnit().equals("250")
                        || model.getLiangchengNoUnit().equals("150")) {
                    mBinding.otherShowTextview.setText(":10mV/A");
                } else if (model.getLiangchengNoUnit().equals("600") || model.getLiangchengNoUnit().equals("2500")
                        || model.getLiangchengNoUnit().equals("1500")) {
                    mBinding.otherShowTextview.setText(":1mV/A");
                }
            } else {
                mBinding.righttopLayout.setVisibility(INVISIBLE);
            }

            if (model.isNCV()) {
                // Overrides the text set from getShowValueStringWith0. With the red flag off and a
                // reading such as "----", the display shows "EF" instead.
                if (!model.isRedLedFlag() && model.getShowValueStringWith0().contains("----")) {
                    mBinding.value1ShowTextview.setText("EF");
                }
                mBinding.ncvFlagImageview.setVisibility(VISIBLE);
            } else {
                mBinding.ncvFlagImageview.setVisibility(INVISIBLE);
            }

            refreshAcdcFlag(model.getDCACFlag());

            if (model.isHold()) {
                mBinding.holdFlagImageview.setVisibility(VISIBLE);
            } else {
                mBinding.holdFlagImageview.setVisibility(INVISIBLE);
            }

            if (model.isAuto()) {
                mBinding.autoFlagImageview.setImageResource(R.mipmap.ic_flag_auto_black);
            } else {
                mBinding.autoFlagImageview.setImageResource(R.mipmap.ut197_ic_manual);
            }

            if (model.isRel()) {
                mBinding.relFlagImageview.setVisibility(VISIBLE);
            } else {
                mBinding.relFlagImageview.setVisibility(INVISIBLE);
            }

            if (model.isLOZ()) {
                mBinding.lozFlagImageview.setVisibility(VISIBLE);
            } else {
                mBinding.lozFlagImageview.setVisibility(INVISIBLE);
            }

            // These two labels use GONE and so free their space when hidden, unlike the icons
            // above, which use INVISIBLE and keep it.
            if (model.is4To20ma()) {
                mBinding.f20maFlagTextview.setVisibility(VISIBLE);
            } else {
                mBinding.f20maFlagTextview.setVisibility(GONE);
            }
            if (model.isVFD()) {
                mBinding.vfdFlagTextview.setVisibility(VISIBLE);
            } else {
                mBinding.vfdFlagTextview.setVisibility(GONE);

            }

            // Set on every live update, regardless of mode.
            mBinding.rangFlagTextview.setText(model.getLiangchengNoUnit());

            // Called on every update. Repeated true calls do not restart the blink, because
            // flashRed only starts a timer that is not already running.
            if (model.isRedLedFlag()) {
                flashRed(true);
            } else {
                flashRed(false);
            }
        }
    }

    /**
     * maxMinStatus takes precedence over peakMaxMinStatus. For (1, 2) the max icon shows; for (0,
     * 2) the peak-min icon shows. A positive value other than 1 or 2, such as (3, 0), makes the
     * corner visible but keeps the previous image.
     */
    private void refreshMaxLayout(int maxMinStatus, int peakMaxMinStatus) {
        if (maxMinStatus > 0 || peakMaxMinStatus > 0) {
            mBinding.lefttopLayout.setVisibility(VISIBLE);
            if (maxMinStatus == 1) {
                mBinding.maxminFlagImageview.setImageResource(R.mipmap.ut197_icon_max);
            } else if (maxMinStatus == 2) {
                mBinding.maxminFlagImageview.setImageResource(R.mipmap.ut197_icon_min);
            } else if (peakMaxMinStatus == 1) {
                mBinding.maxminFlagImageview.setImageResource(R.mipmap.ut197_icon_pmax);
            } else if (peakMaxMinStatus == 2) {
                mBinding.maxminFlagImageview.setImageResource(R.mipmap.ut197_icon_pmin);
            }
        } else {
            mBinding.lefttopLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Codes 1 to 5 each pick one icon. Zero, negatives and anything above 5, including the 6 that
     * setRecordData uses for NCV, hide it.
     */
    private void refreshAcdcFlag(int flag) {
        if (flag == 1) {
            mBinding.acdcFlagview.setVisibility(VISIBLE);
            mBinding.acdcFlagview.setImageResource(R.mipmap.ut197_icon_ac);
        } else if (flag == 2) {
            mBinding.acdcFlagview.setVisibility(VISIBLE);
            mBinding.acdcFlagview.setImageResource(R.mipmap.ut197_icon_dc);
        } else if (flag == 3) {
            mBinding.acdcFlagview.setVisibility(VISIBLE);
            mBinding.acdcFlagview.setImageResource(R.mipmap.ut197_icon_acdc);
        } else if (flag == 4) {
            mBinding.acdcFlagview.setVisibility(VISIBLE);
            mBinding.acdcFlagview.setImageResource(R.mipmap.ut197_icon_diro);
        } else if (flag == 5) {
            mBinding.acdcFlagview.setVisibility(VISIBLE);
            mBinding.acdcFlagview.setImageResource(R.mipmap.ic_flag_cont);
        } else {
            mBinding.acdcFlagview.setVisibility(INVISIBLE);
        }
    }

    //还原记录数据
    public void setRecordData(RecordTestDataBean recbean) {
        // Maps value and aux1 to aux3 onto the kw, kvar, kva and pf rows in that order. It then
        // returns, so no icon or corner is touched for these records.
        if ("ACW".equals(recbean.getFunction())) {
            mBinding.layout1.setVisibility(GONE);
            mBinding.layout2.setVisibility(VISIBLE);
            mBinding.kwValue.setText(recbean.getValue());
            mBinding.kwTitle.setText(recbean.getUnit());
            mBinding.kvarValue.setText(recbean.getAux1_value());
            mBinding.kvarTitle.setText(recbean.getAux1_unit());
            mBinding.kvaValue.setText(recbean.getAux2_value());
            mBinding.kvaTitle.setText(recbean.getAux2_unit());
            mBinding.pfValue.setText(recbean.getAux3_value());
            mBinding.pfTitle.setText(recbean.getAux3_unit());
            return;
        } else {
            mBinding.layout1.setVisibility(VISIBLE);
            mBinding.layout2.setVisibility(GONE);
        }

        // The first two bytes are ASCII digits, so subtracting 0x30 turns 0x31 into status 1. The
        // third byte is a bit mask: 0x04 hold, 0x08 auto, 0x02 rel. For example 0x0C sets hold and
        // auto but not rel. Arrays shorter than 4 leave every flag at 0.
        byte[] valueBytes = ByteUtils.stringToBytes(recbean.getFlag());
        int maxFlag = 0;
        int maxFlag2 = 0;
        int holdFlag = 0;
        int autoFlag = 0;
        int relFlag = 0;
        if (valueBytes.length >= 4) {
            maxFlag = valueBytes[0] - 0x30;
            maxFlag2 = valueBytes[1] - 0x30;
            byte temp = valueBytes[2];
            if ((temp & 0x04) > 0) {
                holdFlag = 1;
            }
            if ((temp & 0x08) > 0) {
                autoFlag = 1;
            }
            if ((temp & 0x02) > 0) {
                relFlag = 1;
            }
        }
        // getAc_dc_flag must be a decimal integer string; anything else, including null, makes
        // parseInt throw before any icon below is set.
        int acFlag = Integer.parseInt(recbean.getAc_dc_flag());
        refreshAcdcFlag(acFlag);
        refreshMaxLayout(maxFlag, maxFlag2);

        // Only "100A" and "1000A" set the scale text. Other getRange_max values show the corner
        // with whatever text it held before.
        if ("CS_DCA".equals(recbean.getFunction()) || "CS_ACA".equals(recbean.getFunction())) {
            mBinding.righttopLayout.setVisibility(VISIBLE);
            if (recbean.getRange_max().equals("100A")) {
                mBinding.otherShowTextview.setText("10mV/A");
            } else if (recbean.getRange_max().equals("1000A")) {
                mBinding.otherShowTextview.setText("1mV/A");
            }
        } else if ("ACW".equals(recbean.getFunction())) {
        } else {
            mBinding.righttopLayout.setVisibility(INVISIBLE);
        }
        // In records, AC/DC code 6 stands for the NCV icon, which refreshAcdcFlag itself hides.
        if (acFlag == 6) {
            mBinding.ncvFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.ncvFlagImageview.setVisibility(INVISIBLE);
        }
        if (holdFlag != 0) {
            mBinding.holdFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.holdFlagImageview.setVisibility(INVISIBLE);
        }
        if (autoFlag != 0) {
            mBinding.autoFlagImageview.setImageResource(R.mipmap.ic_flag_auto_black);
        } else {
            mBinding.autoFlagImageview.setImageResource(R.mipmap.ut197_ic_manual);
        }
        if (relFlag != 0) {
            mBinding.relFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.relFlagImageview.setVisibility(INVISIBLE);
        }
        // The 4-20 label is hidden with INVISIBLE here but GONE in the live path. The VFD label is
        // not touched, so it keeps its last live state.
        if ("Lo_DCV".equals(recbean.getFunction()) || "Lo_ACV".equals(recbean.getFunction())) {
            mBinding.lozFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.lozFlagImageview.setVisibility(INVISIBLE);
        }
        if ("%(mA)".equals(recbean.getFunction())) {
            mBinding.f20maFlagTextview.setVisibility(VISIBLE);
        } else {
            mBinding.f20maFlagTextview.setVisibility(INVISIBLE);
        }

        // Record text is shown as stored, with no "EF" substitution like the live path applies.
        mBinding.value1ShowTextview.setText(recbean.getValue());
        mBinding.unit1ShowTextview.setText(recbean.getUnit());
    }

    /**
     * open true lazily builds the timer and starts it if not running; false cancels it if one
     * exists.
     */
    private void flashRed(boolean open) {
        if (open) {
            if (flashTimer == null) {
                flashTimer = new UTTimer(1500, 0, new UTTimer.OnTimerListener() {
                    @Override
                    public void onTicker(String timer_tag, int total, int current) {
                        // Each tick paints red, then posts a reset 500 ms later, giving a short
                        // red pulse. new Handler() binds to the calling thread's looper, so ticks
                        // must arrive on a looper thread.
                        setBackgroundColor(Color.RED);
                        // fully transparent white
                        new Handler().postDelayed(() -> {
                            setBackgroundColor(0x00FFFFFF);
                        }, 500);
                    }

                    @Override
                    public void onFinish(String timer_tag) {
                        // Finish and cancel both clear the background, so the view does not stay
                        // red when blinking stops mid-pulse.
                        setBackgroundColor(0x00FFFFFF);
                    }

                    @Override
                    public void onOneSecondTicker(String timer_tag, int total, int current) {

                    }

                    @Override
                    public void onCancel(String timer_tag) {
                        setBackgroundColor(0x00FFFFFF);
                    }
                });
            }
            // status 1: timer running
            if (flashTimer.getStatus() != 1) {
                // Guards against restarting a timer that is already running on every update.
                flashTimer.start();
            }
        } else {
            if (flashTimer != null) {
                // Only cancels; the timer is kept so the next flashRed(true) can start it again.
                flashTimer.cancel();
            }
        }
    }
}
