/*
 * Shows harmonic readings as a grid of cells in a RecyclerView, with summary text for either the
 * current or the voltage channel: value, frequency, THD-F and THD-R. setDeviceData copies the
 * sampled and reference arrays of a UTDeviceBean into chartData, filtered by stored preferences,
 * and hands the result to PicAdapter. PicAdapter is an inner class that reads the outer avFlag,
 * rangFlag and unitString each time it binds a cell. The single-column preference sets the grid to
 * 1 or 4 columns and caps the list height; reloadChatView applies it at construction and
 * changeColumn applies it again later. A channel button flips avFlag and notifies the listener,
 * and nested-scroll calls are forwarded to the list.
 */
package com.elnera.multimeter.ut219p.ui.controlview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.NestedScrollingChild3;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ViewHarmcharBinding;
import com.elnera.multimeter.ui.RecordStatisticsSettingActivity;
import com.elnera.multimeter.ui.celiangshezhi.CeliangshezhiActivity;
import com.elnera.multimeter.ut219p.model.UTDeviceBean;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SpUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class HarmChartView extends LinearLayout implements NestedScrollingChild3 {


    /**
     * Starts as 40 null entries, which the adapter draws as "0.0" placeholders until the first
     * setDeviceData replaces the array.
     */
    private ValueBean[] chartData = new ValueBean[40];

    /**
     * 1 selects current (unit A); any other value selects voltage (unit V). The change button
     * flips it and setAvFlag sets it, and the adapter reads it when formatting cells.
     */
    private int avFlag;
    private PicAdapter picAdapter;
    private ViewHarmcharBinding mBinding;
    private Context mContext;
    private OnTestChannelListener listener;
    /**
     * For the current channel, the adapter shows 2, 1 or 0 decimals for range 0, 1 or 2.
     */
    private int rangFlag; //量程
    /**
     * Column mode last applied by changeColumn: 0 before its first call, 1 for single column, 2
     * for grid. It lets changeColumn skip the constraint change when the mode has not changed.
     */
    private int lastColumn;
    /**
     * Appended to each sampled value in a cell. It is empty until the first setDeviceData, so
     * cells bound before then show no unit.
     */
    private String unitString = "";


    /**
     * Each constructor runs initView before reloadChatView because reloadChatView uses mBinding.
     * reloadChatView creates picAdapter, which setDeviceData and changeColumn rely on.
     */
    public HarmChartView(Context context) {
        super(context);
        mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public HarmChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public HarmChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initData();
        initView();
        initListViewAdapter();
        reloadChatView();
    }

    public void setListener(OnTestChannelListener listener) {
        this.listener = listener;
    }

    /**
     * Estimates the height in px from the column preference. Single column takes up to 6 rows of
     * 32 dp plus 110 dp, so 40 entries give 6*32+110 = 302 dp. Grid takes length/4+1 rows, capped
     * at 8, of 43 dp plus 110 dp, so 40 entries give 11 rows, capped to 8, for 8*43+110 = 454 dp.
     */
    public int getContentHeight() {
        boolean isSingleColumn = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN", false);
        if (chartData != null) {
            if (isSingleColumn) {
                return ImageUtil.dp2px(mContext, Math.min(6, chartData.length) * 32 + 110);
            } else {
                return ImageUtil.dp2px(mContext, Math.min(8, (chartData.length / 4 + 1)) * 43 + 110);
            }
        }

        return getHeight();
    }

    public void setDeviceData(UTDeviceBean deviceBean) {
        rangFlag = deviceBean.getRangeValue();

        // Either array may be null. When both are null, chartData keeps its previous contents, but
        // the channel text below is still updated.
        float[] valueDatas = deviceBean.getThdValueData();
        float[] refDatas = deviceBean.getThdRefData();
        if(valueDatas != null || refDatas != null) { //采样值，基波
            boolean isODD = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD", false);

            // The preference caps the number of harmonics (default 40). The count is also capped
            // by the length of the sampled array, or of the reference array when there is no
            // sampled array.
            int count = SpUtils.getInstance().getIntValueFromSP("SP_KEY_SHOWCOUNT", 40);
            count = Math.min(count, valueDatas != null ? valueDatas.length : refDatas.length);
            int showType = SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 1);

            // 只显示奇次时，取下标 0, 2, 4 ...
            chartData = new ValueBean[isODD ? (count + 1) / 2 : count];
            // labelIndex packs the kept entries without gaps. With the odd setting and count 5,
            // the array has (5+1)/2 = 3 slots holding indices 0, 2 and 4. The adapter then labels
            // them 1, 3 and 5.
            int labelIndex = 0;
            for (int i = 0; i < count; i++) {
                if (isODD && i % 2 == 1) {
                    continue;
                }
                ValueBean valueBean = new ValueBean();
                // A missing array gives 0 for that field in every cell.
                if (valueDatas != null) {
                    valueBean.value1 = valueDatas[i];
                } else {
                    valueBean.value1 = 0f;
                }
                if (refDatas != null) {
                    valueBean.value2 = refDatas[i];
                } else {
                    valueBean.value2 = 0f;
                }
                // showType is a bit mask: bit 1 shows the sampled value and bit 2 shows the
                // reference percentage. The adapter tests it for each cell.
                valueBean.showFlag = showType;
                chartData[labelIndex] = valueBean;
                labelIndex++;
            }
        }
        // Replaces the adapter's array and refreshes every cell, even when both arrays were null
        // and chartData did not change.
        picAdapter.setPicBeans(chartData);
        // avFlag 1 reads the current-channel fields with unit A; any other value reads the voltage
        // fields with unit V.
        if (avFlag == 1) {
            unitString = "A";
            mBinding.info1Textview.setText(R.string.ut219_a_value);
            mBinding.info2Textview.setText(R.string.ut219_a_hz);

            mBinding.valueTextview.setText(deviceBean.getThdElectricValue() + "A");
            mBinding.hzTextview.setText(deviceBean.getThdElectricHz() + "Hz");
        } else {
            unitString = "V";
            mBinding.info1Textview.setText(R.string.ut219_v_value);
            mBinding.info2Textview.setText(R.string.ut219_v_hz);

            mBinding.valueTextview.setText(deviceBean.getThdVoltageValue() + "V");
            mBinding.hzTextview.setText(deviceBean.getThdVoltageHz() + "Hz");
        }

        SpUtils.getInstance().getIntValueFromSP("SP_KEY_CHARTSHOWTYPE", 1);
        mBinding.thdfTextview.setText(deviceBean.getThdTHDF() + "%");
        mBinding.thdrTextview.setText(deviceBean.getThdTHDR() + "%");

    }

    private void refreshListShow() {
        picAdapter.notifyDataSetChanged();
    }

    private void initData() {

    }

    private void initView() {
        mBinding = ViewHarmcharBinding.inflate(LayoutInflater.from(mContext), this, true);

        // Toggles between 1 and 0, so any other value set through setAvFlag becomes 1. Only the
        // listener is told. The labels and values change on the next setDeviceData.
        mBinding.changeBtnImageview.setOnClickListener(v -> {
            if (avFlag == 1) {
                avFlag = 0;
            } else {
                avFlag = 1;
            }
            if (listener != null) {
                listener.onChannelChange(avFlag);
            }
        });

        // Both settings buttons start activities from the construction context, so that context
        // must be able to start activities.
        mBinding.harmcharSetimageview.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, RecordStatisticsSettingActivity.class);
            mContext.startActivity(intent);
        });

        mBinding.celiangshujuView1EditBtn.setOnClickListener(v->{
            Intent intent2 = new Intent(mContext, CeliangshezhiActivity.class);
            mContext.startActivity(intent2);
        });

    }

    /**
     * Reapplies the column preference. The height constraint is redone only on the first call or
     * when the mode has changed. The layout manager and the adapter's mode are reset on every
     * call.
     */
    public void changeColumn() {
        boolean isSingleColumn = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN", false);

        // Detects a mode change. For example, if lastColumn is 2 and single column is now set,
        // false != true, so the constraint is applied.
        if (lastColumn <= 0 || (lastColumn == 1) != isSingleColumn) {

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mBinding.celiangshujuView1Layout);

            if (isSingleColumn) {
                lastColumn = 1;
                // The list height is capped at 194 dp in single-column mode and 350 dp in grid
                // mode.
                constraintSet.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 194));
            } else {
                lastColumn = 2;
                constraintSet.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 350));
            }

            // Animates the height change when the new constraints are applied.
            TransitionManager.beginDelayedTransition(mBinding.celiangshujuView1Layout);
            constraintSet.applyTo(mBinding.celiangshujuView1Layout);
        }

        // The adapter's single flag sets the item layout and the background of each cell created
        // or bound after this point.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, isSingleColumn ? 1 : 4, RecyclerView.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(gridLayoutManager);

        picAdapter.setShowSingle(isSingleColumn);
    }

    private void initListViewAdapter() {

    }

    /**
     * 更新显示单位和图表
     */
    private void reloadChatView() {
        // Does the same as changeColumn, but always. It leaves lastColumn at 0, so the first
        // changeColumn applies the constraints again.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mBinding.celiangshujuView1Layout);

        boolean isSingleColumn = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN", false);

        if (isSingleColumn) {
            constraintSet.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 194));
        } else {
            constraintSet.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 350));
        }

        TransitionManager.beginDelayedTransition(mBinding.celiangshujuView1Layout);
        constraintSet.applyTo(mBinding.celiangshujuView1Layout);

        // The adapter wraps the initial 40-entry placeholder array until setDeviceData passes a
        // new one.
        picAdapter = new PicAdapter(mContext, chartData);
        picAdapter.setShowSingle(isSingleColumn);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, isSingleColumn ? 1 : 4, RecyclerView.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(gridLayoutManager);
        mBinding.chartItem.setAdapter(picAdapter);

        refreshListShow();
    }

    /**
     * Each nested-scroll method forwards to the chart list's RecyclerView, so a scrolling parent
     * sees the list's nested-scroll state.
     */
    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        mBinding.chartItem.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mBinding.chartItem.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        mBinding.chartItem.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mBinding.chartItem.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return mBinding.chartItem.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return mBinding.chartItem.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    public int getAvFlag() {
        return avFlag;
    }

    public void setAvFlag(int avFlag) {
        this.avFlag = avFlag;
    }

    public interface OnTestChannelListener {
        void onChannelChange(int type);
    }

    /**
     * value1 is the sampled value, value2 the reference percentage, and showFlag the bit mask
     * copied from the preference.
     */
    private class ValueBean {
        public float value1;
        public float value2;
        public int showFlag;
        public int dotNum;
    }

    /**
     * Being an inner class, it reads the view's current avFlag, rangFlag and unitString at bind
     * time, so changes show at the next rebind.
     */
    public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {

        private ValueBean[] picBeans;
        private Context context;
        private boolean showSingle;

        public boolean isShowSingle() {
            return showSingle;
        }

        public void setShowSingle(boolean showSingle) {
            this.showSingle = showSingle;
        }

        public PicAdapter(Context context, ValueBean[] beans) {
            this.context = context;
            this.picBeans = beans;
        }

        public void setPicBeans(ValueBean[] picBeans) {
            this.picBeans = picBeans;

            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // 1 for single column and 0 for grid. onCreateViewHolder uses this type to choose the
            // item layout.
            return showSingle ? 1 : 0;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item layout is picked when a holder is created, from the view type of the mode.
            View view = viewType == 1 ?
                    LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart_single, parent, false) :
                    LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Log.d("dddd", "onBindViewHolder");
            // Entries are null while the initial placeholder array is shown; those cells take the
            // branch that shows "0.0".
            ValueBean utDevice = picBeans[position];
            // The odd and column settings are read from preferences on every bind, not from
            // adapter fields. With the odd setting, position 2 is labelled 5, and %2d pads it to "
            // 5: ".
            boolean isOdd = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISODD", false);
            boolean isSingle = SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_ISSINGLE_COLUMN", false);
            int columnCount = isSingle ? 1 : 4;

            //TODO: 当前value是否按照sp里面设置的范围来的
            holder.valueView.setText(String.format("%2d: ", isOdd == true ? position * 2 + 1 : position + 1));

            if (utDevice == null) {
                holder.value1View.setText("0.0");
                holder.value1View.setVisibility(View.VISIBLE);
                holder.value2View.setVisibility(View.VISIBLE);
            } else {
                int showFlag = utDevice.showFlag;
                if ((showFlag & 1) > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
                    decimalFormat.setRoundingMode(RoundingMode.DOWN);
                    // For current, range 0, 1 or 2 gives 2, 1 or 0 decimals; any other range keeps
                    // the truncating "#,###.##" pattern. Voltage always shows one decimal, so
                    // 1.256 in range 1 becomes "1.3A".
                    if (avFlag == 1) { //电流
                        switch (rangFlag) {
                            case 0:
                                decimalFormat = new DecimalFormat("#0.00");
                                break;
                            case 1:
                                decimalFormat = new DecimalFormat("#0.0");
                                break;
                            case 2:
                                decimalFormat = new DecimalFormat("#0");
                                break;
                        }
                    } else {
                        decimalFormat = new DecimalFormat("#0.0");//对数字进行格式化
                    }
                    String text = String.format("%s%s", decimalFormat.format(utDevice.value1), unitString);
                    holder.value1View.setText(text);
                    holder.value1View.setVisibility(View.VISIBLE);
                } else {
                    holder.value1View.setVisibility(View.GONE);
                }

                if ((showFlag & 2) > 0) {
                    // Below 1000 the value shows one decimal, so 12.34 gives "12.3%"; 1000 or more
                    // is cut to an integer, so 1234.7 gives "1234%".
                    if (utDevice.value2 < 1000f) {
                        holder.value2View.setText(String.format("%.1f%%", utDevice.value2));
                    } else {
                        holder.value2View.setText(String.format("%d%%", (int) utDevice.value2));
                    }
                    holder.value2View.setVisibility(View.VISIBLE);
                } else {
                    holder.value2View.setVisibility(View.GONE);
                }

            }

            // Single column is all white. In grid mode rows alternate: with 4 columns, positions 4
            // to 7 (row 1) are pink and positions 0 to 3 and 8 to 11 are white.
            if (showSingle) {
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
            } else if ((position / columnCount) % 2 == 1) {
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_pink);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the array passed in, so the odd setting halves it.
            return picBeans.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView valueView;
            TextView value1View;
            TextView value2View;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                valueView = itemView.findViewById(R.id.value);
                value1View = itemView.findViewById(R.id.value1);
                value2View = itemView.findViewById(R.id.value2);
            }
        }

    }
}
