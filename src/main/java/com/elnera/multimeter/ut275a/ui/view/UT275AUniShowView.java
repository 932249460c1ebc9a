/*
 * A compact value-and-unit display with two ways in. setDeviceData takes a live
 * UT275ATestDataModel and also shows or hides the hold and open flag icons. setRecordData takes a
 * saved RecordTestDataBean and sets only the value and unit text.
 */
package com.elnera.multimeter.ut275a.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt275aUnishowBinding;
import com.elnera.multimeter.ut275a.UT275ATestDataModel;

public class UT275AUniShowView extends LinearLayout {

    private static final String TAG = "UT275AUniShowView";
    private ViewUt275aUnishowBinding mBinding;
    private Context mContext;

    public UT275AUniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT275AUniShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT275AUniShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        mContext = context;
        mBinding = ViewUt275aUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setDeviceData(UT275ATestDataModel dataModel) {
        // INVISIBLE rather than GONE keeps each icon's space, so the value text does not move when
        // a flag toggles.
        if(dataModel.isHold()){
            mBinding.holdFlagImageview.setVisibility(VISIBLE);
        }else{
            mBinding.holdFlagImageview.setVisibility(INVISIBLE);
        }
        if(dataModel.isOpenState()){
            mBinding.openFlagImageview.setVisibility(VISIBLE);
        }else{
            mBinding.openFlagImageview.setVisibility(INVISIBLE);
        }
        mBinding.value1ShowTextview.setText(dataModel.getShowValueString());
        mBinding.unit1ShowTextview.setText(dataModel.getShowUnitString());
    }

    public void setRecordData(RecordTestDataBean bean) {
        // The hold and open icons are not touched here, so they keep whatever state the layout or
        // an earlier setDeviceData call left.
        mBinding.value1ShowTextview.setText(bean.getValue());
        mBinding.unit1ShowTextview.setText(bean.getUnit());
    }
}
