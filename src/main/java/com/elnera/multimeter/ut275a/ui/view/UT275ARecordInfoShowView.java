/*
 * Shows the details of one saved RecordBean2. Type 1 shows a single value. Any other type shows a
 * chart and a table, with a check box switching between them. The table has a fixed left column of
 * row numbers and dates and a right part whose headers come from UT275AExportManager, based on the
 * first entry's flag. Two PicAdapter3 instances draw the rows of both parts from the shared
 * recordDatas list. That list is set in setDeviceData before the adapters are notified.
 */
package com.elnera.multimeter.ut275a.ui.view;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewRecordinfoUt275Binding;
import com.elnera.multimeter.ut275a.manager.UT275AExportManager;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

public class UT275ARecordInfoShowView  extends LinearLayout {
    private Context mContext;
    private ViewRecordinfoUt275Binding mBinding;
    /**
     * picAdapter2 draws the left number/date cells (showType 1), and picAdapter3 draws the content
     * cells (showType 2).
     */
    private PicAdapter3 picAdapter2,picAdapter3;
    /**
     * The record entries both adapters read from. It is null until setDeviceData runs, and
     * getItemCount then reports 0.
     */
    private ArrayList<RecordTestDataBean> recordDatas;
    private static final String TAG = "UT275ARecordInfoShowView";

    public UT275ARecordInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT275ARecordInfoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT275ARecordInfoShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        mContext = context;
        mBinding = ViewRecordinfoUt275Binding.inflate(LayoutInflater.from(getContext()), this, true);
        // Checked shows the list table and hides the chart; unchecked does the reverse.
        mBinding.changeCheck.setOnClickListener(v -> {
            if (mBinding.changeCheck.isChecked()) {
                mBinding.chartShowView.setVisibility(GONE);
                mBinding.listShowView.setVisibility(VISIBLE);
            } else {
                mBinding.chartShowView.setVisibility(VISIBLE);
                mBinding.listShowView.setVisibility(GONE);
            }
        });

        picAdapter2 =new PicAdapter3(mContext, 1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewTitlelist.setLayoutManager(layoutManager2);
        mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2 );

