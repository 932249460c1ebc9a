/*
 * Shows a live reading by choosing one of three child panels from the reading's function ID.
 * Function IDs 0 to 4 go to the resistance panel, 5 to capacitance and 6 to voltage. setRecordData
 * only stores the record and does not change the display.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ViewUt513cUnishowBinding;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut513.UT513CTestDataModel;

public class UT513UniShowView extends LinearLayout {
    private static final String TAG = "UT513UniShowView";

    private Context mContext;
    private RecordBean2 recordBean;
    private UTTimer utTimer;
    private String time1String = "";
    private String time2String = "";

    private boolean isShowTime2 = false; //是否需要显示

    public UT513UniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT513UniShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513UniShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



    private ViewUt513cUnishowBinding mBinding;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.mContext = context;

        mBinding = ViewUt513cUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);

        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);

    }



    /**
     * Exactly one panel is made visible and given the data. A function ID outside 0 to 6 leaves
     * the panels as they were. A null data argument throws.
     */
    public void setDeviceData(UT513CTestDataModel data) {
        switch (data.getFuncID()){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                mBinding.irShowview.setVisibility(VISIBLE);
                mBinding.capShowview.setVisibility(GONE);
                mBinding.vShowview.setVisibility(GONE);
                mBinding.irShowview.setDeviceData(data);
                break;
            case 5:
                mBinding.irShowview.setVisibility(GONE);
                mBinding.capShowview.setVisibility(VISIBLE);
                mBinding.vShowview.setVisibility(GONE);
                mBinding.capShowview.setDeviceData(data);
                break;
            case 6:
                mBinding.irShowview.setVisibility(GONE);
                mBinding.capShowview.setVisibility(GONE);
                mBinding.vShowview.setVisibility(VISIBLE);
                mBinding.vShowview.setDeviceData(data);
                break;

        }

    }



    /**
     * Only keeps the reference; nothing in this view reads it to redraw.
     */
    public void setRecordData(RecordBean2 data) {
        this.recordBean = data;
    }
}
