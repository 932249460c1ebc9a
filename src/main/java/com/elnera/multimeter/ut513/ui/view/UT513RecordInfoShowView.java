/*
 * Shows one saved record as either a single-result panel or a chart plus a two-part table.
 * setDeviceData fills the model headers and stores the record's readings in recordDatas. When the
 * record type is 1, it shows one result panel chosen by the first reading's mode byte. Any other
 * type feeds the whole list to the chart and builds the table header rows. The table is two
 * RecyclerViews fed by PicAdapter3 instances that both read recordDatas. The left list shows the
 * row number and time; the right list shows the columns for the row's mode. A checkbox switches
 * between the chart and the table.
 */
package com.elnera.multimeter.ut513.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewRecordinfoUt513cBinding;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

public class UT513RecordInfoShowView extends LinearLayout {
    private static final String TAG = "UT513RecordInfoShowView";

    private Context mContext;
    private PicAdapter3 picAdapter3;
    /**
     * Readings of the record currently shown. Both adapters read this field directly, so
     * setDeviceData must assign it before the adapters are notified.
     */
    private ArrayList<RecordTestDataBean> recordDatas;


    /**
     * Feeds the left list, which holds the row number and date of each reading.
     */
    private PicAdapter3 picAdapter2;

    public UT513RecordInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT513RecordInfoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT513RecordInfoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



    private ViewRecordinfoUt513cBinding mBinding;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Inflates the layout as a child of this view, wires the chart/table toggle and attaches the
     * two adapters. Both adapters start empty because recordDatas is still null.
     */
    private void initView(Context context) {
        this.mContext = context;

        mBinding = ViewRecordinfoUt513cBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // A checked box shows the table and hides the chart. An unchecked box does the reverse.
        mBinding.changeCheck.setOnClickListener(v -> {
            if(mBinding.changeCheck.isChecked()){
                mBinding.chartShowView.setVisibility(GONE);
                mBinding.listShowView.setVisibility(VISIBLE);
            }else{
                mBinding.chartShowView.setVisibility(VISIBLE);
                mBinding.listShowView.setVisibility(GONE);
            }
        });

        // Type 1 gives the number/date column. The content adapter below gets type 2, the per-mode
        // measurement columns.
        picAdapter2  = new PicAdapter3(this.mContext,1);
        LinearLayoutManager linearLayout2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.tableRecyclerviewTitlelist.setLayoutManager(linearLayout2);
        mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2);

