/*
 * Shows one stored measurement record. A single-shot record hands its first reading to a V or IR
 * display; a series gets a chart plus a two-part table. Each reading's flag string is turned into
 * bytes: the first byte picks V versus IR, and the second picks the table's column set.
 * setDeviceData stores the record list in recordDatas, which both inner adapters read, then
 * notifies them. A switch toggles between the chart and the table.
 */
package com.elnera.multimeter.ut501e.ui.view;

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
import com.github.mikephil.chart_3_0_1v.utils.Utils;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewRecordinfoUt501eBinding;
import com.elnera.multimeter.ut501e.ui.lineview.UT501eChartView;
import com.elnera.multimeter.ut501e.ui.lineview.UT501eIrLineChart;
import com.elnera.multimeter.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 记录数据的展示（单次/系列）
 */
public class UT501eRecordInfoShowView extends LinearLayout {

    private static final String TAG = "UT501eRecordInfoShowView";
    private ViewRecordinfoUt501eBinding mBinding;
    private Context mContext;
    /**
     * Adapter for the fixed left table columns (row number and date), created with showType 1.
     */
    private PicAdapter3 picAdapter2;
    /**
     * Adapter for the mode-dependent value columns, created with showType 2.
     */
    private PicAdapter3 picAdapter3;
    /**
     * Records of the current RecordBean2, read by both adapters. It stays null until setDeviceData
     * gets a non-null bean, and getItemCount returns 0 while it is null.
     */
    private ArrayList<RecordTestDataBean> recordDatas;
    //系列图表
    private UT501eChartView lineChartView;
    private UT501eIrLineChart irLineChartView;

