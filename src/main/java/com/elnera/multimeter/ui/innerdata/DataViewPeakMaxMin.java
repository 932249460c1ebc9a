/*
 * Shows a stored peak record as a maximum/minimum pair. The constructors inflate the layout, and
 * setInnerData fills it from an InnerRecordBean: first the shared status indicators, then the two
 * peak values with their units.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.DataviewPeakdataBinding;

public class DataViewPeakMaxMin extends BaseDataView {

    private DataviewPeakdataBinding mBinding;

    public DataViewPeakMaxMin(Context context) {
        super(context);
        initView(context);
    }

    public DataViewPeakMaxMin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataViewPeakMaxMin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        mBinding = DataviewPeakdataBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    /**
     * The auxiliary slots are read without checking the bean's has-aux flags, so whatever aux2
     * holds is shown as the minimum.
     */
    @Override
    public void setInnerData(InnerRecordBean data) {
        if(data.isRel()){
            mBinding.relTextview.setVisibility(View.VISIBLE);

        }else{
            mBinding.relTextview.setVisibility(View.INVISIBLE);
        }

        if(data.isMaxMin()){
            mBinding.maxminTextview.setVisibility(View.VISIBLE);
        }else{
            mBinding.maxminTextview.setVisibility(View.INVISIBLE);
        }

        if(data.isHold()){
            mBinding.holdTextview.setVisibility(View.VISIBLE);
        }else{
            mBinding.holdTextview.setVisibility(View.INVISIBLE);
        }
        if(data.isAuto()){
            mBinding.manualTextview.setText("AUTO");
        }else{
            mBinding.manualTextview.setText("MANUAL");
        }

        // The bean's main value fills the maximum row, and aux slot 2 supplies the minimum row.
        mBinding.maxvalueTextview.setText(data.getMainValueShowString());
        mBinding.maxunitTextview.setText(data.getMainUnit());
        mBinding.minvalueTextview.setText(data.getAux2ValueShowString());
        mBinding.minunitTextview.setText(data.getAux2Unit());
    }
}
