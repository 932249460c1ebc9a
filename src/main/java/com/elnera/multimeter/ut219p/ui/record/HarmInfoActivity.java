/*
 * Shows one saved measurement record passed in the intent as a serializable "TestItem". Measure
 * type "1" fills a vertical list of name, value and unit rows through StandardAdapter. Any other
 * type shows the harmonic view: THD-F and THD-R texts, a grid or single column of per-harmonic
 * values through HarmAdapter, and a chart. initHarmView trims the value arrays by the record's
 * under-number limit and odd-only flag, then sizes the list, picks the span count and feeds the
 * chart from the same display parameters.
 */
package com.elnera.multimeter.ut219p.ui.record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.tencent.mm.opensdk.utils.Log;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ActivityUt219HarmrecordinfoBinding;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ut219p.model.UT219RecordDataBean;
import com.elnera.multimeter.ut219p.model.UT219RecordHarmDataBean;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class HarmInfoActivity extends BaseActivity {

    private ActivityUt219HarmrecordinfoBinding mBinding;
    private RecordTestDataBean recordTestDataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUt219HarmrecordinfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        recordTestDataBean = (RecordTestDataBean) getIntent().getSerializableExtra("TestItem");
        mBinding.timeTextview.setText(recordTestDataBean.getRecordDateString());

        // A measure type of "1" selects the plain table; every other value takes the harmonic
        // path.
        if (recordTestDataBean.getMeasure_type().equals("1")) {
            initStandradView();
        } else {
            initHarmView();
        }
    }

    private void initStandradView() {

        mBinding.thdTextview.setVisibility(View.GONE);
        mBinding.thrTextview.setVisibility(View.GONE);
        mBinding.viewHarmchart.setVisibility(View.GONE);

        // Each row is a three-element array of name, value and unit in the order StandardAdapter
        // binds them; a null list leaves it empty, so the adapter shows no rows.
        final ArrayList<String[]> dataStrings = new ArrayList<>();
        final ArrayList<UT219RecordDataBean> recordDataList = recordTestDataBean.getMeasureStandardData();
        if (recordDataList != null) {
            for (int i = 0; i < recordDataList.size(); i++) {
                String[] dataArray = new String[3];
                dataArray[0] = recordDataList.get(i).getName();
                dataArray[1] = recordDataList.get(i).getValue();
                dataArray[2] = recordDataList.get(i).getUnit();
                dataStrings.add(dataArray);
            }
        }

        final StandardAdapter standardAdapter = new StandardAdapter(mContext, dataStrings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(linearLayoutManager);
        mBinding.chartItem.setAdapter(standardAdapter);
    }

    private void initHarmView() {
        UT219RecordHarmDataBean recordHarmDatas = recordTestDataBean.getMeasureHarmData();
        // The harmonic widgets are made visible before the data check, so a record without values
        // still shows the harmonic layout, only unfilled.
        mBinding.thdTextview.setVisibility(View.VISIBLE);
        mBinding.thrTextview.setVisibility(View.VISIBLE);
        mBinding.viewHarmchart.setVisibility(View.VISIBLE);

        if (recordHarmDatas == null
                || recordHarmDatas.getValues() == null
                || recordHarmDatas.getShowParame() == null) {
            return;
        }

        mBinding.thdTextview.setText(String.format("THD-F: %s%s",
                recordHarmDatas.getValues().getThdF(),
                recordHarmDatas.getValues().getHylUnit()));
        mBinding.thrTextview.setText(String.format("THD-R: %s%s",
                recordHarmDatas.getValues().getThdR(),
                recordHarmDatas.getValues().getHylUnit()));

        // Bit mask that HarmAdapter reads per cell: 0x01 shows the first value with the unit, 0x02
        // shows the second as a percentage; 3 shows both.
        int showDatas = recordHarmDatas.getShowParame().getValueType();
        String unitString = recordHarmDatas.getValues().getDpUnit();
        boolean isOdd = recordHarmDatas.getShowParame().getOnlyOddNum() == 1;

        // A list type of 1 means one value per row; anything else gives a four-column grid.
        boolean isSingleColumn = recordHarmDatas.getShowParame().getListType() == 1;
        int showTypeArg0 = isSingleColumn ? 1 : 0;
        int showIndexLimit = recordHarmDatas.getShowParame().getUnderNum();

        int valuesLen = recordHarmDatas.getValues().getHylValues().length;
        // With a positive limit, odd mode keeps half of it. For a limit of 31 and 50 values, odd
        // gives 15 rows and normal gives 31. A limit of 0 or below keeps the full length, or the
        // odd indices of it in odd mode.
        if (showIndexLimit > 0) {
            if (isOdd) {
                valuesLen = Math.min(showIndexLimit, valuesLen) / 2;
            } else {
                valuesLen = Math.min(showIndexLimit, valuesLen);
            }
        } else if (isOdd) {
            // Counts the even indices 0, 2, 4 and so on, which hold the odd harmonics; 50 values
            // give 25 rows and 51 give 26.
            valuesLen = (valuesLen + 1) / 2;
        }

        ValueBean[] picBeans = new ValueBean[valuesLen];

        for (int i = 0; i < valuesLen; i++) {
            ValueBean bean = new ValueBean();

            bean.showFlag = showDatas;
            // In odd mode row i reads array index 2i, which HarmAdapter labels as harmonic 2i+1;
            // row 3 reads index 6 and shows "7". valuesLen is derived from the second array only,
            // so the first array must be at least as long.
            int index = isOdd ? 2 * i : i;
            bean.value1 = recordHarmDatas.getValues().getDpValues()[index];
            bean.value2 = recordHarmDatas.getValues().getHylValues()[index];
            picBeans[i] = bean;
        }

        final HarmAdapter chartAdapter = new HarmAdapter(mContext, picBeans, isOdd, isSingleColumn, unitString);

        ConstraintSet set = new ConstraintSet();
        set.clone(mBinding.chartConstrantlayout);
        // A single column is capped at 194 dp of height, while the grid is allowed 450 dp.
        if (showTypeArg0 == 1) {
            set.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 194f));
        } else {
            set.constrainMaxHeight(R.id.chart_item, ImageUtil.dp2px(mContext, 450f));
        }
        // Must come before applyTo so the transition captures the old constraints and animates the
        // new height cap.
        TransitionManager.beginDelayedTransition(mBinding.chartConstrantlayout);
        set.applyTo(mBinding.chartConstrantlayout);

        // Has to match colCount in HarmAdapter, which uses the same four columns to stripe grid
        // rows.
        final int spanCount = isSingleColumn ? 1 : 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false);
        mBinding.chartItem.setLayoutManager(gridLayoutManager);
        mBinding.chartItem.setAdapter(chartAdapter);

        final int yAxisType = recordHarmDatas.getShowParame().getyAxisType();
        final int yAxisData = recordHarmDatas.getShowParame().getyAxisData();
        final int underNumLimit = recordHarmDatas.getShowParame().getUnderNum();
        final int oddCheck = recordHarmDatas.getShowParame().getOnlyOddNum();

        // A y-axis data value of 2 plots the second (percentage) array with the third argument
        // false; any other value plots the first array with it true. The chart gets the full
        // untrimmed arrays together with the limit and odd flag, plus whether the value title is
        // "ACA" and whether the y-axis type is 2.
        if (yAxisData == 2) {
            mBinding.viewHarmchart.setWaveData("ACA".equals(recordHarmDatas.getValues().getValueTitle()), 0, false, StringUtils.stringArrayToFloatArray(recordHarmDatas.getValues().getHylValues()), yAxisType == 2, underNumLimit, oddCheck);
        } else {
            mBinding.viewHarmchart.setWaveData("ACA".equals(recordHarmDatas.getValues().getValueTitle()), 0, true, StringUtils.stringArrayToFloatArray(recordHarmDatas.getValues().getDpValues()), yAxisType == 2, underNumLimit, oddCheck);
        }
    }


    /**
     * Takes a View so it matches the signature a layout onClick handler needs.
     */
    public void onBackAction(View view) {
        onBackPressed();
    }


    // data
    private class ValueBean {
        public String value1;
        public String value2;
        public int showFlag;
        public int dotNum;
    }


    // bind view
    public class HarmAdapter extends RecyclerView.Adapter<HarmAdapter.ViewHolder> {

        private Context context;
        private ValueBean[] picBeans;
        private boolean isOdd;
        private boolean isSingleColumn;
        private String unitString;

        public HarmAdapter(Context c, ValueBean[] bins, boolean isOdd, boolean isSingle, String unit) {
            context = c;
            picBeans = bins;
            this.isOdd = isOdd;
            this.isSingleColumn = isSingle;
            this.unitString = unit;
        }

        public void setPicBeans(ValueBean[] picBeans) {
            this.picBeans = picBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HarmAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // The layout choice is fixed when the adapter is built, so every holder in one list
            // uses the same item layout.
            if (isSingleColumn) {
                view = LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart_single, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.ut219_item_harmchart, parent, false);
            }
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HarmAdapter.ViewHolder holder, int position) {
            Log.d("dddd", "onBindViewHolder");

            ValueBean picBean = picBeans[position];
            int colCount = isSingleColumn ? 1 : 4;
            // The label is padded to two characters; position 4 reads " 9: " in odd mode and " 5:
            // " otherwise.
            holder.valueView.setText(String.format("%2d: ", isOdd ? position * 2 + 1 : position + 1));

            // A null entry shows "0.0" as a placeholder and keeps both value views visible.
            if (picBean == null) {
                holder.value1View.setText("0.0");
                holder.value1View.setVisibility(View.VISIBLE);
                holder.value2View.setVisibility(View.VISIBLE);
            } else {

                if ((picBean.showFlag & 0x01) > 0) {
                    DecimalFormat df0 = new DecimalFormat("#,###.##");
                    df0.setRoundingMode(RoundingMode.DOWN);
                    holder.value1View.setText(String.format("%s%s", picBean.value1, unitString));
                    holder.value1View.setVisibility(View.VISIBLE);
                } else {
                    holder.value1View.setVisibility(View.GONE);
                }

                if ((picBean.showFlag & 0x02) > 0) {
                    // "%%" prints a literal percent sign, so "3.2" shows as "3.2%".
                    holder.value2View.setText(String.format("%s%%", picBean.value2));
                    holder.value2View.setVisibility(View.VISIBLE);
                } else {
                    holder.value2View.setVisibility(View.GONE);
                }

            }

            if (isSingleColumn) {
                holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
            } else {
                // Grid rows alternate by row index position / 4: positions 4–7 are pink, and 0–3
                // and 8–11 are white.
                if ((position / colCount) % 2 == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_thd_pink);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_thd_white);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The array passed to the constructor or to setPicBeans must not be null.
            return picBeans.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView value1View;
            TextView value2View;
            TextView valueView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                valueView = itemView.findViewById(R.id.value);
                value1View = itemView.findViewById(R.id.value1);
                value2View = itemView.findViewById(R.id.value2);
            }
        }

    }


    // standard adapter
    public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.StandardViewHolder> {

        private Context context;
        private ArrayList<String[]> showDataList;

        public StandardAdapter(Context context, ArrayList<String[]> showDataList) {
            this.context = context;
            this.showDataList = showDataList;
        }

        public void setShowDataList(ArrayList<String[]> showDataList) {
            this.showDataList = showDataList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public StandardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ut219_standardtable, parent, false);
            return new StandardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StandardViewHolder holder, int position) {
            Log.d("dddd", "onBindViewHolder");
            // Array slots 0, 1 and 2 fill the title, value and unit views; a null row leaves the
            // holder untouched.
            String[] values = showDataList.get(position);
            if (values != null) {
                holder.titleView.setText(values[0]);
                holder.valueView.setText(values[1]);
                holder.cellView.setText(values[2]);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the list stays empty instead of failing.
            return showDataList == null ? 0 : showDataList.size();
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
}
