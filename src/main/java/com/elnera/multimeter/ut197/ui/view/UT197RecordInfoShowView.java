/*
 * Shows one saved measurement record: setDeviceData fills the inflated layout from a RecordBean2,
 * and a checkbox switches between chart and table. A record of type 1 shows a single value panel.
 * Any other type shows the continuous panel, with one chart (the kw chart when the function string
 * is "ACW"), and a table made of a left list with number and date and a right list with
 * function-specific columns. Both lists use PicAdapter3 and read the shared recordDatas field,
 * which only setDeviceData assigns, so the table stays empty until it has been called.
 */
package com.elnera.multimeter.ut197.ui.view;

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
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewRecordinfoUt197Binding;
import com.elnera.multimeter.ut197.manager.UT197ExportManager;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 我是介绍：通用记录信息展示View
 * 我主要的作用以及使用方法：通用记录信息展示View
 */
public class UT197RecordInfoShowView extends LinearLayout {
    /**
     * Tag under which onBindViewHolder logs a failed row bind.
     */
    private static final String TAG = "UT197RecordInfoShowView";
    private Context mContext;
    private ViewRecordinfoUt197Binding mBinding;
    /**
     * Adapter with showType 1 for the left table list: a 1-based number and the date for each
     * record.
     */
    private PicAdapter3 picAdapter2;
    /**
     * Adapter with showType 2 for the right table list: the content columns for each record.
     */
    private PicAdapter3 picAdapter3;
    /**
     * Records shared by the chart toggle and both adapters; null until setDeviceData runs, and
     * while null the adapters report zero items.
     */
    private ArrayList<RecordTestDataBean> recordDatas;