        picAdapter3 =new PicAdapter3(mContext,2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewContentlist.setLayoutManager(layoutManager3);
        mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);
        // With nested scrolling off, the lists move with the surrounding scroll container instead
        // of scrolling on their own.
        mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
        mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);
    }

    /**
     * A null record leaves the view unchanged. Both title views show the record's model.
     */
    public void setDeviceData(RecordBean2 recordBean2) {
        if (recordBean2 != null) {
            mBinding.infoTitle.setText(recordBean2.getModel());
            mBinding.infoMoreTitle.setText(recordBean2.getModel());
            recordDatas=recordBean2.getData();
            RecordTestDataBean bean=recordBean2.getFirstData();
            // Type 1 is a single reading. Only the value view is filled, and only when a first
            // entry exists.
            if(recordBean2.getType()==1){
                mBinding.danciInfoLayout.setVisibility(VISIBLE);
                mBinding.lianxuInfoLayout.setVisibility(GONE);
                if(bean!=null) {
                    mBinding.valueShowview.setRecordData(bean);
                }
            }else{
                // The left header is cleared first, so repeated calls do not stack duplicate NO.
                // and Date/Time cells.
                mBinding.titleLeftLayout.removeAllViews();
                mBinding.danciInfoLayout.setVisibility(GONE);
                mBinding.lianxuInfoLayout.setVisibility(VISIBLE);
                mBinding.chartShowView.setAllValue(recordBean2.getData());
                //增加Title
                if(bean!=null) {
                    // Header cells are built only when a first entry exists. Their 50 dp and 80 dp
                    // widths match the first two cells of each left-column row.
                    TextView tv = new TextView(mContext);
                    tv.setText("NO.");
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    tv.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    tv.setGravity(Gravity.CENTER);
                    tv.setSingleLine(true);
                    tv.setMaxLines(1);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 50), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(tv, layoutParams);

                    TextView tv2 = new TextView(mContext);
                    tv2.setText("Date/Time");
                    tv2.setSingleLine(true);
                    tv2.setMaxLines(1);
                    tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tv2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    tv2.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    tv2.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams2.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(tv2, layoutParams2);
                    String flag=bean.getFlag();
                    int displayValue=-1;
                    try {
                        byte[] data= ByteUtils.stringToBytes(flag);
                        displayValue=data[0];
                    } catch (Exception e) {
                    }
                    // Headers for the right part are taken from the first entry's flag alone, so
                    // every row shares one column layout.
                    String[] titles = new UT275AExportManager().getTitleTabs(flag);
                    if (titles != null) {
                        // Old headers are removed only when new titles were returned, so a null
                        // result keeps the previous headers.
                        mBinding.titleLayout.removeAllViews();
                        for (int i = 0; i < titles.length; i++) {
                            String value = titles[i];
                            TextView tv3 = new TextView(mContext);
                            tv3.setText(value.trim());
                            tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            tv3.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                            tv3.setTextColor(mContext.getColor(R.color.text_recordtitle));
                            tv3.setGravity(Gravity.CENTER);
                            tv3.setSingleLine(true);
                            tv3.setMaxLines(1);
                            int width = 0;
                            // The first header is 50 dp and the rest 80 dp, the same widths
                            // onBindViewHolder gives row cells, so headers and columns line up.
                            if (i == 0) {
                                width = 50;
                            } else {
                                width = 80;
                            }
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, width), ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams3.gravity = Gravity.CENTER;
                            mBinding.titleLayout.addView(tv3, layoutParams3);
                        }
                    }
                }
                // Rebinds the number/date rows and the content rows against the new recordDatas.
                picAdapter2.notifyDataSetChanged();
                picAdapter3.notifyDataSetChanged();
                //设置ViewGroup的高度
                ConstraintLayout.LayoutParams layoutParams4=(ConstraintLayout.LayoutParams)mBinding.tableContentlistScrollview.getLayoutParams();
                // Sizes the scroll area to fit every row without an inner scroll: 30 dp per record
                // plus 25 dp. For example, 4 records give dp2px(30)·4 + dp2px(25), which is 145 dp
                // in pixels.
                layoutParams4.height=ImageUtil.dp2px(mContext,30)*recordDatas.size()+ImageUtil.dp2px(mContext,25);
                mBinding.tableContentlistScrollview.setLayoutParams(layoutParams4);

            }
        }
    }
    /**
     * 创建Adapter
     */
    public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {
        /**
         * Inflater context for row layouts. The cell TextViews are built from the outer view's
         * mContext.
         */
        private Context context;
        /**
         * Selects the row content: 2 gives the content cells, and any other value gives the row
         * number and the date.
         */
        private int showType=0;//1:表示左边数据的titile ,2:右边Content

        public PicAdapter3(Context context,int showType) {
            this.context = context;
            this.showType=showType;
        }

        @Override
        public LineDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is one item_recordinfo_singlevalue layout whose content_layout receives the
            // cells built in onBindViewHolder.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, parent, false);
            return new LineDataViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LineDataViewHolder holder, int position) {
            if(recordDatas!=null&&recordDatas.size()>=position) {
                try {
                    RecordTestDataBean bean=recordDatas.get(position);
                    String flag=bean.getFlag();
                    int displayValue=-1;
                    try {
                        byte[] data= ByteUtils.stringToBytes(flag);
                        displayValue=data[0];
                    } catch (Exception e) {
                    }
                    String[] titles=null;
                    // For position 0 the left adapter shows "1" and the entry's date string. The
                    // right adapter shows whatever getContentTabs returns for that entry.
                    if(showType==2) {
                         titles =  new UT275AExportManager().getContentTabs(bean);
                    }else{
                        titles = new String[]{(position + 1) + "", bean.getRecordDateString()};
                    }
                    if (titles != null) {
                        // Rows are recycled, so cells from the previous binding are removed before
                        // new ones are added.
                        holder.contentLayout.removeAllViews();
                        for (int i = 0; i < titles.length; i++) {
                            String value = titles[i];
                            // A null title adds no cell. Widths still follow the title's index, so
                            // the first title gets 50 dp and all later ones 80 dp.
                            if (value == null) {
                                continue;
                            }
                            TextView tv3 = new TextView(mContext);
                            tv3.setText(value.trim());
                            tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            tv3.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                            tv3.setTextColor(mContext.getColor(R.color.text_recordtitle));
                            tv3.setGravity(Gravity.CENTER);
                            tv3.setSingleLine(true);
                            tv3.setMaxLines(1);
                            int width = 0;
                            if (i == 0) {
                                width = 50;
                            } else {
                                width = 80;
                            }
                            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, width), ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams3.gravity = Gravity.CENTER;
                            holder.contentLayout.addView(tv3, layoutParams3);
                        }
                    }

                } catch (Exception e) {
                    // Any failure while binding a row is logged and that row is left as it is,
                    // instead of stopping the list.
                    LogUtils.eTag(TAG, e.getMessage());
                }
            }
        }

        @Override
        public int getItemCount() {
            // Both adapters report the same count, so the left and right rows stay paired by
            // position.
            if (recordDatas == null) {
                return 0;
            } else {
                return recordDatas.size();
            }
        }
    }
    public class LineDataViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;

        public LineDataViewHolder(View itemView) {
            super(itemView);
            contentLayout=itemView.findViewById(R.id.content_layout);
        }
    }
}
