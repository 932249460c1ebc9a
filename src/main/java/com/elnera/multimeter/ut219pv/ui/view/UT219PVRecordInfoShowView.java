/*
 * Shows one saved UT219PV record: either a single reading, or, for a continuous record, a line
 * chart that a toggle swaps with a two-part table. setDeviceData stores the record's data list in
 * recordDatas, which both inner adapters read. It then builds the header cells, refreshes the
 * adapters and sizes the table. The table's left list shows row number and time, and the right
 * list shows mode, ranges, values and units. Scroll listeners copy each list's scroll onto the
 * other so rows stay aligned, and header widths match cell widths so headers sit over their
 * columns.
 */
package com.elnera.multimeter.ut219pv.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewRecordinfoUt219pvBinding;
import com.elnera.multimeter.ut219pv.model.UT219pvTestDataModel;
import com.elnera.multimeter.ut219pv.ui.lineview.UT219pvLineChart;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

public class UT219PVRecordInfoShowView extends LinearLayout {
    private ViewRecordinfoUt219pvBinding mBinding;
    private Context mContext;
    private PicAdapter3 picAdapter2;
    private PicAdapter3 picAdapter3;
    private static final String TAG = "UT219PVRecordInfoShowView";
    private UT219pvLineChart lineChartView;
    /**
     * Data list of the current record, replaced on each setDeviceData call. Both adapters read it
     * for their row count and cells, so the table stays empty until a record with data has been
     * set.
     */
    private ArrayList<RecordTestDataBean> recordDatas;
    public UT219PVRecordInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT219PVRecordInfoShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT219PVRecordInfoShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Inflates the layout into this view and wires the chart/table toggle, both table lists and
     * their scroll sync. Every constructor calls it, so it runs once per instance.
     */
    private void initView(Context context){
        this.mContext=context;
        mBinding = ViewRecordinfoUt219pvBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Checked shows the table in place of the chart; unchecked shows the chart again.
        mBinding.changeCheck.setOnClickListener(v -> {
            if (mBinding.changeCheck.isChecked()) {
                mBinding.linechartFramelayout.setVisibility(GONE);
                mBinding.listShowView.setVisibility(VISIBLE);
            } else {
                mBinding.linechartFramelayout.setVisibility(VISIBLE);
                mBinding.listShowView.setVisibility(GONE);
            }
        });

        //表格
        picAdapter2 = new PicAdapter3(mContext, 1);
        // The type 1 adapter feeds the left list with row number and date. The type 2 adapter
        // below feeds the right list with mode, range, value and unit cells.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.tableRecyclerviewTitlelist.setLayoutManager(layoutManager);
        mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2);

