/*
 * Renders a meter reading panel, turning either a live UT219pvTestDataModel sample or a stored
 * RecordTestDataBean into indicator icon visibility, primary and secondary value and unit text, a
 * DC/AC function icon and a range label. Both setDeviceData overloads walk the same sequence of
 * widgets, but the live path reads typed fields from the model while the record path parses a
 * function number, a flag string and a comma-separated range field. While the model reports
 * polarity, the live path also runs a repeating red background pulse with a sound through
 * flashRed, which lazily creates a UTTimer and a MediaPlayer and keeps them for later samples.
 * onDetachedFromWindow cancels that timer.
 */
package com.elnera.multimeter.ut219pv.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt219pvUnishowBinding;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;

/**
 * Every constructor inflates the layout before returning, so mBinding is set by the time any
 * setDeviceData or hideTab call reaches it.
 */
public class UT219pvUniShowView extends LinearLayout {

    private final static String TAG = "UT513UniShowView";
    private Context mContext;
    /**
     * Created in initView with this view as parent and attachToParent true, so the inflated
     * widgets become children of this LinearLayout.
     */
    private ViewUt219pvUnishowBinding mBinding;
    /**
     * Assigned only by initMediaPlayer, which flashRed calls once, right after it creates
     * flashTimer; the tick callback calls isPlaying and start on it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Null until the first sample with polarity set; after that the same timer is started and
     * cancelled rather than recreated.
     */
    private UTTimer flashTimer;

