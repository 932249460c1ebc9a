/*
 * Shows one voltage reading, its value and unit text and an AC or DC icon, filled either from a
 * live UT501EDataModel or from a stored RecordTestDataBean.
 */
package com.elnera.multimeter.ut501e.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt501eUnishowVBinding;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;

/**
 * V测量数据显示布局
 */
public class UT501eVShowView extends LinearLayout {

    private static final String TAG = "UT513VShowView";
    private ViewUt501eUnishowVBinding mBinding;
    private Context mContext;

    public UT501eVShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT501eVShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT501eVShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.mContext = context;
        mBinding = ViewUt501eUnishowVBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Live-data overload: besides value, unit and the AC/DC icon, it shows the hold icon when the
     * model reports hold and hides it otherwise.
     */
    public void setDeviceData(UT501EDataModel data) {
        mBinding.testvalueTextview.setText(data.getVTestValueString());
        mBinding.unitTextview.setText(data.getVTestUnitString());

        //AC/DC判断
        if (data.isDc()) {
            mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_dc);
        } else {
            mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_ac);
        }

        //hold判断
        if (data.isHold()){
            mBinding.flagHoldImageview.setVisibility(View.VISIBLE);
        }else{
            mBinding.flagHoldImageview.setVisibility(View.GONE);
        }

    }

    /**
     * Stored-record overload: it sets only value, unit and the AC/DC icon, so the hold icon keeps
     * whatever visibility an earlier call left.
     */
    public void setDeviceData(RecordTestDataBean testDataBean) {
        mBinding.testvalueTextview.setText(testDataBean.getValue());
        mBinding.unitTextview.setText(testDataBean.getUnit());
        //AC/DC判断
        if (testDataBean.getAc_dc_flag().equals("1")) {
            mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_dc);
        } else {
            mBinding.flagAcImageview.setImageResource(R.mipmap.ut501e_icon_ac);
        }
    }
}
