/*
 * Shows a stored recording-session record. After the common status indicators and main reading,
 * four rows show elapsed time, remaining time, a count taken from aux slot 3, and the start time.
 * The layout is inflated once by any constructor and refilled by each setInnerData call.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.DataviewRecorddataBinding;

public class DataViewRecordData extends BaseDataView {

    private DataviewRecorddataBinding mBinding;


    public DataViewRecordData(Context context) {
        super(context);
        initView(context);
    }

    public DataViewRecordData(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataViewRecordData(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is attached to this view. The context is kept in the inherited mContext field.
     */
    private void initView(Context context) {
        this.mContext = context;
        mBinding = DataviewRecorddataBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }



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

        mBinding.valueTextview.setText(data.getMainValueShowString());
        mBinding.mainunitTextview.setText(data.getMainUnit());
        mBinding.valueTextview1.setText(data.getElapsedTimeString());
        mBinding.valueTextview2.setText(data.getRemainningTimeString());
        // The cast truncates rather than rounds, so an aux3 value of 12.9 shows as "12". The
        // empty-string concatenation turns the int into text for setText.
        mBinding.valueTextview3.setText(""+(int)data.getAux3Value());
        mBinding.valueTextview4.setText(data.getStartTimeString());

    }
}
