/*
 * Shows a stored max/min record: the main reading plus up to three auxiliary rows labelled
 * Maximum, Average and Minimum. Each row comes from aux slot 1, 2 or 3 of the bean. Each row is
 * shown only when the bean reports that slot, and carries a value, a unit and a time string built
 * by InnerRecordBean.secondTotimeString. The layout is inflated once at construction, and
 * setInnerData can be called again to refill it.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.DataviewMaxmindataBinding;

public class DataViewMaxMin extends BaseDataView {

    /**
     * Created in initView and reused by every setInnerData call.
     */
    private DataviewMaxmindataBinding mBinding;
    public DataViewMaxMin(Context context) {
        super(context);
        initView(context);
    }

    public DataViewMaxMin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataViewMaxMin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * attachToRoot true adds the inflated layout under this view, so no separate addView is
     * needed.
     */
    private void initView(Context context) {
        this.mContext = context;
        mBinding = DataviewMaxmindataBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }



    @Override
    public void setInnerData(InnerRecordBean data) {
        // Status indicators toggle between VISIBLE and INVISIBLE, so their slots keep a fixed
        // position whether or not a flag is set.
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
        // A missing slot collapses its whole row with GONE, so the remaining rows close up. For
        // example, a bean with only aux1 and aux3 shows Maximum directly above Minimum.
        if(data.isHasAux1()){
            mBinding.infoTextview1.setText("Maximum");
            mBinding.aux1Layout.setVisibility(View.VISIBLE);
            mBinding.valueTextview1.setText(data.getAux1ValueShowString());
            mBinding.unitTextview1.setText(data.getAux1Unit());
            // The stored aux time is in seconds and is turned into display text by the bean's
            // static helper.
            mBinding.otherinfoTextview1.setText(InnerRecordBean.secondTotimeString(data.getAux1Time()));

        }else{
            mBinding.aux1Layout.setVisibility(View.GONE);
        }

        if(data.isHasAux2()){
            mBinding.infoTextview2.setText("Average");
            mBinding.otherinfoTextview2.setText(InnerRecordBean.secondTotimeString(data.getAux2Time()));
            mBinding.aux2Layout.setVisibility(View.VISIBLE);
            mBinding.valueTextview2.setText(data.getAux2ValueShowString());
            mBinding.unitTextview2.setText(data.getAux2Unit());
        }else{
            mBinding.aux2Layout.setVisibility(View.GONE);
        }

        if(data.isHasAux3()){
            mBinding.otherinfoTextview3.setText(InnerRecordBean.secondTotimeString(data.getAux3Time()));
            mBinding.infoTextview3.setText("Minimum");
            mBinding.aux3Layout.setVisibility(View.VISIBLE);
            mBinding.valueTextview3.setText(data.getAux3ValueShowString());
            mBinding.unitTextview3.setText(data.getAux3Unit());
        }else{
            mBinding.aux3Layout.setVisibility(View.GONE);
        }
    }
}
