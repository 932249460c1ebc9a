/*
 * Switches between a resistance-style reading view and a voltage reading view for UT505A test
 * data, choosing by the function ID of each update. setRecordData only stores the given record set
 * in a field.
 */
package com.elnera.multimeter.ut505a.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ViewUt505aUnishowBinding;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut505a.UT505ATestDataModel;

public class UT505AUniShowView extends LinearLayout {
    private static final String TAG = "UT513UniShowView";
    
    private Context mContext;
    private ViewUt505aUnishowBinding mBinding;
    private RecordBean2 recordBean;

    private boolean isShowTime2;
    private UTTimer utTimer;
    private String time1String="";
    private String time2String="";

    public UT505AUniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT505AUniShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT505AUniShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.mContext = context;
        mBinding = ViewUt505aUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Function IDs 0 to 5 (IR, timed, PI/DAR, comparison, low resistance) show the resistance
     * view, and 6 and 7 show the voltage view; either way the same model object is passed on. Any
     * other ID leaves both views as they were. The argument must be non-null because its ID is
     * read at once.
     */
    public void setDeviceData(UT505ATestDataModel testDataBeans){
        switch (testDataBeans.getFuncID()) {
            case 0://IR
            case 1://TIME
            case 2://PI/DAR
            case 3://COMP
            case 4://COMP
            case 5://低电阻
                //只有1个值
                mBinding.irShowview.setVisibility(View.VISIBLE);
                mBinding.vShowview.setVisibility(View.GONE);
                mBinding.irShowview.setDeviceData(testDataBeans);
                break;
            case 6://V
            case 7://V
                mBinding.irShowview.setVisibility(View.GONE);
                mBinding.vShowview.setVisibility(View.VISIBLE);
                mBinding.vShowview.setDeviceData(testDataBeans);
                break;
        }
    }

    public void setRecordData(RecordBean2 recordBean2){
        this.recordBean = recordBean2;
    }

}
