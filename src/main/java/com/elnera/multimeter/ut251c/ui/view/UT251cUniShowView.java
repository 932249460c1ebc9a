/*
 * Shows one meter reading with its mode indicators, taken either from a live data model or from a
 * stored record. setDeviceData gets the main and secondary values, the units and the max/min, DC,
 * hold, auto and LPF states ready-made from UT251cTestDataModel. setRecordData derives the same
 * states from a stored record's AC/DC string and flag bytes. Both paths end with the same
 * visibility rules and value fields, so a given state looks the same whichever source it came
 * from.
 */
package com.elnera.multimeter.ut251c.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt251cUnishowBinding;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut251c.UT251cTestDataModel;

public class UT251cUniShowView extends LinearLayout {

    private static final String TAG ="UT501EUniShowView";

    private ViewUt251cUnishowBinding mBinding;
    private Context mContext;
    private String time1String = "";
    private String time2String = "";


    private boolean isShowTime2;
    private UTTimer utTimer;

    public UT251cUniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT251cUniShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT251cUniShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Called by every constructor; inflates the layout and attaches it to this view.
     */
    private void initView(Context context){
        mContext = context;
        mBinding = ViewUt251cUnishowBinding.inflate(LayoutInflater.from(getContext()),this,true);

        LinearLayoutManager langLayoutManager = new LinearLayoutManager (mContext ,LinearLayoutManager.VERTICAL, false);


    }

    /**
     * Expects a non-null model. Each call sets every indicator, so nothing carries over from the
     * previous reading.
     */
    public void setDeviceData(UT251cTestDataModel deviceData){

        // Max/min mode 1 shows the max icon and mode 2 the min icon; any other mode shows the
        // max/min badge with neither icon. When max/min is off, the badge is INVISIBLE so it keeps
        // its space, while both icons are GONE.
        if (deviceData.isMaxMin()) {
            mBinding.maxminFlagImageview.setVisibility(VISIBLE);
            if (deviceData.getMaxMinFlag()==1) {
                mBinding.maxFlagImageview.setVisibility(VISIBLE);
                mBinding.minFlagImageview.setVisibility(GONE);
            } else if (deviceData.getMaxMinFlag()==2) {
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(VISIBLE);
            } else {
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(GONE);
            }

        } else {
            mBinding.maxminFlagImageview.setVisibility(INVISIBLE);
            mBinding.maxFlagImageview.setVisibility(GONE);
            mBinding.minFlagImageview.setVisibility(GONE);

        }

        if (deviceData.isDc()){
            mBinding.acFlagview.setImageResource(R.mipmap.ut219pv_icon_dc);
        } else {
            mBinding.acFlagview.setImageResource(R.mipmap.ut219pv_icon_ac);
        }


        // Hold, auto and LPF use INVISIBLE rather than GONE, so the indicator row keeps its layout
        // when they switch off.
        if (deviceData.isHold()){
            mBinding.holdFlagview.setVisibility(VISIBLE);
        } else {
            mBinding.holdFlagview.setVisibility(INVISIBLE);
        }

        if (deviceData.isAuto()){
            mBinding.autoFlagview.setVisibility(VISIBLE);
        } else {
            mBinding.autoFlagview.setVisibility(INVISIBLE);
        }
        if (deviceData.isLPF()){
            mBinding.lpfFlagview.setVisibility(VISIBLE);
        } else {
            mBinding.lpfFlagview.setVisibility(INVISIBLE);
        }


        mBinding.value1ShowTextview.setText(deviceData.getShowValueString());
        mBinding.unit1ShowTextview.setText(deviceData.getShowUnitString());

        // The second value and unit fields show the model's other reading.
        mBinding.value2ShowTextview.setText(deviceData.getOtherShowValueString());
        mBinding.unit2ShowTextview.setText(deviceData.getOtherShowUnitString());

    }

    /**
     * Applies the same indicator rules as setDeviceData, but reads the states from the record's
     * stored strings.
     */
    public void setRecordData(RecordTestDataBean dataBean){

        // An AC/DC flag of exactly "1" shows the DC icon; any other value shows AC.
        if (dataBean.getAc_dc_flag().equals("1")){
            mBinding.acFlagview.setImageResource(R.mipmap.ut219pv_icon_dc);
        } else {
            mBinding.acFlagview.setImageResource(R.mipmap.ut219pv_icon_ac);
        }

        // A flag string that yields fewer than two bytes leaves the missing states at their
        // defaults, so max/min, hold, auto and LPF stay off.
        byte[] data = ByteUtils.stringToBytes(dataBean.getFlag());

        byte byte_main = 0x00;
        byte byte_aux = 0x00;
        int minmax_mode = 0;
        boolean ismaxmin = false;
        boolean isLPF = false;
        boolean isHold = false;
        boolean isAuto = false;

        // Flag byte 0: high nibble = max/min active, low nibble = max/min mode
        if (data.length>0){
            byte_main = data[0];
            // Masking after the byte widens to int clears the sign bits, so a byte such as 0x91
            // gives 0x90, which is positive, and mode 1, which shows the max icon.
            ismaxmin = (byte_main&0xf0)>0;
            minmax_mode = byte_main&(0x0f);


        }
        // Flag byte 1: bit7 = hold, bit6 = auto, bit5 = LPF
        if (data.length>1) {
            byte_aux = data[1];

            // For example, 0xA0 sets hold (0x80) and LPF (0x20) but not auto.
            isHold = (byte_aux&0x80)>0;
            isAuto = (byte_aux&0x40)>0;
            isLPF = (byte_aux&0x20)>0;

        }




        if (ismaxmin) {
            mBinding.maxminFlagImageview.setVisibility(VISIBLE);
            if (minmax_mode==1) {
                mBinding.maxFlagImageview.setVisibility(VISIBLE);
                mBinding.minFlagImageview.setVisibility(GONE);
            } else if (minmax_mode==2) {
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(VISIBLE);
            } else {
                mBinding.maxFlagImageview.setVisibility(GONE);
                mBinding.minFlagImageview.setVisibility(GONE);
            }

        } else {
            mBinding.maxminFlagImageview.setVisibility(INVISIBLE);
            mBinding.maxFlagImageview.setVisibility(GONE);
            mBinding.minFlagImageview.setVisibility(GONE);

        }

        if (isHold){
            mBinding.holdFlagview.setVisibility(VISIBLE);
        } else {
            mBinding.holdFlagview.setVisibility(INVISIBLE);
        }

        if (isAuto){
            mBinding.autoFlagview.setVisibility(VISIBLE);
        } else {
            mBinding.autoFlagview.setVisibility(INVISIBLE);
        }
        if (isLPF){
            mBinding.lpfFlagview.setVisibility(VISIBLE);
        } else {
            mBinding.lpfFlagview.setVisibility(INVISIBLE);
        }


        mBinding.value1ShowTextview.setText(dataBean.getValue());
        mBinding.unit1ShowTextview.setText(dataBean.getUnit());

        // The second value and unit come from the record's first auxiliary reading.
        mBinding.value2ShowTextview.setText(dataBean.getAux1_value());
        mBinding.unit2ShowTextview.setText(dataBean.getAux1_unit());


    }


}
