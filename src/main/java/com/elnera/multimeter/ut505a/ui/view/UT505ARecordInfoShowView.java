/*
 * Shows one saved UT505A record set either as a single reading or as a chart plus a two-part
 * table. setDeviceData stores the record list in a field that both inner adapters read. It then
 * converts the first record's flag to a byte and uses it to choose the reading view, the chart
 * class and the table header columns. One adapter fills the left block with row number and date,
 * and the other fills the value columns, where each row rebuilds its cells from its own record's
 * flag. Header and row cells share widths of 50dp for the first cell and 80dp for the rest so
 * columns line up, and the change checkbox switches between chart and table.
 */
package com.elnera.multimeter.ut505a.ui.view;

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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewRecordinfoUt505aBinding;
import com.elnera.multimeter.ut505a.ui.lineview.UT505aChartView;
import com.elnera.multimeter.ut505a.ui.lineview.UT505aIrLineChart;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

public class UT505ARecordInfoShowView extends LinearLayout {
    private static final String TAG = "UT513RecordInfoShowView";
    
    private Context mContext;
    private ViewRecordinfoUt505aBinding mBinding;
    /**
     * Set by setDeviceData and read directly by both adapters for their counts and bindings; while
     * it is null both lists report zero rows.
     */
    private ArrayList<RecordTestDataBean> recordDatas;
    /**
     * Adapter in number/date mode (showType 1) for the left title list; picAdapter3 below uses
     * showType 2 for the value columns.
     */
    private PicAdapter3 picAdapter2;
    
    /**
     * Latest chart built by setDeviceData; a new one replaces it for every continuous record set
     * rather than being reused.
     */
    private UT505aChartView lineChartView;
    private UT505aIrLineChart irLineChartView;
    private PicAdapter3 picAdapter3;

    public UT505ARecordInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT505ARecordInfoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT505ARecordInfoShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.mContext = context;
        mBinding = ViewRecordinfoUt505aBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Checked shows the table and hides the chart frame; unchecked shows the chart and hides
        // the table.
        mBinding.changeCheck.setOnClickListener(v -> {
            if(mBinding.changeCheck.isChecked()){
                mBinding.linechartFramelayout.setVisibility(View.GONE);
                mBinding.listShowView.setVisibility(View.VISIBLE);
            }else{
                mBinding.linechartFramelayout.setVisibility(View.VISIBLE);
                mBinding.listShowView.setVisibility(View.GONE);
            }
        });


        // Each list has its own vertical layout manager and both read the same data field; only
        // showType differs, deciding whether a row shows number and date or measured values.
        picAdapter2 = new PicAdapter3(mContext,1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewTitlelist.setLayoutManager(linearLayoutManager);
        mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2);

