/*
 * Shows one stored meter record in comparison mode, as a compound view that inflates its own
 * layout and fills it from an InnerRecordBean. Any constructor inflates the layout once.
 * setInnerData then sets the status indicators, the main reading, the comparison mode and its
 * thresholds, and a colored PASS/FAIL result from the bean's fields.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.DataviewCompdataBinding;

public class DataViewComp extends BaseDataView {
    private DataviewCompdataBinding mBinding;


    public DataViewComp(Context context) {
        super(context);
        initView(context);
    }

    public DataViewComp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataViewComp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout a child of this view. The binding is
     * assigned here, so setInnerData must not run before a constructor finishes.
     */
    private void initView(Context context) {
        this.mContext = context;
        mBinding = DataviewCompdataBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }



    @Override
    public void setInnerData(InnerRecordBean data) {
        // INVISIBLE rather than GONE keeps each indicator's space, so the other labels do not
        // shift when a flag changes.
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
        mBinding.infoTextview1.setText("MODE:");
        mBinding.valueTextview1.setText(data.getCompFlagString());

        // Comparison flags other than 0 and 1 use a single threshold value
        boolean single_flag=false;
        // For compFlag2 0 or 1, two rows are shown: LOW from aux2 and HEIGHT from aux1, with the
        // third row made visible. For a value such as 2, the second row shows aux1 as VALUE and
        // the third row is collapsed with GONE.
        if(data.getCompFlag2()==0||data.getCompFlag2()==1){
            single_flag=false;
        }else{
            single_flag=true;
        }


        if(single_flag==true){
            mBinding.infoTextview2.setText("VALUE:");
            mBinding.valueTextview2.setText(data.getAux1ValueShowString());
            mBinding.aux3Layout.setVisibility(View.GONE);
        }
        else{
            mBinding.infoTextview2.setText("LOW:");
            mBinding.valueTextview2.setText(data.getAux2ValueShowString());

            mBinding.infoTextview3.setText("HEIGHT:");
            mBinding.aux3Layout.setVisibility(View.VISIBLE);
            mBinding.valueTextview3.setText(data.getAux1ValueShowString());

        }


        // Both colors are opaque ARGB values: green for PASS, red for FAIL.
        if(data.isCompResult()){
            mBinding.compResulttextview.setText("PASS");
            mBinding.compResulttextview.setTextColor(0xff9ad319);
        }else{
            mBinding.compResulttextview.setText("FAIL");
            mBinding.compResulttextview.setTextColor(0xffea2319);
        }
    }
}