        picAdapter3 = new PicAdapter3(mContext, 2);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.tableRecyclerviewContentlist.setLayoutManager(layoutManager2);
        mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);
        list1Listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("LOG\u300b\u300b\u300b", "list1Listener1 newState =" + newState);
                mBinding.tableRecyclerviewContentlist.scrollTo(mBinding.tableRecyclerviewContentlist.getScrollX(), mBinding.tableRecyclerviewTitlelist.getScrollY());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The other list's listener is detached while that list is scrolled by the same dx
                // and dy. Otherwise its onScrolled would scroll this list back, and the scroll
                // would bounce between the two lists.
                mBinding.tableRecyclerviewContentlist.removeOnScrollListener(list2Listener);
                mBinding.tableRecyclerviewContentlist.scrollBy(dx, dy);
                mBinding.tableRecyclerviewContentlist.addOnScrollListener(list2Listener);
            }
        };

        list2Listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("LOG\u300b\u300b\u300b", "list1Listener2 newState =" + newState);
                mBinding.tableRecyclerviewTitlelist.scrollTo(mBinding.tableRecyclerviewTitlelist.getScrollX(), mBinding.tableRecyclerviewContentlist.getScrollY());
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same copy in the other direction: the right list moves the left list, with the
                // left list's listener off for the move.
                mBinding.tableRecyclerviewTitlelist.removeOnScrollListener(list1Listener);
                mBinding.tableRecyclerviewTitlelist.scrollBy(dx, dy);
                mBinding.tableRecyclerviewTitlelist.addOnScrollListener(list1Listener);
            }
        };
        mBinding.tableRecyclerviewTitlelist.addOnScrollListener(list1Listener);
        mBinding.tableRecyclerviewContentlist.addOnScrollListener(list2Listener);
    }
    /**
     * Kept as fields rather than locals because each listener's body removes and re-adds the other
     * one. Both are assigned before either can fire.
     */
    RecyclerView.OnScrollListener list1Listener;
    RecyclerView.OnScrollListener list2Listener;

    public void setDeviceData(RecordBean2 bean){
        // A null record leaves every view unchanged.
        if(bean != null){
            mBinding.infoTitle.setText(bean.getModel());
            mBinding.infoMoreTitle.setText(bean.getModel());
            // Stored before any branch so the adapters see the new list when they are notified
            // below.
            recordDatas = bean.getData();

            RecordTestDataBean data1 = bean.getFirstData();
            if(data1 != null){
                String FunctionName = data1.getFunction();
                // Function code of the first reading. It is -1 when the string is null or not a
                // number, because parseInt then throws and the catch keeps the default.
                int fun = -1;
                try {
                    fun = Integer.parseInt(FunctionName);
                }catch (Exception e){}

                // Type 1 is a single reading shown by showview; any other type is a continuous
                // record with a chart and a table.
                if(bean.getType() == 1){
                    //单次数据

                    mBinding.danciInfoLayout.setVisibility(View.VISIBLE);
                    mBinding.lianxuInfoLayout.setVisibility(View.GONE);
                    mBinding.showview.setDeviceData(data1);
                } else {
                    //连续测试数据
                    mBinding.linechartFramelayout.removeAllViews();
                    // Together with clearing the chart frame above, this keeps a repeated call
                    // from stacking a second chart or duplicate header cells.
                    mBinding.titleLeftLayout.removeAllViews();

                    mBinding.danciInfoLayout.setVisibility(View.GONE);
                    mBinding.lianxuInfoLayout.setVisibility(View.VISIBLE);
                    // A new chart is built on every call from the full data list and fills the
                    // frame's width.
                    lineChartView = new UT219pvLineChart(mContext);
                    lineChartView.setAllValue(bean.getData());
                    mBinding.linechartFramelayout.addView(lineChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


                    TextView tvno = new TextView(mContext);
                    tvno.setText("NO.");
                    tvno.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tvno.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    tvno.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    tvno.setGravity(Gravity.CENTER);

                    tvno.setSingleLine(true);
                    tvno.setMaxLines(1);
                    // 50dp matches the first cell width of type 1 rows, so NO. sits over the row
                    // numbers.
                    LinearLayout.LayoutParams nolayoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,50), ViewGroup.LayoutParams.WRAP_CONTENT);
                    nolayoutParams.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(tvno, nolayoutParams);

                    TextView tvTime = new TextView(mContext);
                    tvTime.setText("Date/Time");
                    tvTime.setSingleLine(true);
                    tvTime.setMaxLines(1);
                    tvTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tvTime.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    tvTime.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    tvTime.setGravity(Gravity.CENTER);
                    // 80dp matches the date cell width in type 1 rows.
                    LinearLayout.LayoutParams timelayoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,80), ViewGroup.LayoutParams.WRAP_CONTENT);
                    timelayoutParams.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(tvTime, timelayoutParams);

                    String[] lineName2;
                    // The header columns depend only on the first reading's function: an empty
                    // second display name means no aux reading, giving 4 columns instead of 7.
                    // Rows decide per reading, so a row whose function differs from the first can
                    // have a different cell count from the header.
                    String[] aux1 = UT219pvTestDataModel.getLineDisplayName(fun);
                    if(TextUtils.isEmpty(aux1[1])){
                        lineName2 = new String[]{"Mode","MainRange","MainValue","MainUnit"
                        };
                    } else {
                        lineName2 = new String[]{"Mode","MainRange","MainValue","MainUnit","Aux1Range","Aux1Value","Aux1Unit"
                        };
                    }
                    // Cleared before refilling so headers from an earlier record do not remain.
                    mBinding.titleLayout.removeAllViews();
                    for (int i = 0; i < lineName2.length; i++) {
                        String value = lineName2[i];
                        TextView tv = new TextView(mContext);
                        tv.setText(value.trim());
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        tv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                        tv.setTextColor(mContext.getColor(R.color.text_recordtitle));
                        tv.setGravity(Gravity.CENTER);
                        tv.setSingleLine(true);
                        tv.setMaxLines(1);
                        // The first column is 90dp and the rest are 80dp, the same widths type 2
                        // rows use, so headers line up with cells.
                        int width = 80;
                        if(i == 0){
                            width = 90;
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,width), ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        mBinding.titleLayout.addView(tv, layoutParams);
                    }
                    // Both adapters are refreshed because each one reads recordDatas for its
                    // count.
                    picAdapter2.notifyDataSetChanged();
                    picAdapter3.notifyDataSetChanged();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.listShowView.getLayoutParams();
                    // Height is 30dp per row plus 25dp. For example, 10 records give 10×30+25 =
                    // 325dp, and 100 records give 3025dp. Above 100 records the height is fixed at
                    // 30 rows (925dp), and the lists scroll through the rest.
                    if(recordDatas.size() > 100){
                        layoutParams.height = ImageUtil.dp2px(mContext,30)*30+ImageUtil.dp2px(mContext,25);
                    } else {
                        layoutParams.height = ImageUtil.dp2px(mContext,30)*recordDatas.size()+ImageUtil.dp2px(mContext,25);
                    }
                    mBinding.listShowView.setLayoutParams(layoutParams);
                }

            }
        }
    }

    /**
     * Adapter used for both table lists: showType 1 binds row number and date, and showType 2
     * binds mode, ranges, values and units. Both read the outer recordDatas, so their counts
     * always match.
     */
    public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {
        private Context context;
        private int showType;

        public PicAdapter3(Context context, int type) {
            this.context = context;
            showType = type;
        }

        @Override
        public LineDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, parent, false);
            return new LineDataViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(LineDataViewHolder holder, int position) {
            // With no data the holder is left unbound.
            if(recordDatas == null || recordDatas.size() < position){
                return;
            }
            // Any exception while binding is only logged, so a failing row can keep cells from its
            // previous binding.
            try {
                RecordTestDataBean data = recordDatas.get(position);

                String FunctionName = data.getFunction();
                int fun = -1;
                try {
                    fun = Integer.parseInt(FunctionName);
                }catch (Exception e){}
                
                String[] lineName2;
                if (showType == 2) {
                    // aux2_unit carries range indices as comma-separated text: the first is the
                    // main range and the second the aux1 range, each -1 when missing or not
                    // numeric. For example, "3,5" gives 3 and 5, "3" gives 3 and -1, and null or
                    // empty gives -1 and -1.
                    String str = data.getAux2_unit();
                    String[] aux2s =null ;
                    int mainRange = -1;
                    int aux1Range = -1;
                    if(!TextUtils.isEmpty(str)){
                        aux2s = str.split(",");
                        if(!TextUtils.isEmpty(aux2s[0])){
                            try {
                                mainRange = Integer.parseInt(aux2s[0]);
                            }catch (Exception e){
                            }
                        }
                        if(aux2s.length > 1 && !TextUtils.isEmpty(aux2s[1])){
                            try {
                                aux1Range = Integer.parseInt(aux2s[1]);
                            }catch (Exception e){}
                        }
                    }

                    // Same test as the header: an empty second display name means no aux values,
                    // so only 4 cells are built.
                    String[] aux1 = UT219pvTestDataModel.getLineDisplayName(fun);
                    if(TextUtils.isEmpty(aux1[1])){
                        lineName2 = new String[]{UT219pvTestDataModel.getFunName(fun),
                                UT219pvTestDataModel.getRangeName(aux1[0],mainRange), data.getValue(), data.getUnit()};
                    } else {
                        lineName2 = new String[]{UT219pvTestDataModel.getFunName(fun),
                                UT219pvTestDataModel.getRangeName(aux1[0],mainRange), data.getValue(), data.getUnit(),
                                UT219pvTestDataModel.getRangeName(aux1[1],aux1Range), data.getAux1_value(), data.getAux1_unit()};
                    }
                } else {
                    // position+1 is computed before joining with the empty string, so position 0
                    // shows "1".
                    lineName2 = new String[]{position+1+"" , data.getRecordDateString()
                    };
                }
                // Holders are recycled, so the old cells are removed before new ones are added.
                holder.contentLayout.removeAllViews();
                for (int i = 0; i < lineName2.length; i++) {
                    String title = lineName2[i];
                    // A null value gets no cell, so the cells after it shift left under the
                    // headers.
                    if(title != null) {
                        TextView tv = new TextView(mContext);
                        tv.setText(title.trim());
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        tv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                        tv.setTextColor(mContext.getColor(R.color.text_recordtitle));
                        tv.setGravity(Gravity.CENTER);
                        tv.setSingleLine(true);
                        tv.setMaxLines(1);
                        int width = 80;
                        // The first column is 90dp in the content list (mode) and 50dp in the
                        // title list (row number), matching the headers built in setDeviceData.
                        if(i == 0)
                            width = showType == 2? 90 : 50;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,width), ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        holder.contentLayout.addView(tv, layoutParams);
                    }
                }
            } catch (Exception e) {
                LogUtils.eTag(TAG,e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Both adapters return the same count, which keeps the left and right lists matched
            // row for row.
            return recordDatas == null ? 0 : recordDatas.size();
        }
    }
    /**
     * Holds the item's content_layout, which onBindViewHolder empties and refills with one
     * TextView per cell.
     */
    public class LineDataViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        public LineDataViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.content_layout);
        }
    }


}
