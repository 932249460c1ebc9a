/*
 * Shows live UT501E data by switching between two child views according to the model's function
 * ID. ID 1 goes to vShowview and IDs 2 to 7 go to irShowview; the chosen view gets the model and
 * the other is set to GONE. Any other ID leaves both views as they were. Record data is only
 * stored.
 */
package com.elnera.multimeter.ut501e.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ViewUt501eUnishowBinding;
import com.elnera.multimeter.ut219p.manager.UTTimer;
import com.elnera.multimeter.ut501e.model.UT501EDataModel;

public class UT501EUniShowView extends LinearLayout {
    private static final String TAG = "UT501EUniShowView";
    private Context mContext;
    private ViewUt501eUnishowBinding mBinding;
    private UTTimer utTimer;
    private RecordBean2 recordBean;
    private String time1String = "";
    private String time2String = "";
    private boolean isShowTime2 = false;


    public UT501EUniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT501EUniShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT501EUniShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        mContext = context;
        mBinding = ViewUt501eUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The layout manager is created but not attached to any view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

    }


    /**
     * Expects a non-null model, because its function ID is read straight away.
     */
    public void setDeviceData(UT501EDataModel dataModel) {
        switch (dataModel.getFuncID()) {
            case 1: {//电压数据
                mBinding.irShowview.setVisibility(GONE);
                mBinding.vShowview.setVisibility(VISIBLE);
                mBinding.vShowview.setDeviceData(dataModel);
            }
            break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {//电阻数据
                mBinding.irShowview.setVisibility(VISIBLE);
                mBinding.vShowview.setVisibility(GONE);
                mBinding.irShowview.setDeviceData(dataModel);
            }
            break;
        }
    }


    /**
     * Only keeps the reference; nothing in this class reads it.
     */
    public void setRecordData(RecordBean2 recordBean) {
        this.recordBean = recordBean;
    }


}
