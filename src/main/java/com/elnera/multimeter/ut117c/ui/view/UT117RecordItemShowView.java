/*
 * Shows one live meter reading in the inflated unishow layout. setDeviceData copies the model's
 * value and unit text and turns each status icon on or off from the model's flags; setRecordData
 * keeps the given record and changes no view.
 */
package com.elnera.multimeter.ut117c.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt117cUnishowBinding;
import com.elnera.multimeter.ut117c.UT117CTestDataModel;

import java.util.ArrayList;

public class UT117RecordItemShowView extends LinearLayout {

    private Context mContext;
    private ViewUt117cUnishowBinding mBinding;
    private RecordBean2 recordBean;

    public UT117RecordItemShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT117RecordItemShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT117RecordItemShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    private void initView(Context context) {
        mContext = context;

        // Inflates the layout and attaches it to this LinearLayout, so mBinding's views are
        // children of this view.
        mBinding = ViewUt117cUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 设置设备实时数据，动态刷新
     * @param model
     */
    public void setDeviceData(UT117CTestDataModel model) {

        // Text is shown exactly as the model formats it, with no unit conversion here.
        mBinding.valueTextview.setText(model.getShowValue());
        mBinding.unitTextview.setText(model.getShowUnit());

        // Most indicators turn INVISIBLE and keep their space, while the AC, DC and V icons use
        // GONE and collapse, which can shift their neighbours.
        mBinding.batteryIconview.setVisibility(model.isBattery() ? View.VISIBLE : View.INVISIBLE);
        // MAX MIN AVG Flag
        mBinding.maxminflagIconview.setVisibility(model.getMaxminFlag() > 0x30 && model.getMaxminFlag() < 0x34 ? View.VISIBLE : View.INVISIBLE);
        // MAX MIN AVG
        mBinding.maxminIconview.setVisibility(model.getMaxminFlag() == 0x30 ? View.INVISIBLE : View.VISIBLE);
        // MAX MIN AVG
        switch (model.getMaxminFlag()) {
            // The flag icon above is visible only for 0x31 to 0x33, while maxminIconview is hidden
            // only for exactly 0x30, so any other value leaves that one visible.
            case 0x31: // MAX
                mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_max);
                break;
            case 0x32: // MIN
                mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_min);
                break;
            case 0x33: // AVG
                mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_avg);
                break;
            // Other values keep the previous image; the flag icon is hidden for them anyway.
            default:break;
        }

        // LPF
        mBinding.lpfIconview.setVisibility(model.isLPFShow() ? VISIBLE : INVISIBLE);
        // LOZ
        mBinding.lozIconview.setVisibility(model.isLozShow() ? VISIBLE : INVISIBLE);
        // Hold 保持
        mBinding.holdIconview.setVisibility(model.isHold() ? VISIBLE : INVISIBLE);
        // 高压警告
        mBinding.volIconview.setVisibility(model.isHvWarning() ? VISIBLE : INVISIBLE);
        // AC
        mBinding.acIconview.setVisibility(model.isShowAC() ? VISIBLE : GONE);
        // DC
        mBinding.dcIconview.setVisibility(model.isShowDC() ? VISIBLE : GONE);
        // Beep 蜂鸣提示
        mBinding.beepIconview.setVisibility(model.isBeepShow() ? VISIBLE : INVISIBLE);
        mBinding.digtIconview.setVisibility(model.isDigtShow() ? VISIBLE : INVISIBLE);
        // Auto
        mBinding.autoIconview.setVisibility(model.isAuto() ? VISIBLE : INVISIBLE);
        // V
        mBinding.voltsIconview.setVisibility(model.isLozShow() ? VISIBLE : GONE);
        // Manual
        mBinding.manualIconview.setVisibility(model.isManu() ? VISIBLE : INVISIBLE);
        // 欠
        mBinding.qianIconview.setVisibility(model.isQianxingbiao() ? VISIBLE : INVISIBLE);

        // Delta >EL<
        mBinding.dtaIconview.setVisibility(model.isRel() ? VISIBLE : INVISIBLE);
        // NCV
        mBinding.ncvIconview.setVisibility(model.isNCV() ? VISIBLE : INVISIBLE);
    }

    /**
     * 同样处理记录
     * @param recordBean
     */
    public void setRecordData(RecordBean2 recordBean) {
        this.recordBean = recordBean;
        if (recordBean.getType() == 1 &&
                recordBean.getData() != null &&
                recordBean.getData().size() > 0) {
            ArrayList<RecordTestDataBean> dataList = recordBean.getData();
            RecordTestDataBean statusBean = null;
            if (dataList.size() > 0) {
                statusBean = dataList.get(0);
            }
        }
    }
}
