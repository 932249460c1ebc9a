/*
 * Shows one stored record set for a device, either as a single reading or as a continuous series
 * with a line chart and a two-part table. setDeviceData keeps the record list in recordDatas. By
 * the set's type, it fills either the single-reading panel from the first record, or the chart,
 * the table headers and the table height. Two PicAdapter3 instances read the shared recordDatas:
 * one draws the left part of each table row (number and date), the other the measurement columns
 * supplied by UT251cExportManager. A check control switches the continuous view between chart and
 * table.
 */
package com.elnera.multimeter.ut251c.ui.view;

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
import com.elnera.multimeter.databinding.ViewRecordinfoUt251cBinding;
import com.elnera.multimeter.ut251c.manager.UT251cExportManager;
import com.elnera.multimeter.ut251c.ui.lineview.UT251cLineChart;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

public class UT251cRecordInfoShowView extends LinearLayout {

    private static final String TAG = "UT251cRecordInfoShowView";

    /**
     * Draws the measurement columns of each table row, using show type 2.
     */
    private PicAdapter3 contentAdapter;
    /**
     * Draws the left row-number and date columns, using show type 1.
     */
    private PicAdapter3 titleAdapter;
    private UT251cLineChart lineChartView;

    private ViewRecordinfoUt251cBinding mBinding;
    private Context mContext;
    /**
     * Records shared by both adapters; getItemCount returns 0 while this is null.
     */
    private ArrayList<RecordTestDataBean> recordDatas;

    public UT251cRecordInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT251cRecordInfoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT251cRecordInfoShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Called by every constructor; inflates the binding, wires the chart/table toggle and sets up
     * both table lists.
     */
    private void initView(Context context){
        mContext = context;
        mBinding = ViewRecordinfoUt251cBinding.inflate(LayoutInflater.from(getContext()),this,true);

        mBinding.changeCheck.setOnClickListener((view)->{
            // Checked shows the table and hides the chart; unchecked shows the chart and hides the
            // table.
            if (mBinding.changeCheck.isChecked()){
                mBinding.linechartFramelayout.setVisibility(GONE);
                mBinding.listShowView.setVisibility(VISIBLE);

            } else {
                mBinding.linechartFramelayout.setVisibility(VISIBLE);
                mBinding.listShowView.setVisibility(GONE);
            }
        });


        this.titleAdapter = new PicAdapter3(this.mContext,1);
        LinearLayoutManager langLayoutManager = new LinearLayoutManager (mContext ,LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewTitlelist.setLayoutManager(langLayoutManager);
        mBinding.tableRecyclerviewTitlelist.setAdapter(titleAdapter);

        this.contentAdapter = new PicAdapter3(this.mContext,2);
        LinearLayoutManager langLayoutManager2 = new LinearLayoutManager (mContext ,LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewContentlist.setLayoutManager(langLayoutManager2);
        mBinding.tableRecyclerviewContentlist.setAdapter(contentAdapter);

        // Nested scrolling is disabled on both lists, and setDeviceData later sizes their
        // container to hold every row.
        mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
        mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);
    }



    /**
     * Null input leaves the view unchanged. recordDatas is replaced before the first-record check,
     * so the adapters see the new list even when the method returns early.
     */
    public void setDeviceData(RecordBean2 deviceData){
        if (deviceData==null){
            return;
        }

        mBinding.infoTitle.setText(deviceData.getModel());
        mBinding.infoMoreTitle.setText(deviceData.getModel());

        recordDatas = deviceData.getData();

        RecordTestDataBean dataBean = deviceData.getFirstData();

        if (dataBean==null){
            return;
        }
        // Type 1 is the single-reading layout, filled from the first record alone; any other type
        // uses the continuous layout and hides the single panel.
        if ( deviceData.getType()==1){
            mBinding.danciInfoLayout.setVisibility(VISIBLE);
            mBinding.lianxuInfoLayout.setVisibility(GONE);
            mBinding.valueShowview.setRecordData(dataBean);
        } else {
            // The old chart and left headers are removed first, so a repeated call rebuilds them
            // instead of adding a second copy.
            mBinding.linechartFramelayout.removeAllViews();
            mBinding.titleLeftLayout.removeAllViews();
            mBinding.danciInfoLayout.setVisibility(GONE);
            mBinding.lianxuInfoLayout.setVisibility(VISIBLE);
            lineChartView = new UT251cLineChart(mContext);
            lineChartView.setAllValue(deviceData.getData());
            // The chart fills the width and is 180 dp tall, converted to pixels.
            mBinding.linechartFramelayout.addView(lineChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixel((float) 180)));



            TextView titleText = new TextView(mContext);


            titleText.setText("NO.");

            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            Typeface typeFaceTTF = Typeface.create("sans-serif", Typeface.NORMAL);
            titleText.setTypeface ( typeFaceTTF);


            titleText.setTextColor(mContext.getColor(R.color.text_recordtitle));
            titleText.setGravity(Gravity.CENTER);
            titleText.setSingleLine(true);
            titleText.setMaxLines(1);
            // The left headers use the same widths as the title adapter's cells, 50 dp for the
            // number and 80 dp for the date, so each header sits over its column.
            LinearLayout.LayoutParams valueViewLayout = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,50), LayoutParams.WRAP_CONTENT);
            valueViewLayout.gravity = Gravity.CENTER;
            mBinding.titleLeftLayout.addView(titleText,valueViewLayout);


            TextView cellText = new TextView(mContext);
            cellText.setText("Date/Time");
            cellText.setSingleLine(true);
            cellText.setMaxLines(1);
            cellText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            Typeface typeFaceTTF2 = Typeface.create("sans-serif", Typeface.NORMAL);
            cellText.setTypeface ( typeFaceTTF2);


