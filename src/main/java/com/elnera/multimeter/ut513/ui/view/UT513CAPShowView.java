/*
 * Fills the capacitance readout layout from either a live UT513CTestDataModel or a stored
 * RecordTestDataBean; both overloads write the voltage-setting line, the value and its unit. Only
 * the live overload can show the test flag icon, and it does so while the model reports the test
 * button as enabled; the record overload always hides it.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt513cUnishowCapBinding;
import com.elnera.multimeter.ut513.UT513CTestDataModel;

/**
 * 功能描述:UT513电容测试值显示控件
 */
public class UT513CAPShowView extends LinearLayout {
    private static final String TAG = "UT513CAPShowView";

    private Context mContext;

    private ViewUt513cUnishowCapBinding mBinding;

    public UT513CAPShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT513CAPShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513CAPShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.mContext = context;
        // Attaches the inflated layout to this LinearLayout, so the bindings are ready by the time
        // any constructor returns and setDeviceData can be called.
        mBinding = ViewUt513cUnishowCapBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setDeviceData(UT513CTestDataModel testDataModel) {
        // Formats the voltage type into ut513_info_vset; the record overload uses
        // ut513_info_vset_s with the stored setting instead.
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset, testDataModel.getVoltageType()));

        // Made visible on each update so the unit shows even if it was hidden before.
        mBinding.unitTextview.setVisibility(VISIBLE);
        mBinding.testvalueTextview.setText(testDataModel.getCapValueString());
        mBinding.unitTextview.setText(testDataModel.getCapUnitString());

        if (testDataModel.isTestBtnEnable()) {
            mBinding.testflagIconview.setVisibility(VISIBLE);
        } else {
            mBinding.testflagIconview.setVisibility(GONE);
        }
    }

    public void setDeviceData(RecordTestDataBean deviceTestData) {
        mBinding.vsetTextview.setText(mContext.getString(R.string.ut513_info_vset_s, deviceTestData.getVsetValue()));
        mBinding.unitTextview.setVisibility(VISIBLE);
        mBinding.testvalueTextview.setText(deviceTestData.getValue());
        mBinding.unitTextview.setText(deviceTestData.getUnit());
        mBinding.testflagIconview.setVisibility(GONE);
    }
}
