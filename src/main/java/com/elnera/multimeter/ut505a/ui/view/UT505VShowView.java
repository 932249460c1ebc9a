/*
 * A compound LinearLayout that inflates a view binding into itself and shows one reading: value
 * text, unit text, an AC or DC icon and a hold icon. Callers push data through one of two
 * setDeviceData overloads, either from a live test model or from a stored record.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt505aUnishowVBinding;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;

public class UT505VShowView extends LinearLayout {
    private static final String TAG = "UT513VShowView";
    private Context mContext;

    private ViewUt505aUnishowVBinding mBinding;

    public UT505VShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT505VShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT505VShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.mContext = context;
        // Passing attachToRoot as true adds the inflated layout as children of this view, so the
        // views in mBinding live inside it.
        mBinding = ViewUt505aUnishowVBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setDeviceData(UT505ATestDataModel device) {
        mBinding.testvalueTextview.setText(device.getVTestValueString());
        mBinding.unitTextview.setText(device.getVTestUnitString());
        // isDc true shows the DC icon; false shows the AC icon. The hold icon is shown only while
        // the model reports hold and is removed from layout otherwise.
        if (device.isDc()) mBinding.flagAcImageview.setImageResource(R.mipmap.ut505_icon_dc);
        else mBinding.flagAcImageview.setImageResource(R.mipmap.ut505_icon_ac);
        if(device.isHold())
        {
            mBinding.flagHoldImageview.setVisibility(VISIBLE);
        }else {
            mBinding.flagHoldImageview.setVisibility(GONE);
        }
    }

    /**
     * This overload leaves the hold icon at whatever visibility it last had. An ac_dc_flag of "1"
     * selects the DC icon, and any other string selects the AC icon.
     */
    public void setDeviceData(RecordTestDataBean testData)
    {
        mBinding.testvalueTextview.setText(testData.getValue());
        mBinding.unitTextview.setText(testData.getUnit());
        if (testData.getAc_dc_flag().equals("1")) mBinding.flagAcImageview.setImageResource(R.mipmap.ut505_icon_dc);
        else mBinding.flagAcImageview.setImageResource(R.mipmap.ut505_icon_ac);
    }
}