    public UT501eRecordInfoShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT501eRecordInfoShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT501eRecordInfoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Inflates the binding with this view as parent and attaches it, then wires the chart/table
     * switch and both vertical lists. Every constructor calls it, and every path in setDeviceData
     * depends on mBinding being set here.
     */
    private void initView(Context context) {


        this.mContext = context;
        mBinding = ViewRecordinfoUt501eBinding.inflate(LayoutInflater.from(getContext()), this, true);

        //根据开关，切换折线图和表格的显示
        mBinding.changeCheck.setOnClickListener(view -> {
            if (mBinding.changeCheck.isChecked()) {
                //折线图隐藏 ，表格显示
                mBinding.linechartFramelayout.setVisibility(View.GONE);
                mBinding.listShowView.setVisibility(View.VISIBLE);
            } else {
                //折线图显示 ，表格隐藏
                mBinding.linechartFramelayout.setVisibility(View.VISIBLE);
                mBinding.listShowView.setVisibility(View.GONE);
            }
        });
        // The title list shows only the NO. and Date/Time cells, and the content list beside it
        // shows the values of the same rows. Both are bound to the same recordDatas, so a given
        // position means the same record in each list.
        picAdapter2 = new PicAdapter3(mContext, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewTitlelist.setLayoutManager(linearLayoutManager);
        mBinding.tableRecyclerviewTitlelist.setAdapter(picAdapter2);

        picAdapter3 = new PicAdapter3(mContext, 2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mBinding.tableRecyclerviewContentlist.setLayoutManager(linearLayoutManager3);
        mBinding.tableRecyclerviewContentlist.setAdapter(picAdapter3);

        //禁止上面两个列表的嵌套滑动
        mBinding.tableRecyclerviewTitlelist.setNestedScrollingEnabled(false);
        mBinding.tableRecyclerviewContentlist.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the view from a record bean. A null bean changes nothing. A bean whose first reading
     * is null only updates the two titles and the stored list. Type 1 is drawn as a single
     * reading; any other type is drawn as a series.
     */
    public void setDeviceData(RecordBean2 data) {
        if (data == null) {
            return;
        }

        mBinding.infoTitle.setText(data.getModel());
        mBinding.infoMoreTitle.setText(data.getModel());
        // Replaces the list both adapters read; they are only told to refresh on the series path
        // below.
        recordDatas = data.getData();
        RecordTestDataBean recordTestDataBean = data.getFirstData();

        if (recordTestDataBean == null) {
            return;
        }

        String flag = recordTestDataBean.getFlag();
        // Defaults used when the flag can't be fully parsed: typeByte 0xff sends the record down
        // the non-V paths, and acdcByte 0x00 selects the six-column header set.
        byte typeByte = (byte) 0xff;
        byte acdcByte = 0x00;
        try {
            // Any exception here is swallowed, including one from an array shorter than two bytes.
            // Whatever was already assigned is kept: a one-byte result sets typeByte but leaves
            // acdcByte at 0x00.
            byte[] flagByte = ByteUtils.stringToBytes(flag);
            typeByte = flagByte[0];
            acdcByte = flagByte[1];
        } catch (Exception e) {
        }

        //判断是 系列还是 单次
        if (data.getType() == 1) {
            //单次
            mBinding.danciInfoLayout.setVisibility(View.VISIBLE);
            mBinding.lianxuInfoLayout.setVisibility(View.GONE);

            // Only typeByte 0x01 picks the V display; every other value, including the 0xff
            // default, shows the first reading on the IR display.
            if (typeByte == 0x01) {
                //V测量
                mBinding.irShowview.setVisibility(View.GONE);
                mBinding.vShowview.setVisibility(View.VISIBLE);
                mBinding.vShowview.setDeviceData(recordTestDataBean);
            } else {
                mBinding.vShowview.setVisibility(View.GONE);
                mBinding.irShowview.setVisibility(View.VISIBLE);
                mBinding.irShowview.setDeviceData(recordTestDataBean);
            }
        } else {
            //系列
            mBinding.linechartFramelayout.removeAllViews();
            mBinding.titleLeftLayout.removeAllViews();

            mBinding.danciInfoLayout.setVisibility(View.GONE);
            mBinding.lianxuInfoLayout.setVisibility(View.VISIBLE);
            if (typeByte == 0x01) {
                //V测量
                lineChartView = new UT501eChartView(mContext);
                lineChartView.setAllValue(data.getData());
                // The V chart gets a fixed 180dp height, converted with the chart library's dp
                // helper, while the IR chart below fills the frame.
                mBinding.linechartFramelayout.addView(lineChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixel(180)));
            } else {
                //IR测量
                irLineChartView = new UT501eIrLineChart(mContext);
                irLineChartView.setAllValue(data.getData());
                mBinding.linechartFramelayout.addView(irLineChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            //title固定的no
            TextView noText = new TextView(mContext);
            noText.setText("NO.");
            noText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            noText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            noText.setTextColor(mContext.getColor(R.color.text_recordtitle));
            noText.setGravity(Gravity.CENTER);
            noText.setSingleLine(true);
            noText.setMaxLines(1);
            // The 50dp width of NO. and the 80dp width of Date/Time match the first and second
            // cells that the showType 1 adapter builds, so headers and rows line up.
            LinearLayout.LayoutParams noTextLp = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 50), LinearLayout.LayoutParams.WRAP_CONTENT);
            noTextLp.gravity = Gravity.CENTER;
            mBinding.titleLeftLayout.addView(noText, noTextLp);

            //title固定的时间
            TextView synctimeText = new TextView(mContext);
            synctimeText.setText("Date/Time");
            synctimeText.setSingleLine(true);
            synctimeText.setMaxLines(1);
            synctimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            synctimeText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            synctimeText.setTextColor(mContext.getColor(R.color.text_recordtitle));
            synctimeText.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams synctimeTextLp = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 80), LinearLayout.LayoutParams.WRAP_CONTENT);
            synctimeTextLp.gravity = Gravity.CENTER;
            mBinding.titleLeftLayout.addView(synctimeText, synctimeTextLp);

            // + 根据模式字节获取标题名称
            String[] headStrings = null;
            // Each header list must match, in length and order, the rowStrings that
            // onBindViewHolder builds for the same byte with showType 2; for example, 0x01 gives
            // five headers and five row cells. A byte matching no case leaves headStrings null, so
            // the previous headers stay in place.
            switch (acdcByte) {
                case 0x00: {
                    headStrings = new String[]{"Mode", "RES", "Vset", "Vout", "PI", "DAR",};
                    break;
                }
                case 0x01: {
                    headStrings = new String[]{"Mode", "RES", "Time-set", "Vset", "Vout",};
                    break;
                }
                case 0x02: {
                    headStrings = new String[]{"Mode", "RES-COMP", "RES", "Result", "Vset", "Vout",};
                    break;
                }
                case 0x03: {
                    headStrings = new String[]{"Mode", "RES", "Vset", "Vout",};
                    break;
                }
                case (byte) 0xff: {
                    headStrings = new String[]{"Mode", "VOLT",};
                    break;
                }
            }

            if (headStrings != null) {
                mBinding.titleLayout.removeAllViews();
                for (int i = 0; i < headStrings.length; i++) {
                    //循环操作
                    String headValue = headStrings[i];
                    TextView headTextview = new TextView(mContext);
                    headTextview.setText(headValue.trim());
                    headTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    headTextview.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    headTextview.setTextColor(mContext.getColor(R.color.text_recordtitle));
                    headTextview.setGravity(Gravity.CENTER);
                    headTextview.setSingleLine(true);
                    headTextview.setMaxLines(1);
                    LinearLayout.LayoutParams headTextviewLp;
                    // The first column is 50dp and the rest are 80dp, the same rule the row cells
                    // use.
                    if (i == 0) {
                        headTextviewLp = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 50), LinearLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        headTextviewLp = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 80), LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    headTextviewLp.gravity = Gravity.CENTER;
                    mBinding.titleLayout.addView(headTextview, headTextviewLp);
                }
            }

            // recordDatas was replaced above, so both lists are rebound to the new records.
            picAdapter2.notifyDataSetChanged();
            picAdapter3.notifyDataSetChanged();

            //列表高度赋值
            ConstraintLayout.LayoutParams lp= (ConstraintLayout.LayoutParams) mBinding.tableContentlistScrollview.getLayoutParams();
            lp.height=ImageUtil.dp2px(mContext,30)*recordDatas.size()+ImageUtil.dp2px(mContext,25);
            mBinding.tableContentlistScrollview.setLayoutParams(lp);

        }

    }

    /**
     * Inner, non-static adapter, so it reads the outer recordDatas, mContext and TAG. showType 1
     * renders the row number and date; showType 2 renders the measured values for the mode byte of
     * that row's own flag.
     */
    public class PicAdapter3 extends RecyclerView.Adapter<LineDataViewHolder> {

        private Context context;
        private int showType;

        public PicAdapter3(Context context, int showType) {
            this.context = context;
            this.showType = showType;
        }

        @Override
        public LineDataViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            // Each item inflates the single-value row layout; its cells are added at bind time.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recordinfo_singlevalue, viewGroup, false);
            LineDataViewHolder lineDataViewHolder = new LineDataViewHolder(view);
            return lineDataViewHolder;
        }

        @Override
        public void onBindViewHolder(LineDataViewHolder lineDataViewHolder, int position) {
            if (recordDatas != null) {
                if (recordDatas.size() >= position) {
                    try {
                        // Any failure while building the row is caught below and only logged,
                        // leaving the holder's previous cells. For example, a null compare result
                        // or a null AC/DC flag makes equals throw.
                        RecordTestDataBean testDataBean = recordDatas.get(position);

                        String flag = testDataBean.getFlag();
                        // Each row parses its own flag, so rows follow their own mode byte. A
                        // parse failure falls back to 0x00, the six-cell IR layout.
                        byte acdcByte = 0x00;
                        try {
                            byte[] flagByte = ByteUtils.stringToBytes(flag);
                            acdcByte = flagByte[1];
                        } catch (Exception e) {
                        }

                        // + 根据模式字节获取每行内容
                        String[] rowStrings = null;
                        if (showType == 2) {
                            switch (acdcByte) {
                                //IR列表显示
                                case 0x00: {
                                    rowStrings = new String[]{"IR", testDataBean.getValue() + testDataBean.getUnit(), testDataBean.getVsetValue() + "V", testDataBean.getVoutValue() + "V", testDataBean.getPiValue(), testDataBean.getDarValue(),};
                                    break;
                                }
                                case 0x01: {
                                    rowStrings = new String[]{"Time", testDataBean.getValue() + testDataBean.getUnit(), testDataBean.getTime1_set(), testDataBean.getVsetValue() + "V", testDataBean.getVoutValue() + "V",};
                                    break;
                                }
                                case 0x02: {
                                    // Compare result "1" shows FAIL, "2" shows PASS, and anything
                                    // else an empty cell.
                                    rowStrings = new String[]{"COMP", testDataBean.getRescomp_setvalue() + testDataBean.getRescomp_setunit(), testDataBean.getValue() + testDataBean.getUnit(), testDataBean.getCompResult().equals("1") ? "FAIL" : (testDataBean.getCompResult().equals("2") ? "PASS" : ""), testDataBean.getVsetValue() + "V", testDataBean.getVoutValue() + "V",};
                                    break;
                                }
                                case 0x03: {
                                    rowStrings = new String[]{"OHM", testDataBean.getValue() + testDataBean.getUnit(), testDataBean.getVsetValue() + "V", testDataBean.getVoutValue() + "V",};
                                    break;
                                }
                                case (byte) 0xff: {
                                    //V列表显示
                                    if (testDataBean.getAc_dc_flag().equals("1")) {
                                        rowStrings = new String[]{"VDC", testDataBean.getValue() + testDataBean.getUnit()};
                                    } else {
                                        rowStrings = new String[]{"VAC", testDataBean.getValue() + testDataBean.getUnit()};
                                    }
                                    break;
                                }
                            }
                        }else{
                            //首列显示序号
                            rowStrings=new String[]{(position+1)+"",testDataBean.getRecordDateString()};
                        }

                        if (rowStrings != null) {
                            // Holders are recycled, so cells from a previous binding are cleared
                            // before the new ones are added.
                            lineDataViewHolder.contentLayout.removeAllViews();
                            for (int i = 0; i < rowStrings.length; i++) {
                                String rowValue = rowStrings[i];
                                // A null cell is skipped with no placeholder, so each later cell
                                // takes the column position one to its left.
                                if (rowValue != null) {
                                    //循环操作
                                    TextView rowTextview = new TextView(mContext);
                                    rowTextview.setText(rowValue.trim());
                                    rowTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    rowTextview.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                                    rowTextview.setTextColor(mContext.getColor(R.color.text_recordtitle));
                                    rowTextview.setGravity(Gravity.CENTER);
                                    rowTextview.setSingleLine(true);
                                    rowTextview.setMaxLines(1);
                                    LinearLayout.LayoutParams rowTextviewLp;
                                    if (i == 0) {
                                        rowTextviewLp = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 50), LinearLayout.LayoutParams.WRAP_CONTENT);
                                    } else {
                                        rowTextviewLp = new LinearLayout.LayoutParams(ImageUtil.dp2px(mContext, 80), LinearLayout.LayoutParams.WRAP_CONTENT);
                                    }
                                    rowTextviewLp.gravity = Gravity.CENTER;
                                    lineDataViewHolder.contentLayout.addView(rowTextview, rowTextviewLp);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors are logged under the outer view's TAG, and the row is left as it
                        // was.
                        LogUtils.eTag(TAG, e.getMessage());
                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            if (recordDatas == null) {
                return 0;
            }
            return recordDatas.size();
        }
    }

    /**
     * Holds the horizontal container from the item layout, into which the adapter adds one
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