    /**
     * Each constructor ends in initView, so the binding and adapters exist whichever constructor
     * the inflater picks.
     */
    public UT197RecordInfoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT197RecordInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT197RecordInfoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView(Context context) {
        this.mContext = context;
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // the binding is the only handle on them.
        mBinding = ViewRecordinfoUt197Binding.inflate(LayoutInflater.from(getContext()), this, true);
        // Checked shows the table and hides both charts; unchecked shows one chart and hides the
        // table.
        mBinding.changeCheck.setOnClickListener(view -> {
            if (mBinding.changeCheck.isChecked()) {
                mBinding.chartShowView.setVisibility(View.GONE);
                mBinding.chartKwShowView.setVisibility(View.GONE);
                mBinding.listShowView.setVisibility(View.VISIBLE);
            } else {
                // The chart is chosen from the first record's function. With no records the
                // standard chart is used.
                if (recordDatas != null && !recordDatas.isEmpty()) {
                    if ("ACW".equals(recordDatas.get(0).getFunction())) {
                        mBinding.chartShowView.setVisibility(View.GONE);
                        mBinding.chartKwShowView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.chartShowView.setVisibility(View.VISIBLE);
                        mBinding.chartKwShowView.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.chartShowView.setVisibility(View.VISIBLE);
                    mBinding.chartKwShowView.setVisibility(View.GONE);
                }
                mBinding.listShowView.setVisibility(View.GONE);
            }
        });

        // Both lists use the same adapter class and differ only in showType.
        picAdapter2 = new PicAdapter3(mContext, 1);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewTitlelist.setLayoutManager(linearLayoutManager1);
        mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2);

        picAdapter3 = new PicAdapter3(mContext, 2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewContentlist.setLayoutManager(linearLayoutManager2);
        mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);
        // Nested scrolling is off on both lists; setDeviceData gives their container a height that
        // fits every row.
        mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
        mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);
    }

    /**
     * A null bagBean changes nothing. Type 1 fills only the single value panel; any other type
     * rebuilds the headers, chooses the chart and refreshes both lists.
     */
    public void setDeviceData(RecordBean2 bagBean) {
        if (bagBean != null) {
            mBinding.infoTitle.setText(bagBean.getModel());
            mBinding.infoMoreTitle.setText(bagBean.getModel());
            // Assigned before the adapters are notified below, so they bind against this record's
            // list.
            recordDatas = bagBean.getData();
            // When there is no first record, type 1 leaves the value view untouched and the
            // continuous branch builds no header cells.
            RecordTestDataBean mRecordTestDataBean = bagBean.getFirstData();
            if (bagBean.getType() == 1) {
                mBinding.danciInfoLayout.setVisibility(View.VISIBLE);
                mBinding.lianxuInfoLayout.setVisibility(View.GONE);
                if (mRecordTestDataBean != null)
                    mBinding.valueShowview.setRecordData(mRecordTestDataBean);
            } else {
                // Cleared on each call so that repeated calls do not add the NO. and Date/Time
                // cells twice.
                mBinding.titleLeftLayout.removeAllViews();
                mBinding.danciInfoLayout.setVisibility(View.GONE);
                mBinding.lianxuInfoLayout.setVisibility(View.VISIBLE);
                if ("ACW".equals(bagBean.getFunctionString())) {
                    mBinding.chartKwShowView.setAllValue(bagBean.getData());
                    mBinding.chartKwShowView.setVisibility(VISIBLE);
                    mBinding.chartShowView.setVisibility(GONE);
                } else {
                    mBinding.chartShowView.setAllValue(bagBean.getData());
                    mBinding.chartKwShowView.setVisibility(GONE);
                    mBinding.chartShowView.setVisibility(VISIBLE);
                }
                if (mRecordTestDataBean != null) {
                    // The NO. cell is 50dp wide and the Date/Time cell is 80dp, the widths the
                    // left rows use for their two cells, so header and rows line up.
                    TextView textView = new TextView(mContext);
                    textView.setText("NO.");
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    textView.setGravity(Gravity.CENTER);
                    textView.setSingleLine(true);
                    textView.setMaxLines(1);
                    LinearLayout.LayoutParams rlParm = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 50), ViewGroup.LayoutParams.WRAP_CONTENT);
                    rlParm.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(textView, rlParm);

                    TextView textView1 = new TextView(mContext);
                    textView1.setText("Date/Time");
                    textView1.setSingleLine(true);
                    textView1.setMaxLines(1);
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    textView1.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    textView1.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    textView1.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams rlParm1 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT);
                    rlParm1.gravity = Gravity.CENTER;
                    mBinding.titleLeftLayout.addView(textView1, rlParm1);

                    String flag = mRecordTestDataBean.getFlag();
                    byte b = 0;
                    try {
                        b = ByteUtils.stringToBytes(flag)[0];
                    } catch (Exception e) {
                    }
                    // Header titles come from the record's function string and the first record's
                    // flag. If the result is null, titleLayout keeps its old cells.
                    String[] tabStrings = new UT197ExportManager(bagBean.getFunctionString()).getTitleTabs(flag);
                    if (tabStrings != null) {
                        mBinding.titleLayout.removeAllViews();
                        for (int i = 0; i < tabStrings.length; i++) {
                            String s = tabStrings[i];
                            TextView textView2 = new TextView(mContext);
                            textView2.setText(s.trim());
                            textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            textView2.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                            textView2.setTextColor(mContext.getColor(R.color.text_recordtitle));
                            textView2.setGravity(Gravity.CENTER);
                            textView2.setSingleLine(true);
                            textView2.setMaxLines(1);
                            // The first header cell is 50dp and every other cell 80dp, matching
                            // the widths onBindViewHolder gives the content cells.
                            int padding = 50;
                            if (i == 0) {
                                padding = 50;
                            } else {
                                padding = 80;
                            }
                            LinearLayout.LayoutParams rlParm2 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, padding), ViewGroup.LayoutParams.WRAP_CONTENT);
                            rlParm2.gravity = Gravity.CENTER;
                            mBinding.titleLayout.addView(textView2, rlParm2);
                        }
                    }
                }
                // Both adapters read recordDatas directly, so notifying them rebinds every row
                // against the new list.
                picAdapter2.notifyDataSetChanged();
                picAdapter3.notifyDataSetChanged();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.tableContentlistScrollview.getLayoutParams();
                // The container is 30dp per record plus 25dp, e.g. 4 records give 4 × 30 + 25 =
                // 145dp.
                layoutParams.height = ImageUtil.dp2px(mContext,30) * recordDatas.size() + ImageUtil.dp2px(mContext,25);
                mBinding.tableContentlistScrollview.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * @ClassName: LineDataViewHolder
     * @Description: 数据RecyclerView的ViewHolder
     */
    public class LineDataViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row container, emptied and refilled with one TextView per column on each bind.
         */
        LinearLayout contentLayout;

        public LineDataViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.content_layout);
        }
    }

    /**
     * Row adapter for both halves of the table. The item count is the size of the shared
     * recordDatas list, and showType picks which columns a row holds.
     */
    public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {
        private Context context;
        /**
         * 2 gives the content columns from UT197ExportManager; any other value gives the number
         * and date columns.
         */
        private int showType = 1;

        @NonNull
        @Override
        public LineDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is not attached here (false) because RecyclerView attaches the holder's
            // view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, parent, false);
            return new LineDataViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LineDataViewHolder holder, int position) {
            // With no record list set, the row is left unchanged.
            if (recordDatas == null || recordDatas.size() < position) return;
            // Any exception while building the row is logged under TAG and not passed on, so one
            // bad record does not stop the list from binding.
            try {
                RecordTestDataBean mRecordTestDataBean = recordDatas.get(position);
                String flag = mRecordTestDataBean.getFlag();
                byte b = 0;
                try {
                    b = ByteUtils.stringToBytes(flag)[0];
                } catch (Exception e) {

                }
                String[] tabStrings;
                if (showType == 2) {
                    // Each row builds its manager from its own record's function, so rows with
                    // different functions can yield different columns.
                    tabStrings = new UT197ExportManager(mRecordTestDataBean.getFunction()).getContentTabs(mRecordTestDataBean);
                } else {
                    // Position is 0-based, so the first row shows "1", the second "2", and so on.
                    tabStrings = new String[]{position + 1 + "", mRecordTestDataBean.getRecordDateString()};
                }
                if (tabStrings != null) {
                    // Holders are recycled, so old cells must be removed or cells from an earlier
                    // row would pile up.
                    holder.contentLayout.removeAllViews();
                    for (int i = 0; i < tabStrings.length; i++) {
                        String s = tabStrings[i];
                        // A null entry adds no cell, but the index still sets the widths: with a
                        // null at index 0, the next cell is 80dp, not 50dp.
                        if (s == null) continue;
                        TextView textView = new TextView(mContext);
                        textView.setText(s.trim());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                        textView.setTextColor(mContext.getColor(R.color.text_recordtitle));
                        textView.setGravity(Gravity.CENTER);
                        textView.setSingleLine(true);
                        textView.setMaxLines(1);
                        // The first cell is 50dp and the others 80dp, the same as the header row
                        // built in setDeviceData.
                        int padding = 80;
                        if (i == 0) {
                            padding = 50;
                        } else {
                            padding = 80;
                        }
                        LinearLayout.LayoutParams rlParm2 = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, padding), ViewGroup.LayoutParams.WRAP_CONTENT);
                        rlParm2.gravity = Gravity.CENTER;
                        holder.contentLayout.addView(textView, rlParm2);
                    }
                }
            } catch (Exception e) {
                LogUtils.eTag(TAG, e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            if (recordDatas == null) return 0;
            return recordDatas.size();
        }

        /**
         * The context is used only to inflate rows; the cells take mContext from the enclosing
         * view.
         */
        public PicAdapter3(Context context, int type) {
            this.context = context;
            this.showType = type;
        }
    }
}