    /**
     * All three constructors route through initView, so the view is built the same way whether it
     * is created in code or inflated from XML with attributes and a style.
     */
    public UT219pvUniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT219pvUniShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219pvUniShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the polarity pulse once the view leaves the window; the timer object is kept, so a
        // later flashRed(true) can start it again.
        if (flashTimer != null) {
            flashTimer.cancel();
        }
    }

    private void initView(Context context) {
        mContext = context;
        mBinding = ViewUt219pvUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The tab toggles contentLayout between VISIBLE and GONE, and GONE also frees its space;
        // the arrow shows icon_packdown while collapsed and icon_packup while expanded.
        mBinding.upTab.setOnClickListener(view -> {
            if (mBinding.contentLayout.getVisibility() == VISIBLE) {
                mBinding.contentLayout.setVisibility(GONE);
                mBinding.upTab.setImageResource(R.mipmap.icon_packdown);
            } else {
                mBinding.contentLayout.setVisibility(VISIBLE);
                mBinding.upTab.setImageResource(R.mipmap.icon_packup);
            }
        });

    }

    /**
     * Hides only the toggle, so contentLayout keeps whatever visibility it had; a panel collapsed
     * beforehand stays collapsed.
     */
    public void hideTab(){
        mBinding.upTab.setVisibility(GONE);
    }

    /**
     * Refreshes the panel from one live sample; most branches set both the shown and hidden state
     * because the same view is reused across samples and an icon left from the previous sample
     * would otherwise remain.
     */
    public void setDeviceData(UT219pvTestDataModel model) {
        // The flag is a char: '0' hides the group frame (INVISIBLE keeps its slot) and all three
        // sub-icons, '1' shows max, '2' min, '3' avg, and '4' the frame alone; any other char
        // leaves these icons as the previous sample set them.
        switch (model.getMaxminFlag()) {
            case '0':
                mBinding.maxminFlagImageview.setVisibility(View.INVISIBLE);
                mBinding.avgFlagImageview.setVisibility(GONE);
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(GONE);
                break;
            case '1':
                mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                mBinding.avgFlagImageview.setVisibility(GONE);
                mBinding.maxFlagImageview.setVisibility(VISIBLE);
                mBinding.minFlagImageview.setVisibility(GONE);
                break;
            case '2':
                mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                mBinding.avgFlagImageview.setVisibility(GONE);
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(VISIBLE);
                break;
            case '3':
                mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                mBinding.avgFlagImageview.setVisibility(VISIBLE);
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(GONE);
                break;
            case '4':
                mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                mBinding.avgFlagImageview.setVisibility(GONE);
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(GONE);
                break;
        }


        // An empty secondary value hides the value, unit and name views together and leaves their
        // old text in place.
        String valueShow2 = model.getShowValueString2();
        if (TextUtils.isEmpty(valueShow2)) {
            mBinding.value2ShowTextview.setVisibility(View.INVISIBLE);
            mBinding.unit2ShowTextview.setVisibility(View.INVISIBLE);
            mBinding.aux1NameTextview.setVisibility(View.INVISIBLE);

        } else {
            mBinding.value2ShowTextview.setVisibility(View.VISIBLE);
            mBinding.value2ShowTextview.setText(valueShow2);
            String unitShow2 = model.getShowUnitString2();
            if (TextUtils.isEmpty(unitShow2)) {
                mBinding.unit2ShowTextview.setVisibility(View.INVISIBLE);
            } else {
                mBinding.unit2ShowTextview.setVisibility(View.VISIBLE);
                mBinding.unit2ShowTextview.setText(unitShow2);
            }

            // The second entry of the display-name array labels the secondary line, so the array
            // needs at least two entries and that entry must be non-null, since equals runs before
            // the empty check. 'PEAK A' is shortened to 'PEAK', and the label is hidden when empty
            // or equal to the unit, so a name 'Hz' beside unit 'Hz' is not shown twice.
            String[] nameLine = model.getLineDisplayName();
            String tempName = nameLine[1];
            if (tempName.equals("PEAK A")) {
                tempName = "PEAK";
            }
            if (!TextUtils.isEmpty(tempName) && !tempName.equals(unitShow2)) {
                mBinding.aux1NameTextview.setVisibility(VISIBLE);
                mBinding.aux1NameTextview.setText(tempName);
            } else {
                mBinding.aux1NameTextview.setVisibility(View.INVISIBLE);
            }

        }

        int functionid = model.getFuncID();
        // IDs 0x1, 0x2, 0x5, 0x6 and 0x10 show the DC icon, 0x3, 0x4 and 0x7 through 0xC show the
        // AC icon, and any other ID, such as 0x11, hides it while keeping its slot.
        switch (functionid) {
            case 0x1:
            case 0x2:
            case 0x5:
            case 0x6:
            case 0x10:
                mBinding.funcFlagImageview.setVisibility(VISIBLE);
                mBinding.funcFlagImageview.setImageResource(R.mipmap.ut219pv_icon_dc);
                break;
            case 0x3:
            case 0x4:
            case 0x7:
            case 0x8:
            case 0x9:
            case 0xA:
            case 0xB:
            case 0xC:
                mBinding.funcFlagImageview.setVisibility(VISIBLE);
                mBinding.funcFlagImageview.setImageResource(R.mipmap.ut219pv_icon_ac);
                break;
            default:
                mBinding.funcFlagImageview.setVisibility(View.INVISIBLE);
                break;
        }
        int funcId = model.getFuncID();
        // These four IDs show the range marker and label; 0x13 reaches this block although the
        // switch above hid its function icon.
        if (funcId == 0x9 || funcId == 0xA || funcId == 0xC || funcId == 0x13) {
            mBinding.flagCsImage.setVisibility(VISIBLE);
            mBinding.csRangTextview.setVisibility(VISIBLE);
            int rangMark = model.getRangeMark1();
            // rangeMark1 0 gives ':30.00A', 1 gives ':300.0A', and 2 or any other value gives
            // ':3000A'.
            switch (rangMark) {
                case 0:
                    mBinding.csRangTextview.setText(":30.00A");
                    break;
                case 1:
                    mBinding.csRangTextview.setText(":300.0A");
                    break;
                case 2:
                      mBinding.csRangTextview.setText(":3000A");
                    break;
                default:
                    mBinding.csRangTextview.setText(":3000A");
                    break;
            }
        } else {
            mBinding.flagCsImage.setVisibility(GONE);
            mBinding.csRangTextview.setVisibility(GONE);
        }

        // The primary value is always written; its unit is removed (GONE) when empty or when the
        // value reads '-----', so the dashes stand alone.
        mBinding.value1ShowTextview.setText(model.getShowValueString());
        String unitString1 = model.getShowUnitString();
        if (TextUtils.isEmpty(unitString1) || model.getShowValueString().equals("-----")) {
            mBinding.unit1ShowTextview.setVisibility(GONE);
        } else {
            mBinding.unit1ShowTextview.setVisibility(VISIBLE);
            mBinding.unit1ShowTextview.setText(unitString1);
        }

        // The remaining flags each map one boolean to one icon; those hidden with INVISIBLE keep
        // their slot, while those hidden with GONE let neighbouring views close the gap.
        if (model.isHold()) {
            mBinding.holdFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.holdFlagImageview.setVisibility(View.INVISIBLE);
        }

        if (model.isAuto()) {
            mBinding.autoFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.autoFlagImageview.setVisibility(View.INVISIBLE);
        }

        // The diode icon is keyed on function ID 0xE, not on a model flag.
        if (model.getFuncID() == 0xE) {
            mBinding.flagDidoeImage.setVisibility(VISIBLE);
        } else {
            mBinding.flagDidoeImage.setVisibility(View.INVISIBLE);
        }

        if (model.isHvWarning()) {
            mBinding.hvFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.hvFlagImageview.setVisibility(View.INVISIBLE);
        }

        if (model.isLPF()) {
            mBinding.lpfFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.lpfFlagImageview.setVisibility(GONE);
        }

        if (model.isInrush()) {
            mBinding.inrushFlagImageview.setVisibility(VISIBLE);
        } else {
            mBinding.inrushFlagImageview.setVisibility(GONE);
        }

        // Runs on every sample, so flashRed must accept repeated true calls without restarting the
        // pulse and false calls made before any timer exists.
        if (model.isPolarity()) {
            mBinding.polarityFlagImageview.setVisibility(VISIBLE);
            flashRed(true);
        } else {
            mBinding.polarityFlagImageview.setVisibility(View.INVISIBLE);
            flashRed(false);
        }

        if (model.isZero()) {
            mBinding.zeroFlagImageview.setVisibility(View.VISIBLE);
        } else {
            mBinding.zeroFlagImageview.setVisibility(GONE);
        }
    }

    /**
     * Loads the alarm clip on the music stream; MediaPlayer.create returns an already prepared
     * player, so the tick callback can call start directly. Any exception during setup is caught
     * and dropped, leaving mediaPlayer as the create call left it.
     */
    private void initMediaPlayer() {
        try {
            mediaPlayer = MediaPlayer.create(mContext, R.raw.alerm_di);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * With true, the timer and player are built on the first call only, and the timer is started
     * only when getStatus() is not 1, so consecutive polarity samples do not restart it; with
     * false, an existing timer is cancelled and nothing happens if none exists yet.
     */
    private void flashRed(boolean isShow) {
        if (isShow) {
            if (flashTimer == null) {
                flashTimer = new UTTimer(1500, 0, new UTTimer.OnTimerListener() {
                    @Override
                    public void onTicker(String msg, int what, int arg1) {
                        // Each tick turns the background red and posts a reset to fully
                        // transparent white 500 ms later, giving a half-second red pulse per tick.
                        UT219pvUniShowView.this.setBackgroundColor(Color.RED);
                        // reset to transparent white after half a second
                        new Handler().postDelayed(() -> {
                            UT219pvUniShowView.this.setBackgroundColor(0x00FFFFFF);
                        }, 500);

                        // The clip starts only when it is not already playing, so a tick that
                        // arrives mid-clip does not restart it.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                        }
                    }

                    @Override
                    public void onOneSecondTicker(String msg, int what, int arg1) {

                    }

                    @Override
                    public void onFinish(String msg) {
                        // Finish and cancel both clear the background, so stopping the timer
                        // during a red pulse does not leave the view red.
                        UT219pvUniShowView.this.setBackgroundColor(0x00FFFFFF);
                    }

                    @Override
                    public void onCancel(String msg) {
                        UT219pvUniShowView.this.setBackgroundColor(0x00FFFFFF);
                    }
                });
                // The player is created right after the timer, so it exists before the start call
                // below can produce a tick.
                initMediaPlayer();
            }
            if (flashTimer.getStatus() != 1) {
                flashTimer.start();
            }
        } else {
            if (flashTimer != null) {
                flashTimer.cancel();
            }
        }
    }

    /**
     * Shows a stored record, so the collapse tab is hidden. The function number is parsed from a
     * string and stays 0 when it is missing or not numeric. 0 falls to the default branches below:
     * the secondary line is shown, and the function icon and range marker are hidden.
     */
    public void setDeviceData(RecordTestDataBean bean){
        mBinding.upTab.setVisibility(GONE);
        String flag=bean.getFlag();
        int functionid=0;
        try {
            functionid=Integer.parseInt(bean.getFunction());
        }catch (Exception exception){

        }

        // The flag string is converted with ByteUtils.stringToBytes and needs at least two bytes;
        // a null or shorter flag leaves the max/min, high-voltage, LPF and inrush icons in their
        // previous state.
        if(flag!=null){
             byte[] flags =ByteUtils.stringToBytes(flag);
            if(flags.length>=2){
                // The first byte uses the same '0' to '4' character codes as the live path's
                // max/min flag.
                switch (flags[0]) {
                    case '0':
                        mBinding.maxminFlagImageview.setVisibility(View.INVISIBLE);
                        mBinding.avgFlagImageview.setVisibility(GONE);
                        mBinding.maxFlagImageview.setVisibility(GONE);
                        mBinding.minFlagImageview.setVisibility(GONE);
                        break;
                    case '1':
                        mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                        mBinding.avgFlagImageview.setVisibility(GONE);
                        mBinding.maxFlagImageview.setVisibility(VISIBLE);
                        mBinding.minFlagImageview.setVisibility(GONE);
                        break;
                    case '2':
                        mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                        mBinding.avgFlagImageview.setVisibility(GONE);
                        mBinding.maxFlagImageview.setVisibility(GONE);
                        mBinding.minFlagImageview.setVisibility(VISIBLE);
                        break;
                    case '3':
                        mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                        mBinding.avgFlagImageview.setVisibility(VISIBLE);
                        mBinding.maxFlagImageview.setVisibility(GONE);
                        mBinding.minFlagImageview.setVisibility(GONE);
                        break;
                    case '4':
                        mBinding.maxminFlagImageview.setVisibility(View.VISIBLE);
                        mBinding.avgFlagImageview.setVisibility(GONE);
                        mBinding.maxFlagImageview.setVisibility(GONE);
                        mBinding.minFlagImageview.setVisibility(GONE);
                        break;
                }
                // Only bit 0 of the second byte is read for the high-voltage icon; for example
                // 0x03 shows it and 0x02 hides it.
                if((flags[1]&0x01)>0){
                    mBinding.hvFlagImageview.setVisibility(VISIBLE);
                }else{
                    mBinding.hvFlagImageview.setVisibility(View.INVISIBLE);
                }
                // Here LPF and inrush come from the function number, not from flag bits: 4, 8 and
                // 10 show LPF, 11 shows inrush, and both hide with INVISIBLE rather than the GONE
                // used on the live path.
                if(functionid==4||functionid==8||functionid==10){
                    mBinding.lpfFlagImageview.setVisibility(View.VISIBLE);
                }else{
                    mBinding.lpfFlagImageview.setVisibility(View.INVISIBLE);
                }

                if(functionid==11){
                    mBinding.inrushFlagImageview.setVisibility(VISIBLE);
                }else{
                    mBinding.inrushFlagImageview.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Functions 1, 2, 13, 14, 15 and 16 (0x10) have no secondary line; every other number
        // shows the stored aux1 value, even an empty one.
        switch (functionid) {
            case 15:
            case 0x1:
            case 0x2:
            case 0x10:
            case 13:
            case 14:
                mBinding.value2ShowTextview.setVisibility(View.INVISIBLE);
                mBinding.unit2ShowTextview.setVisibility(View.INVISIBLE);
                mBinding.aux1NameTextview.setVisibility(View.INVISIBLE);
                break;
            default:
                mBinding.value2ShowTextview.setVisibility(View.VISIBLE);
                mBinding.value2ShowTextview.setText(bean.getAux1_value());
                String unitShow2 = bean.getAux1_unit();
                if (TextUtils.isEmpty(unitShow2)) {
                    mBinding.unit2ShowTextview.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.unit2ShowTextview.setVisibility(View.VISIBLE);
                    mBinding.unit2ShowTextview.setText(unitShow2);
                }

                // The static overload looks up the label from the parsed function number; the
                // 'PEAK A' shortening and the hide-when-equal-to-unit rule match the live path.
                String[] nameLine = UT219pvTestDataModel.getLineDisplayName(functionid);
                String tempName = nameLine[1];
                if (tempName.equals("PEAK A")) {
                    tempName = "PEAK";
                }
                if (!TextUtils.isEmpty(tempName) && !tempName.equals(unitShow2)) {
                    mBinding.aux1NameTextview.setVisibility(VISIBLE);
                    mBinding.aux1NameTextview.setText(tempName);
                } else {
                    mBinding.aux1NameTextview.setVisibility(View.INVISIBLE);
                }
                break;
        }


        switch (functionid) {
            case 0x1:
            case 0x2:
            case 0x5:
            case 0x6:
            case 0x10:
                mBinding.funcFlagImageview.setVisibility(VISIBLE);
                mBinding.funcFlagImageview.setImageResource(R.mipmap.ut219pv_icon_dc);
                break;
            case 0x3:
            case 0x4:
            case 0x7:
            case 0x8:
            case 0x9:
            case 0xA:
            case 0xB:
            case 0xC:
                mBinding.funcFlagImageview.setVisibility(VISIBLE);
                mBinding.funcFlagImageview.setImageResource(R.mipmap.ut219pv_icon_ac);
                break;
            default:
                mBinding.funcFlagImageview.setVisibility(View.INVISIBLE);
                break;
        }
        // The same four IDs as the live path show the range marker, but here the range index is
        // the first comma-separated field of aux2_unit, e.g. '1,...' gives 1 and ':300.0A'. An
        // empty field, a missing value or a non-numeric one leaves -1, which falls to ':3000A'.
        if (functionid == 0x9 || functionid == 0xA || functionid == 0xC || functionid == 0x13) {
            mBinding.flagCsImage.setVisibility(VISIBLE);
            mBinding.csRangTextview.setVisibility(VISIBLE);
            String range=  bean.getAux2_unit();
            int rangMark=-1;
            if(!TextUtils.isEmpty(range)){
                String[] ranges=range.split(",");
                if(!TextUtils.isEmpty(ranges[0])){
                    try {
                        rangMark=Integer.parseInt(ranges[0]);
                    }catch (Exception e){

                    }
                }
            }
            switch (rangMark) {
                case 0:
                    mBinding.csRangTextview.setText(":30.00A");
                    break;
                case 1:
                    mBinding.csRangTextview.setText(":300.0A");
                    break;
                case 2:
                    mBinding.csRangTextview.setText(":3000A");
                    break;
                default:
                    mBinding.csRangTextview.setText(":3000A");
                    break;
            }
        } else {
            mBinding.flagCsImage.setVisibility(GONE);
            mBinding.csRangTextview.setVisibility(GONE);
        }

        // Unlike the live path, an empty unit hides with INVISIBLE, and the unit is not hidden
        // when the value is '-----'.
        mBinding.value1ShowTextview.setText(bean.getValue());
        String unitString1 = bean.getUnit();
        if (TextUtils.isEmpty(unitString1)) {
            mBinding.unit1ShowTextview.setVisibility(View.INVISIBLE);
        } else {
            mBinding.unit1ShowTextview.setVisibility(VISIBLE);
            mBinding.unit1ShowTextview.setText(unitString1);
        }
    }

}
