/*
 * Custom LinearLayout that inflates its own binding layout into itself and shows a voltage reading
 * with its unit and an AC or DC flag. A live test model and a stored record bean fill the same
 * text views and switch the two flag images in the same way.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt513cUnishowVBinding;
import com.elnera.multimeter.ut513.UT513CTestDataModel;

public class UT513VShowView extends LinearLayout {


    private static final String TAG = "UT513VShowView";

    private Context mContext;

    private ViewUt513cUnishowVBinding mBinding;
    public UT513VShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT513VShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513VShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    private void initView(Context context){
        mContext = context;
        // Passing this view with attachToRoot true makes the layout's views its children. Every
        // constructor calls this, so mBinding is set before setDeviceData can run.
        mBinding = ViewUt513cUnishowVBinding.inflate(LayoutInflater.from(getContext()), UT513VShowView.this, true);
    }
    public void setDeviceData(UT513CTestDataModel model){
        mBinding.testvalueTextview.setText(model.getVTestValueString());
        mBinding.unitTextview.setText(model.getVTestUnitString());
        // In the DC case the AC flag is INVISIBLE and keeps its space. In the AC case the DC flag
        // is GONE and collapses, so the spacing differs between the two states.
        if(model.isDc()){//DC
            mBinding.flagAcImageview.setVisibility(INVISIBLE);
            mBinding.flagDcImageview.setVisibility(VISIBLE);
        }else{//AC
            mBinding.flagAcImageview.setVisibility(VISIBLE);
            mBinding.flagDcImageview.setVisibility(GONE);
        }
    }

    public void setDeviceData(RecordTestDataBean bean){
        mBinding.testvalueTextview.setText(bean.getValue());
        mBinding.unitTextview.setText(bean.getUnit());
        // Only the exact string "1" selects DC; any other flag value shows the AC image.
        if(bean.getAc_dc_flag().equals("1")){//DC
            mBinding.flagAcImageview.setVisibility(INVISIBLE);
            mBinding.flagDcImageview.setVisibility(VISIBLE);
        }else{//AC
            mBinding.flagAcImageview.setVisibility(VISIBLE);
            mBinding.flagDcImageview.setVisibility(GONE);
        }
    }
}