        picAdapter3 = new PicAdapter3(this.mContext,2);
        LinearLayoutManager linearLayout3 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.tableRecyclerviewContentlist.setLayoutManager(linearLayout3);
        mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);

        // Neither list scrolls on its own; both live inside tableContentlistScrollview, whose
        // height is set in setDeviceData.
        mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
        mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);

    }

    /**
     * A null record is ignored. Type 1 shows a single result; any other type fills the chart and
     * table. For a series, the header columns come only from the first reading's mode, while each
     * row's cells come from that row's own flag.
     */
    public void setDeviceData(RecordBean2 data) {
        if(data!=null){
            mBinding.infoTitle.setText(data.getModel());
            mBinding.infoMoreTitle.setText(data.getModel());
            recordDatas = data.getData();
            RecordTestDataBean testDataBean = data.getFirstData();
            // getFirstData may be null, in which case type 1 shows only the model titles and no
            // result panel.
            if(data.getType()==1){
                mBinding.danciInfoLayout.setVisibility(VISIBLE);
                mBinding.lianxuInfoLayout.setVisibility(GONE);

                if(testDataBean!=null){
                    String flag = testDataBean.getFlag();
                    // Stays at 255, which as a byte is -1 and matches no case. This happens when
                    // the flag cannot be converted or yields no bytes, because the exception is
                    // swallowed.
                    byte fun = (byte) 255;
                    try {
                        byte[] funBytes = ByteUtils.stringToBytes(flag);
                        fun = funBytes[0];
                    } catch (Exception e) {
                    }
                    // Modes 0 to 4 share the insulation-resistance panel, 5 uses the capacitance
                    // panel and 6 the voltage panel. Any other value leaves the panels' visibility
                    // as it was.
                    switch (fun){
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            mBinding.vShowview.setVisibility(GONE);
                            mBinding.irShowview.setVisibility(VISIBLE);
                            mBinding.capShowview.setVisibility(GONE);
                            mBinding.irShowview.setDeviceData(testDataBean);
                            break;
                        case 5:
                            mBinding.vShowview.setVisibility(GONE);
                            mBinding.irShowview.setVisibility(GONE);
                            mBinding.capShowview.setVisibility(VISIBLE);
                            mBinding.capShowview.setDeviceData(testDataBean);
                            break;
                        case 6:
                            mBinding.irShowview.setVisibility(GONE);
                            mBinding.capShowview.setVisibility(GONE);
                            mBinding.vShowview.setVisibility(View.VISIBLE);
                            mBinding.vShowview.setDeviceData(testDataBean);
                            break;

                    }
                }
            }else{
                // The fixed "NO." and "Date/Time" headers are rebuilt on each call, so clearing
                // first keeps repeated calls from stacking duplicate header cells.
                mBinding.titleLeftLayout.removeAllViews();
                mBinding.danciInfoLayout.setVisibility(GONE);
                mBinding.lianxuInfoLayout.setVisibility(VISIBLE);
                // The chart receives the full list even when there is no first reading to build
                // headers from.
                mBinding.chartShowView.setAllValue(data.getData());
                if(testDataBean!=null){
                    TextView tv = new TextView(mContext);
                    tv.setText("NO.");
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    tv.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    tv.setGravity(Gravity.CENTER);
                    tv.setSingleLine(true);
                    tv.setMaxLines(1);

                    // Header cells use the same widths as the row cells built in PicAdapter3: 50dp
                    // for the first column and 80dp for the rest. This keeps headers above their
                    // values.
                    LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,50), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(tv,layoutParams);

                    TextView tv2 = new TextView(mContext);
                    tv2.setText("Date/Time");
                    tv2.setSingleLine(true);
                    tv2.setMaxLines(1);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tv2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    tv2.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    tv2.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams2 = new  LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,80), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams2.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(tv2,layoutParams2);

                    String flag = testDataBean.getFlag();
                    byte fun = (byte) 255;
                    try {
                        byte[] funBytes = ByteUtils.stringToBytes(flag);
                        fun = funBytes[0];
                    } catch (Exception e) {
                    }
                    // Each header array must list its columns in the same order and count as the
                    // matching strs array in onBindViewHolder. For example, mode 0 pairs "Mode,
                    // RES, LC, Vset, Vout, DAR, PI, Time" with "IR, res1, lc, vset, vout, dar, pi,
                    // time".
                    String[] strs2 = null;
                    switch (fun){
                        case 0:
                            strs2 = new String[]{"Mode", "RES", "LC", "Vset", "Vout", "DAR", "PI","Time"};
                            break;
                        case 1:
                            strs2 = new String[]{"Mode", "RES", "Time", "Time1-set", "LC", "Vset", "Vout"};
                            break;
                        case 2:
                            strs2 = new String[]{"Mode", "RES1", "RES2", "PI", "Time", "Time1-set", "Time2-set", "LC", "Vset", "Vout"};
                            break;
                        case 3:
                            strs2 = new String[]{"Mode", "RES1", "RES2", "DAR", "Time", "Time1-set", "Time2-set", "LC", "Vset", "Vout"};
                            break;
                        case 4:
                            strs2 = new String[]{"Mode", "RES-COMP", "RES", "Result", "LC", "Vset", "Vout"};
                            break;
                        case 5:
                            strs2 = new String[]{"Mode", "CAP", "Vset"};
                            break;
                        case 6:
                            strs2 = new String[]{"Mode", "VOLT", "AC/DC"};
                            break;

                    }

                    if(strs2!=null){
                        // Cleared only when the mode is known, so an unrecognised mode keeps
                        // whatever header row was built before.
                        mBinding.titleLayout.removeAllViews();
                        for (int j = 0; j < strs2.length; j++) {
                            String str = strs2[j];
                            TextView tv3 = new TextView(mContext);
                            tv3.setText(str.trim());
                            tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            tv3.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                            tv3.setTextColor(mContext.getColor(R.color.text_recordtitle));
                            tv3.setGravity(Gravity.CENTER);
                            tv3.setSingleLine(true);
                            tv3.setMaxLines(1);

                            LinearLayout.LayoutParams layoutParams3 = null;
                            if(j==0)
                                layoutParams3 = new  LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,50), ViewGroup.LayoutParams.WRAP_CONTENT);
                            else
                                layoutParams3 = new  LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,80), ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams3.gravity = Gravity.CENTER;
                            mBinding.titleLayout.addView(tv3,layoutParams3);
                        }
                    }

                }
                // Both the left table and the measurement-column adapter are refreshed here.
                picAdapter2.notifyDataSetChanged();
                picAdapter3.notifyDataSetChanged();

                //定高度
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.tableContentlistScrollview.getLayoutParams();
                // Sizes the container to show every row at once: 30dp per reading plus 25dp for
                // the header row. For example, 4 readings give 4 × 30 + 25 = 145dp, converted to
                // pixels by dp2px.
                layoutParams.height = ImageUtil.dp2px(mContext,30) * recordDatas.size() + ImageUtil.dp2px(mContext,25);
                mBinding.tableContentlistScrollview.setLayoutParams(layoutParams);
            }


        }
    }

    /**
     * Holds the horizontal LinearLayout that each row fills with one TextView per column.
     */
    public class LineDataViewHolder extends RecyclerView.ViewHolder{

        LinearLayout contentLayout;


        public LineDataViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.content_layout);
        }
    }

    /**
     * One class serves both lists. showType decides whether a row shows its number and date (1) or
     * its measurement values (2). Both read the outer recordDatas.
     */
    public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {
        private Context context;
        private int showType = 1;

        /**
         *
         * @param context
         * @param showType 1 标题列 2内容列
         */
        public PicAdapter3(Context context, int showType) {
            this.context = context;
            this.showType = showType;
        }


        @Override
        public LineDataViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, parent, false);
            LineDataViewHolder holder = new LineDataViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(LineDataViewHolder holder, int position) {
            if (recordDatas != null) {
                // Positions come from getItemCount, which is recordDatas.size(), so position is
                // normally below the size.
                if (recordDatas.size() < position) return;
                try {
                    RecordTestDataBean dataBean = recordDatas.get(position);
                    String flag = dataBean.getFlag();
                    byte fun = (byte) 255;
                    try {
                        byte[] funBytes = ByteUtils.stringToBytes(flag);
                        fun = funBytes[0];
                    } catch (Exception e) {
                    }
                    String[] strs = null;
                    // Each row parses its own flag, so rows with different modes get different
                    // column sets under the single header row.
                    if(showType==2){
                        String res1 = "";
                        String lc = "";
                        String res2 = "";
                        String vset = "";
                        String vout = "";
                        String pi = "";
                        String dar = "";
                        String time_minsec = "";
                        String time1_set = "";
                        String time2_set = "";
                        switch (fun){
                            case 0:
                                res1 = dataBean.getRes1Value() + dataBean.getRes1Unit();
                                lc = dataBean.getLcValue() + dataBean.getLcUnit();
                                // Set and output voltages get a literal "V" unit; the other values
                                // take the unit stored with the reading.
                                vset = dataBean.getVsetValue() + "V";
                                vout = dataBean.getVoutValue() + "V";
                                dar = dataBean.getDarValue();
                                pi = dataBean.getPiValue();
                                time_minsec = dataBean.getTime_minsec();
                                strs = new String[]{"IR", res1, lc, vset, vout, dar, pi ,time_minsec};
                                break;
                            case 1:
                                res1 = dataBean.getRes1Value() + dataBean.getRes1Unit();
                                lc = dataBean.getLcValue() + dataBean.getLcUnit();
                                vset = dataBean.getVsetValue() + "V";
                                vout = dataBean.getVoutValue() + "V";
                                time_minsec = dataBean.getTime_minsec();
                                time1_set = dataBean.getTime1_set();

                                strs = new String[]{"Time", res1, time_minsec, time1_set, lc, vset ,vout};
                                break;
                            case 2:
                                res1 = dataBean.getRes1Value() + dataBean.getRes1Unit();
                                lc = dataBean.getLcValue() + dataBean.getLcUnit();
                                vset = dataBean.getVsetValue() + "V";
                                vout = dataBean.getVoutValue() + "V";
                                res2 = dataBean.getRes2Value() + dataBean.getRes2Unit();
                                pi = dataBean.getPiValue();
                                time_minsec = dataBean.getTime_minsec();
                                time1_set = dataBean.getTime1_set();
                                time2_set = dataBean.getTime2_set();
                                strs = new String[]{"PI", res1, res2, pi, time_minsec, time1_set, time2_set ,lc, vset, vout};
                                break;
                            case 3:
                                res1 = dataBean.getRes1Value() + dataBean.getRes1Unit();
                                lc = dataBean.getLcValue() + dataBean.getLcUnit();
                                vset = dataBean.getVsetValue() + "V";
                                vout = dataBean.getVoutValue() + "V";
                                res2 = dataBean.getRes2Value() + dataBean.getRes2Unit();
                                dar = dataBean.getDarValue();
                                time_minsec = dataBean.getTime_minsec();
                                time1_set = dataBean.getTime1_set();
                                time2_set = dataBean.getTime2_set();
                                strs = new String[]{"DAR", res1, res2, dar, time_minsec, time1_set, time2_set ,lc, vset, vout};
                                break;
                            case 4:
                                String rescomp_value = dataBean.getRescomp_setvalue() + dataBean.getRescomp_setunit();
                                String res_value =  dataBean.getRes1Value() + dataBean.getRes1Unit();
                                String result ="";
                                // "1" shows FAIL, "2" shows PASS and any other value leaves the
                                // cell blank. A null result throws and is caught below.
                                if(dataBean.getCompResult().equals("1"))
                                    result = "FAIL";
                                else if(dataBean.getCompResult().equals("2"))
                                    result = "PASS";

                                lc = dataBean.getLcValue() + dataBean.getLcUnit();
                                vset = dataBean.getVsetValue() + "V";
                                vout = dataBean.getVoutValue() + "V";
                                strs = new String[]{"COMP", rescomp_value, res_value, result, lc, vset, vout};
                                break;
                            case 5:
                                // Capacitance uses the generic value/unit fields rather than the
                                // Res1 fields.
                                res1 = dataBean.getValue() + dataBean.getUnit();
                                vset = dataBean.getVsetValue() + "V";
                                strs = new String[]{"CAP", res1, vset};
                                break;
                            case 6:
                                String modelString = "";
                                // Only "1" counts as DC; every other flag value, including empty,
                                // shows AC.
                                if(dataBean.getAc_dc_flag().equals("1"))
                                    modelString = "DC";
                                else
                                    modelString = "AC";

                                res1 = dataBean.getValue() + dataBean.getUnit();
                                strs = new String[]{"VOLT", res1, modelString};
                                break;
                        }
                    }else{
                        // Numbers are 1-based: position 0 shows "1".
                        strs = new String[]{(position+1)+"", dataBean.getRecordDateString()};
                    }


                    if(strs!=null){
                        // Holders are recycled, so the cells of the previous row are removed
                        // before new ones are added.
                        holder.contentLayout.removeAllViews();

                        for (int j = 0; j <strs.length ; j++) {

                            String str = strs[j];
                            // A null entry adds no cell, so the cells after it move one column to
                            // the left of their headers.
                            if(str!=null){
                                TextView tv3 = new TextView(mContext);
                                tv3.setText(str.trim());
                                tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                tv3.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                                tv3.setTextColor(mContext.getColor(R.color.text_recordtitle));
                                tv3.setGravity(Gravity.CENTER);
                                tv3.setSingleLine(true);
                                tv3.setMaxLines(1);

                                LinearLayout.LayoutParams layoutParams3 = null;
                                if(j==0)
                                    layoutParams3 = new  LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,50), ViewGroup.LayoutParams.WRAP_CONTENT);
                                else
                                    layoutParams3 = new  LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,80), ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams3.gravity = Gravity.CENTER;
                                holder.contentLayout.addView(tv3,layoutParams3);
                            }
                        }

                    }
                } catch (Exception e) {
                    // Any exception while building the row is logged under this view's tag. The
                    // row's earlier contents stay as they were.
                    LogUtils.eTag(TAG, e.getMessage());
                }
            }

        }


        @Override
        public int getItemCount() {
            // No readings yet means an empty list, so onBindViewHolder is never called before
            // setDeviceData.
            return recordDatas==null?0:recordDatas.size();
        }
    }



}
