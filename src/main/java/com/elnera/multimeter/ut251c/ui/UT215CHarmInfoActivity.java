/*
 * Shows one saved meter record, handed over in the launching Intent, in one of two layouts.
 * onCreate shows the record's date, then picks a layout by measure type: "1" gives a vertical list
 * of name, value and unit rows through StandardAdapter, and any other value gives THD-F and THD-R
 * labels, a grid of harmonic orders through HarmAdapter, and a chart. initHarmView turns the
 * record's harmonic arrays into ValueBean objects, which HarmAdapter then formats. Both adapters
 * are inner classes that inflate their rows with the activity's context.
 */
package com.elnera.multimeter.ut251c.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ActivityUt215cHarmrecordinfoBinding;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class UT215CHarmInfoActivity extends BaseActivity {

    private ActivityUt215cHarmrecordinfoBinding mBinding;

    private RecordTestDataBean recordTestDataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt215cHarmrecordinfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        // The caller must put a RecordTestDataBean under "TestItem", because the next line reads
        // it with no null check.
        recordTestDataBean = (RecordTestDataBean) intent.getSerializableExtra("TestItem");

        mBinding.timeTextview.setText(recordTestDataBean.getRecordDateString());

        // Only the exact string "1" selects the standard table, so every other measure type falls
        // through to the harmonic view.
        if (recordTestDataBean.getMeasure_type().equals("1")) {
            initStandradView();
        } else {
            initHarmView();
        }

    }


    /**
     * Hides the THD labels and chart, then copies each UT219RecordDataBean in order into a
     * three-cell row of name, value and unit. A null list still installs an adapter, which then
     * shows zero rows.
     */
    private void initStandradView() {

        mBinding.thdTextview.setVisibility(View.GONE);
        mBinding.thrTextview.setVisibility(View.GONE);
        mBinding.viewHarmchart.setVisibility(View.GONE);


        ArrayList<String[]> valueLines = new ArrayList<>();
        ArrayList<UT219RecordDataBean> valuebeans = recordTestDataBean.getMeasureStandardData();
        if (valuebeans != null) {
            for (int i = 0; i < valuebeans.size(); i++) {
                String[] v = {valuebeans.get(i).getName(), valuebeans.get(i).getValue(), valuebeans.get(i).getUnit()};

                valueLines.add(v);
            }
        }

        StandardAdapter adapter = new StandardAdapter(mContext, valueLines);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(manager);
        mBinding.chartItem.setAdapter(adapter);


    }


    /**
     * Each row is a String array read as index 0 for the title, 1 for the value and 2 for the
     * unit, so every row needs at least three cells.
     */
    public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.StandardViewHolder> {

        private Context context;
        private ArrayList<String[]> showDataList;

        public StandardAdapter(Context context, ArrayList<String[]> showDataList) {
            this.context = context;
            this.showDataList = showDataList;
        }

        /**
         * Replaces the whole list and rebinds every visible row, not just the rows that changed.
         */
        public void setShowDataList(ArrayList<String[]> showDataList) {
            this.showDataList = showDataList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public StandardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_ut219_standardtable, parent, false);
            return new StandardViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull StandardViewHolder holder, int position) {
            Log.d("dddd", "onBindViewHolder");
            String[] cells = showDataList.get(position);
            // A null row leaves the holder's text untouched, so a recycled holder keeps whatever
            // it showed last.
            if (cells != null) {
                holder.titleView.setText(cells[0]);
                holder.valueView.setText(cells[1]);
                holder.cellView.setText(cells[2]);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the RecyclerView draws nothing instead of
            // throwing.
            if (showDataList == null) {
                return 0;
            }
            return showDataList.size();
        }

        class StandardViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            TextView valueView;
            TextView cellView;

            public StandardViewHolder(@NonNull View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.title);
                valueView = itemView.findViewById(R.id.value);
                cellView = itemView.findViewById(R.id.cell_view);
            }
        }
    }


    /**
     * Shows the THD labels and chart, then fills them from the harmonic data. If the data, its
     * values or its display parameters are missing, it returns early and leaves these views
     * visible with no content.
     */
    private void initHarmView() {
        mBinding.thdTextview.setVisibility(View.VISIBLE);
        mBinding.thrTextview.setVisibility(View.VISIBLE);
        mBinding.viewHarmchart.setVisibility(View.VISIBLE);

        UT219RecordHarmDataBean harmDataBean = recordTestDataBean.getMeasureHarmData();
        if (harmDataBean == null || harmDataBean.getValues() == null || harmDataBean.getShowParame() == null) {
            return;
        } else {


            mBinding.thdTextview.setText(String.format("THD-F: %s%s", harmDataBean.getValues().getThdF(), harmDataBean.getValues().getHylUnit()));
            mBinding.thrTextview.setText(String.format("THD-R: %s%s", harmDataBean.getValues().getThdR(), harmDataBean.getValues().getHylUnit()));

            // valueType is a bit mask that HarmAdapter reads: 0x01 shows the dp value with its
            // unit and 0x02 shows the HYL percentage, so 3 shows both.
            int valueType = harmDataBean.getShowParame().getValueType();
            String dpUnit = harmDataBean.getValues().getDpUnit();
            boolean isOdd = harmDataBean.getShowParame().getOnlyOddNum() == 1;
            boolean isSingleColumn = harmDataBean.getShowParame().getListType() == 1;

            // Rows come from the number of HYL values, capped by underNum when it is positive.
            // With only-odd set, that cap is halved. For example, 50 values, underNum 25 and odd
            // gives min(25, 50) / 2 = 12 rows. Without a cap, odd keeps the odd orders of all the
            // values: 50 values give 25 rows.
            int count = harmDataBean.getValues().getHylValues().length;
            int underNum = harmDataBean.getShowParame().getUnderNum();
            if (underNum > 0) {
                count = Math.min(underNum, count);
                if (isOdd) {
                    count = count / 2;
                }
            } else if (isOdd) {
                count = (count + 1) / 2;
            }

            ValueBean[] showPicBeans = new ValueBean[count];
            for (int i = 0; i < count; i++) {
                ValueBean bean = new ValueBean();
                bean.showFlag = valueType;
                int index = i;
                // With odd orders only, cell i reads array slot 2i. For example, i = 3 reads slot
                // 6, which HarmAdapter labels as order 7. The dp array is read at the same slot,
                // so it must be at least as long as the slots reached in the HYL array.
                if (isOdd) {
                    index = index * 2;
                }

                bean.value1 = harmDataBean.getValues().getDpValues()[index];
                bean.value2 = harmDataBean.getValues().getHylValues()[index];
                showPicBeans[i] = bean;
            }

            HarmAdapter adapter = new HarmAdapter(mContext, showPicBeans, isOdd, isSingleColumn, dpUnit);

            // Copies the layout's current constraints and caps the list at 194 dp for one column
            // or 450 dp for the grid. beginDelayedTransition must run before applyTo so that the
            // height change is animated.
            ConstraintSet set = new ConstraintSet();
            set.clone(mBinding.chartConstrantlayout);
            if (isSingleColumn) {
                set.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 194));
            } else {
                set.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 450));
            }
            TransitionManager.beginDelayedTransition(mBinding.chartConstrantlayout);
            set.applyTo(mBinding.chartConstrantlayout);

            // The four-column grid here must match columnCount in HarmAdapter.onBindViewHolder, or
            // the row striping will no longer line up with the grid rows.
            GridLayoutManager manager = new GridLayoutManager(mContext, isSingleColumn ? 1 : 4, RecyclerView.VERTICAL, false);
            mBinding.chartItem.setLayoutManager(manager);
            mBinding.chartItem.setAdapter(adapter);


            // The chart gets the raw underNum and odd flag, not the row count worked out above, so
            // it applies its own limits.
            int yAxisType = harmDataBean.getShowParame().getyAxisType();
            int yAxisData = harmDataBean.getShowParame().getyAxisData();
            int underNumber = harmDataBean.getShowParame().getUnderNum();
            int oddNumber = harmDataBean.getShowParame().getOnlyOddNum();

            String allV = harmDataBean.getValues().getValue();
            // For "12.345" the length is 6 and the dot is at 2, so digitNum is 6 - 2 - 1 = 3. Then
            // dotNum is 3 - 3 = 0 for mA, or 6 - 3 = 3 for any other unit. With no dot, indexOf
            // gives -1, so digitNum is the full length.
            int digitNum = allV.length() - allV.indexOf(".") - 1;  //取出结果多出几位
            int dotNum = 0;
            if ("mA".equalsIgnoreCase(dpUnit)) {
                dotNum = 3 - digitNum;
            } else {
                dotNum = 6 - digitNum;
            }

            // yAxisData 2 plots the HYL values with the second argument false. Any other value
            // plots the dp values with it true. yAxisType is passed on only as the test yAxisType
            // == 2.
            if (yAxisData == 2) {
                mBinding.viewHarmchart.setWaveData(dotNum, false, StringUtils.stringArrayToFloatArray(harmDataBean.getValues().getHylValues()),
                        yAxisType == 2, underNumber, oddNumber);
            } else {
                mBinding.viewHarmchart.setWaveData(dotNum, true, StringUtils.stringArrayToFloatArray(harmDataBean.getValues().getDpValues()),
                        yAxisType == 2, underNumber, oddNumber);
            }
        }


    }


    /**
     * Holds one ValueBean per grid cell and chooses between the single-column and grid layouts
     * once, when it is built. Each cell is labelled with its harmonic order, which depends on
     * whether only odd orders are shown.
     */
    public class HarmAdapter extends RecyclerView.Adapter<HarmAdapter.ViewHolder> {

        private Context context;
        private ValueBean[] picBeans;
        private boolean isOdd;
        private boolean isSingleColumn;
        private String unitString;

        public HarmAdapter(Context context, ValueBean[] picBeans, boolean isOdd, boolean isSingleColumn, String unitString) {
            this.context = context;
            this.picBeans = picBeans;
            this.isOdd = isOdd;
            this.isSingleColumn = isSingleColumn;
            this.unitString = unitString;
        }


        public void setPicBeans(ValueBean[] picBeans) {
            this.picBeans = picBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = null;
            if (isSingleColumn) {
                v = LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart_single, parent, false);
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart, parent, false);
            }
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Log.d("dddd", "onBindViewHolder");
            int columnCount = isSingleColumn ? 1 : 4;
            ValueBean bean = picBeans[position];
            // "%2d" pads the order to two characters. Position 4 gives " 9: " with odd orders
            // only, or " 5: " otherwise.
            holder.valueView.setText(String.format("%2d: ", isOdd ? (position * 2 + 1) : (position + 1)));
            // A null slot shows "0.0" as the first value and leaves the second value's old text,
            // with both made visible.
            if (bean == null) {
                holder.value1View.setText("0.0");
                holder.value1View.setVisibility(View.VISIBLE);
                holder.value2View.setVisibility(View.VISIBLE);
            } else {
                // Each branch sets visibility both ways because holders are recycled. Without
                // that, a cell that hides a value could still show one from an earlier binding.
                if ((bean.showFlag & 0x01) > 0) {
                    DecimalFormat util = new DecimalFormat("#,###.##");
                    util.setRoundingMode(RoundingMode.DOWN);
                    String value = String.format("%s%s", bean.value1, unitString);
                    holder.value1View.setText(value);
                    holder.value1View.setVisibility(View.VISIBLE);
                } else {
                    holder.value1View.setVisibility(View.GONE);
                }
                if ((bean.showFlag & 0x02) > 0) {
                    holder.value2View.setText(String.format("%s%%", bean.value2));
                    holder.value2View.setVisibility(View.VISIBLE);
                } else {
                    holder.value2View.setVisibility(View.GONE);
                }
            }

            if (isSingleColumn) {
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
            } else {
                // position / columnCount gives the grid row, and odd rows are pink. With four
                // columns, positions 0 to 3 are white, 4 to 7 pink, and 8 white again.
                if ((position / columnCount) % 2 == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_thd_pink);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
                }
            }

        }

        @Override
        public int getItemCount() {
            // picBeans must not be null. initHarmView always passes an array, though it may be
            // empty.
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


    /**
     * Carries one harmonic order from initHarmView to HarmAdapter: showFlag copies the valueType
     * mask, value1 is the dp string and value2 is the HYL string.
     */
    private class ValueBean {
        public int showFlag;
        public String value1;
        public String value2;
        public int dotNum;
    }


    /**
     * Takes a View so it can act as a click handler, and just forwards to onBackPressed.
     */
    public void onBackAction(View v) {
        onBackPressed();
    }
}