        picAdapter3 = new PicAdapter3(mContext,2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewContentlist.setLayoutManager(linearLayoutManager2);
        mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);
        // With nested scrolling off, the lists do not scroll on their own inside the table scroll
        // view, whose height is sized below to fit every row.
        mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
        mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);

    }

    /**
     * Null input changes nothing; with no first entry only the model titles and the record list
     * are updated. Type 1 means a single reading, and any other type is treated as a continuous
     * series shown with chart and table.
     */
    public void setDeviceData(RecordBean2 ut513Bean){
        if(ut513Bean!=null){
            mBinding.infoTitle.setText(ut513Bean.getModel());
            mBinding.infoMoreTitle.setText(ut513Bean.getModel());

            recordDatas=ut513Bean.getData();
            // The first entry's flag decides the layout for the whole set, including the chart
            // class and header columns.
            RecordTestDataBean testDataBean = ut513Bean.getFirstData();

            if(testDataBean!=null){
                String flag = testDataBean.getFlag();
                // Stays -1 when the flag is missing or cannot be converted; in single mode that
                // matches no case so neither reading view changes, and in continuous mode it falls
                // into the IR chart branch and gives no header titles.
                byte flagByte =-1;
                try{
                    flagByte = ByteUtils.stringToBytes(flag)[0];
                }catch (Exception e){ }

                // Flags 0 to 5 go to the resistance view and 6 and 7 to the voltage view; either
                // view receives only the first entry.
                if (ut513Bean.getType() == 1) {//单次
                    mBinding.danciInfoLayout.setVisibility(View.VISIBLE);
                    mBinding.lianxuInfoLayout.setVisibility(View.GONE);
                    //只有1个值
                    switch (flagByte) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            mBinding.vShowview.setVisibility(View.GONE);
                            mBinding.irShowview.setVisibility(View.VISIBLE);
                            mBinding.irShowview.setDeviceData(testDataBean);
                            break;
                        case 6:
                        case 7:
                            mBinding.irShowview.setVisibility(View.GONE);
                            mBinding.vShowview.setVisibility(View.VISIBLE);
                            mBinding.vShowview.setDeviceData(testDataBean);
                            break;
                    }
                }else{
                    // Both containers are cleared first because this method can run again for
                    // another record set, and the chart and the fixed left headers are added anew
                    // each time.
                    mBinding.linechartFramelayout.removeAllViews();
                    mBinding.titleLeftLayout.removeAllViews();
                    mBinding.danciInfoLayout.setVisibility(View.GONE);
                    mBinding.lianxuInfoLayout.setVisibility(View.VISIBLE);
                    // Flags 6 and up get the voltage chart at a fixed 180dp height; lower flags,
                    // including the -1 fallback, get the IR chart filling the frame. Both charts
                    // receive the full data list.
                    if(flagByte>=6){
                        lineChartView = new UT505aChartView(mContext);
                        lineChartView.setAllValue(ut513Bean.getData());
                        mBinding.linechartFramelayout.addView(lineChartView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,(int) Utils.convertDpToPixel(180)));
                    }else{
                        irLineChartView = new UT505aIrLineChart(mContext);
                        irLineChartView.setAllValue(ut513Bean.getData());
                        mBinding.linechartFramelayout.addView(irLineChartView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                    }

                    //图表底部表格title
                    TextView textView0 = new TextView(mContext);
                    textView0.setText("NO.");
                    textView0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView0.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    textView0.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    textView0.setGravity(Gravity.CENTER);
                    textView0.setSingleLine(true);
                    textView0.setMaxLines(1);
                    // The 50dp and 80dp widths match the first two cells of each showType 1 row,
                    // so the NO. and Date/Time headers sit over their columns.
                    LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 50), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams0.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(textView0,layoutParams0);

                    TextView textView1 = new TextView(mContext);
                    textView1.setText("Date/Time");
                    textView1.setSingleLine(true);
                    textView1.setMaxLines(1);
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView1.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    textView1.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    textView1.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams1 =  new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(textView1,layoutParams1);

                    // Each title list must have the same length and order as the values array the
                    // content adapter builds for the same flag, or headers and cells drift apart.
                    // For flag 2 the first entry's status picks PI when it is "2" and DAR
                    // otherwise.
                    String[] titles=null;
                    switch (flagByte) {
                        case 0:
                            titles=new String[]{"Mode","RES","Vset","Vout"};
                            break;
                        case 1:
                            titles=new String[]{"Mode","RES","Time-set","Vset","Vout"};
                            break;
                        case 2:
                            if(testDataBean.getDar_pi_status().equals("2")){
                                titles=new String[]{"Mode","RES1","RES2","PI","Time1-set","Time2-set","Vset","Vout"};
                            }else{
                                titles=new String[]{"Mode","RES1","RES2","DAR","Time1-set","Time2-set","Vset","Vout"};
                            }
                            break;
                        case 3:
                            titles=new String[]{"Mode","RES-COMP","RES","Result","Vset","Vout"};
                            break;
                        case 4:
                            titles=new String[]{"Mode","RES-COMP","RES","Result","Time-set","Vset","Vout"};
                            break;
                        case 5:
                            titles=new String[]{"Mode","RES","Vout"};
                            break;
                        case 6://V
                        case 7://V
                            titles=new String[]{"Mode","VOLT"};
                            break;
                    }

                    // A flag outside 0 to 7 leaves titles null, so the header row is not rebuilt.
                    if(titles!=null){
                        mBinding.titleLayout.removeAllViews();
                        // 循环添加每个标题
                        for (int i = 0; i < titles.length; i++) {
                            String title = titles[i];
                            TextView textView = new TextView(mContext);
                            textView.setText(title.trim());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                            textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
                            textView.setGravity(Gravity.CENTER);
                            textView.setSingleLine(true);
                            textView.setMaxLines(1);

                            // The first header cell (Mode) is 50dp wide and every other one 80dp,
                            // the same widths used when binding value rows.
                            int dp = 80;
                            if(i==0){
                                dp = 50;
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, dp), ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            mBinding.titleLayout.addView(textView,layoutParams);
                        }
                    }

                    // Both the number/date list and the content list are notified here.
                    picAdapter2.notifyDataSetChanged();
                    picAdapter3.notifyDataSetChanged();
                    // The table height is set to fit all rows: 30dp per record plus 25dp, each
                    // converted to pixels separately. With 4 records that is dp2px(30) times 4
                    // plus dp2px(25), about 145dp.
                    ConstraintLayout.LayoutParams scrollLayoutParams = (ConstraintLayout.LayoutParams) mBinding.tableContentlistScrollview.getLayoutParams();
                    scrollLayoutParams.height = (int) (ImageUtil.dp2px(mContext,30)*recordDatas.size()+ImageUtil.dp2px(mContext,25));
                    mBinding.tableContentlistScrollview.setLayoutParams(scrollLayoutParams);
                }
            }
        }
    }

    /**
     * Binds one record per row by creating TextViews at bind time; showType 1 gives number and
     * date cells, and 2 gives value cells chosen by that record's own flag.
     */
    public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {
        private Context context;
        private int showType=1;

        public PicAdapter3(Context context, int showType) {
            this.context = context;
            this.showType=showType;
        }

        @NonNull
        @Override
        public LineDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, parent, false);
            return new LineDataViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LineDataViewHolder holder, int position) {
            if(recordDatas==null||recordDatas.size()<position){
                return;
            }
            // Any exception while reading the record or building cells is caught at the end and
            // logged under TAG, so a bad record leaves its row as it was instead of stopping the
            // list.
            try {
                RecordTestDataBean recordTestBean = recordDatas.get(position);

                // Each row converts its own record's flag, so rows in one set can show different
                // column sets; a flag that cannot be converted stays -1, matches no case and
                // leaves values null, so the cells are not rebuilt.
                String flag = recordTestBean.getFlag();
                byte flagByte =-1;
                try{
                    flagByte = ByteUtils.stringToBytes(flag)[0];
                }catch (Exception e){ }

                String[] values =null;
                if(showType==2){
                    switch (flagByte) {
                        case 0:
                            // Value and unit are joined with no space, and set and output voltages
                            // get a literal V, so a set value of 500 becomes "500V".
                            values=new String[]{"IR",recordTestBean.getRes1Value()+recordTestBean.getRes1Unit(),recordTestBean.getVsetValue()+"V",
                                    recordTestBean.getVoutValue()+"V"};
                            break;
                        case 1:
                            values=new String[]{"Time",recordTestBean.getRes1Value()+recordTestBean.getRes1Unit(),
                                    recordTestBean.getTime1_set(),recordTestBean.getVsetValue()+"V",recordTestBean.getVoutValue()+"V"};
                            break;
                        case 2:
                            // Status "2" selects PI and anything else DAR; the cell order matches
                            // the flag 2 header titles chosen in setDeviceData.
                            if(recordTestBean.getDar_pi_status().equals("2")){//PI
                                values=new String[]{"PI",recordTestBean.getRes1Value()+recordTestBean.getRes1Unit(),
                                        recordTestBean.getRes2Value()+recordTestBean.getRes2Unit(),
                                        recordTestBean.getPiValue(),recordTestBean.getTime1_set(),
                                        recordTestBean.getTime2_set(),recordTestBean.getVsetValue()+"V",recordTestBean.getVoutValue()+"V"};
                            }else{//DAR
                                values=new String[]{"DAR",recordTestBean.getRes1Value()+recordTestBean.getRes1Unit(),
                                        recordTestBean.getRes2Value()+recordTestBean.getRes2Unit(),
                                        recordTestBean.getDarValue(),recordTestBean.getTime1_set(),
                                        recordTestBean.getTime2_set(),recordTestBean.getVsetValue()+"V",recordTestBean.getVoutValue()+"V"};
                            }
                            break;
                        case 3:
                            String rescomp_setvalue3 = recordTestBean.getRescomp_setvalue()+recordTestBean.getRescomp_setunit();
                            String value3 = recordTestBean.getRes1Value()+recordTestBean.getRes1Unit();
                            String compResult3 = "";
                            // Result "1" shows FAIL, "2" shows PASS, and any other value leaves
                            // the cell empty.
                            if(recordTestBean.getCompResult().equals("1")){//fail
                                compResult3 = "FAIL";
                            }else if(recordTestBean.getCompResult().equals("2")){//pass
                                compResult3 = "PASS";
                            }

                            values=new String[]{"COMP",rescomp_setvalue3,value3,compResult3,
                                    recordTestBean.getVsetValue()+"V",recordTestBean.getVoutValue()+"V"};

                            break;
                        case 4:
                            String rescomp_setvalue = recordTestBean.getRescomp_setvalue()+recordTestBean.getRescomp_setunit();
                            String value = recordTestBean.getRes1Value()+recordTestBean.getRes1Unit();
                            String testTime = recordTestBean.getTime1_set();

                            String compResult = "";
                            if(recordTestBean.getCompResult().equals("1")){//fail
                                compResult = "FAIL";
                            }else if(recordTestBean.getCompResult().equals("2")){//pass
                                compResult = "PASS";
                            }
                            values=new String[]{"COMP",rescomp_setvalue,value,compResult,testTime,
                                    recordTestBean.getVsetValue()+"V",recordTestBean.getVoutValue()+"V"};
                            break;
                        case 5:
                            values=new String[]{"低电阻",recordTestBean.getRes1Value()+recordTestBean.getRes1Unit(),recordTestBean.getVoutValue()+"V"};
                            break;
                        case 6:
                            values=new String[]{"VDC",recordTestBean.getValue()+recordTestBean.getUnit()};
                            break;
                        case 7:
                            values=new String[]{"VAC",recordTestBean.getValue()+recordTestBean.getUnit()};
                            break;
                    }
                }else{
                    // Left block row: the 1-based row number and then the record's date text, so
                    // position 0 shows "1".
                    values=new String[]{position+1+"",recordTestBean.getRecordDateString()};
                }

                // Old cells are removed before new ones are added, so a recycled holder does not
                // keep the previous row's cells.
                if(values!=null){
                    holder.contentLayout.removeAllViews();
                    // 循环添加每个数字
                    for (int i = 0; i < values.length; i++) {
                        String value = values[i];
                        // A null value adds no cell, so later values in that row move one column
                        // to the left.
                        if(value!=null){
                            TextView textView = new TextView(mContext);
                            textView.setText(value.trim());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                            textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
                            textView.setGravity(Gravity.CENTER);
                            textView.setSingleLine(true);
                            textView.setMaxLines(1);

                            // Same widths as the header row: 50dp for the first cell and 80dp for
                            // each other one.
                            int dp = 80;
                            if(i==0){
                                dp = 50;
                            }
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, dp), ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            holder.contentLayout.addView(textView,layoutParams);
                        }
                    }
                }

            } catch (Exception e) {
                LogUtils.eTag(TAG,e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Both adapters count from the same field, so the title and content lists always have
            // the same number of rows.
            return recordDatas == null ? 0 : recordDatas.size();
        }
    }

    public class LineDataViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row container that onBindViewHolder clears and refills with one TextView per cell.
         */
        LinearLayout contentLayout;

        public LineDataViewHolder(View itemView) {
            super(itemView);
            contentLayout= itemView.findViewById(R.id.content_layout);
        }
    }

}