            cellText.setTextColor(mContext.getColor(R.color.text_recordtitle));
            cellText.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams valueViewLayout2 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,80), LayoutParams.WRAP_CONTENT);
            valueViewLayout2.gravity = Gravity.CENTER;
            mBinding.titleLeftLayout.addView(cellText,valueViewLayout2);



            // Column headers come from the first record's flag alone, and every row is drawn under
            // them.
            String flag = dataBean.getFlag();

            UT251cExportManager exportManager = new UT251cExportManager();
            String[] titleTabStrings = exportManager.getTitleTabs(flag);
            if (titleTabStrings!=null){
                // The right headers are cleared only when new ones exist; if getTitleTabs returns
                // null, the previous headers stay.
                mBinding.titleLayout.removeAllViews();
                for (int i=0;i<titleTabStrings.length;i++){

                    String tag = titleTabStrings[i];

                    TextView titleText3 = new TextView(mContext);
                    titleText3.setText(tag.trim());
                    titleText3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    Typeface typeFaceTTF3 = Typeface.create("sans-serif", Typeface.NORMAL);
                    titleText3.setTypeface ( typeFaceTTF3);


                    titleText3.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    titleText3.setGravity(Gravity.CENTER);
                    titleText3.setSingleLine(true);
                    titleText3.setMaxLines(1);
                    LinearLayout.LayoutParams valueViewLayout3;
                    // The first measurement column is 50 dp wide and the rest are 80 dp, matching
                    // the cell widths set in onBindViewHolder.
                    if (i==0){
                         valueViewLayout3 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,50), LayoutParams.WRAP_CONTENT);
                    } else {
                        valueViewLayout3 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,80), LayoutParams.WRAP_CONTENT);
                    }

                    valueViewLayout3.gravity = Gravity.CENTER;
                    mBinding.titleLayout.addView(titleText3,valueViewLayout3);

                }

            }

            // Both adapters redraw from the new recordDatas.
            contentAdapter.notifyDataSetChanged();
            titleAdapter.notifyDataSetChanged();

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.tableContentlistScrollview.getLayoutParams();


            // The table height is sized to hold every record at 30 dp each plus 25 dp, with each
            // term converted to pixels separately; for example, 10 records give 325 dp.
            layoutParams.height = (ImageUtil.dp2px(mContext,30)*recordDatas.size() + ImageUtil.dp2px(mContext,25));

            mBinding.tableContentlistScrollview.setLayoutParams(layoutParams);





        }


    }

    /**
     * Renders one table row per record as a line of text cells built in code; show type 2 gives
     * the measurement columns, and any other value gives the row number and date.
     */
    public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {
        private Context context;
        private int showType;


        public PicAdapter3(Context _context, int _showType) {
            this.context = _context;
            this.showType = _showType;

        }

        @Override
        public LineDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same item layout, and its content_layout is filled at bind
            // time.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, parent, false);
            return new LineDataViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(LineDataViewHolder holder, int position) {

            if (recordDatas==null || recordDatas.size()<position){
                return;
            }

            try {
                // The whole bind is wrapped, so a failing record only logs its message and leaves
                // its row partly or wholly empty instead of stopping the list.
                RecordTestDataBean deviceData = recordDatas.get(position);


                String flagString = deviceData.getFlag();
                byte[] flag = null;
                try {
                    flag = ByteUtils.stringToBytes(flagString);
                    byte byte_main = flag[0];
                    byte byte_aux = flag[1];
                } catch (Exception e){

                }


                String[] contentTabStrings;
                if (this.showType==2){
                     contentTabStrings = new UT251cExportManager().getContentTabs(deviceData);
                } else {
                    contentTabStrings = new String[2];
                    // Row numbers are one-based: position 0 shows "1".
                    contentTabStrings[0] = (position+1)+"";
                    contentTabStrings[1] = deviceData.getRecordDateString();

                }

                if (contentTabStrings!=null){
                    // Holders are reused, so cells from a previously bound record are removed
                    // before new ones are added.
                    holder.contentLayout.removeAllViews();
                    for (int i=0;i<contentTabStrings.length;i++){

                        String tag = contentTabStrings[i];
                        // A null entry gets no cell. Widths follow the original index i rather
                        // than the number of cells added, so if entry 0 is null, no cell gets the
                        // 50 dp width.
                        if (tag==null){
                            continue;
                        }

                        TextView titleText = new TextView(mContext);
                        titleText.setText(tag.trim());
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        Typeface typeFaceTTF = Typeface.create("sans-serif", Typeface.NORMAL);
                        titleText.setTypeface ( typeFaceTTF);


                        titleText.setTextColor(mContext.getColor(R.color.text_recordtitle));
                        titleText.setGravity(Gravity.CENTER);
                        titleText.setSingleLine(true);
                        titleText.setMaxLines(1);
                        LinearLayout.LayoutParams valueViewLayout;
                        if (i==0){
                             valueViewLayout = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,50), LayoutParams.WRAP_CONTENT);
                        } else {
                            valueViewLayout = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext,80), LayoutParams.WRAP_CONTENT);
                        }

                        valueViewLayout.gravity = Gravity.CENTER;
                        holder.contentLayout.addView(titleText,valueViewLayout);

                    }
                }




            }catch (Exception e){
                // Only the exception message is logged, under this view's tag.
                LogUtils.eTag(TAG, e.getMessage());

            }




        }

        @Override
        public int getItemCount() {
            if (recordDatas == null) return 0;
            return recordDatas.size();
        }

    }

    /**
     * Holds the container that the adapter fills with text cells.
     */
    public class LineDataViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;

        public LineDataViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
        }

    }


}
