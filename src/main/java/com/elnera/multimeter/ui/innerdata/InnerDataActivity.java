/*
 * Shows records stored inside the meter, read over Bluetooth through BleManager, in two modes that
 * onTypeChangeAction switches between: a selectable list of single readings and a paged view of
 * recorded series with statistics, a chart and a point table. Requests go out through BleManager,
 * and replies come back as EventBus messages handled on the main thread in onEventReceive, which
 * fills the adapter or the recordDescribeInfos cache. For a series, a code-20 reply carrying its
 * description starts a loop of item requests, and code-22 replies continue it until the record is
 * full. Delete and upload act on the current mode: either the selected list rows or the record at
 * curLineRecordIndex.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.InnerDataRecyclerAdapter;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ActivityInnerdataBinding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UT181AManager;
import com.elnera.multimeter.manager.UT181AManager.RecordDescribeInfo;
import com.elnera.multimeter.manager.UT181AManager.RecordItemData;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.utils.ImageUtil;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.view.chart.LineChartInnerData;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InnerDataActivity extends BaseActivity {

    private InnerDataRecyclerAdapter mInnerAdapter;

    private ActivityInnerdataBinding mBinding;

    /**
     * Tracks what the select-all button will do next; the click handler switches its text to
     * match.
     */
    private boolean isSelectAll;

    /**
     * True while the series pane is shown; delete and upload use it to choose their branch.
     */
    private boolean isLine;  //是否 是折线图

    //两个图标
    private Drawable doubleDrawable;
    private Drawable singleDrawable;

    //以下折线图相关变量
    private RecordDescribeInfo[] recordDescribeInfos;  //所有数据
    /**
     * Record numbers are 1-based, so record n lives in recordDescribeInfos[n - 1]; for example,
     * index 3 uses slot 2. Slots stay null until a code-20 reply fills them.
     */
    private int curLineRecordIndex = 1;  //当前View 显示数据 从 1 开始
    /**
     * Count of series records from the last code-21 reply; leftAction and rightAction wrap between
     * 1 and this value.
     */
    private int lineRecordCount;
    /**
     * Replaced with a new view by reloadChatView on every refreshLineData call.
     */
    private LineChartInnerData lineChartInnerData;


    /**
     * Rows of the point table, each a map with keys id, value and time. moreDataAdapter reads this
     * list directly, so it is cleared and refilled in place rather than reassigned.
     */
    private ArrayList<HashMap<String, String>> moreDataList;  //更多数据的
    private SimpleAdapter moreDataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInnerdataBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mInnerAdapter = new InnerDataRecyclerAdapter(this);
        mBinding.settingViewRecylerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.settingViewRecylerview.setAdapter(mInnerAdapter);

        // Pull-to-refresh on the single-reading list requests everything again and stops the
        // spinner at once; the rows arrive later as code-19 events.
        mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
                refreshLayout.finishRefresh();
            }
        });

        // Registered here and unregistered in onDestroy, so replies reach the activity only while
        // it is alive.
        EventBus.getDefault().register(this);

        // Loads the single-reading list first, since isLine starts false and that list is the mode
        // shown.
        refreshData();

        mBinding.selectallTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, applies it to every row, and sets the label to the opposite
                // action.
                if (isSelectAll) {
                    isSelectAll = false;
                    mInnerAdapter.selectAll(false);
                    mBinding.selectallTextview.setText(R.string.recordlist_selectall);
                } else {
                    isSelectAll = true;
                    mInnerAdapter.selectAll(true);
                    mBinding.selectallTextview.setText(R.string.recordlist_disselectall);
                }
            }
        });

        doubleDrawable = getDrawable(R.mipmap.ic_main_double_test);
        singleDrawable = getDrawable(R.mipmap.ic_main_single_test);

        // Checked shows the point table and its title; unchecked shows the chart. The chart is set
        // INVISIBLE rather than GONE so it keeps its layout space, and refreshLineData checks this
        // switch before showing the chart again.
        mBinding.changeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.celiangshujuShowView.setVisibility(View.INVISIBLE);
                mBinding.listTitle.setVisibility(View.VISIBLE);
                mBinding.celiangshujuListview.setVisibility(View.VISIBLE);
            } else {
                mBinding.celiangshujuShowView.setVisibility(View.VISIBLE);
                mBinding.listTitle.setVisibility(View.GONE);
                mBinding.celiangshujuListview.setVisibility(View.GONE);
            }
        });
        // Pulling the series pane asks for the description of the current record, and the code-20
        // reply ends this refresh. onDeleteAction triggers it through autoRefresh after removing a
        // record.
        mBinding.moreRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //请求数据  t 从1 开始
                BleManager.getInstance().requestDescribeRecordData(curLineRecordIndex);
            }
        });

        // Must run before any code-20 or code-22 event reaches refreshLineData, which uses
        // moreDataList and moreDataAdapter.
        initListAdatper();
    }

    /**
     * Runs on the main thread, so it updates views directly. The event value carries a record
     * index or a count, and getObj carries the payload, which is cast according to the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventBusMessage event) {
        switch (event.getCode()) {
            case 19:
                //一个单数据
                InnerRecordBean bean = (InnerRecordBean) event.getObj();
                // The value is the reading's index on the meter; onDeleteAction later passes it to
                // deleteSingleRecord.
                bean.setIndexID((int) event.getValue());
                mInnerAdapter.addData(bean);
                mBinding.nodataLayout.setVisibility(View.GONE);
                mBinding.refreshlayout.finishRefresh();
                break;
            //第一步获取某个记录的 ItemCount 以及 RecordDescribeInfo
            case 20:
                RecordDescribeInfo info = (RecordDescribeInfo) event.getObj();
                // The reply's 1-based index becomes the current page. The description is cached
                // only if code 21 has already sized the array and the index fits within it.
                curLineRecordIndex = (int) event.getValue();
                if (recordDescribeInfos != null && curLineRecordIndex > 0 && curLineRecordIndex-1 < recordDescribeInfos.length) {
                    recordDescribeInfos[curLineRecordIndex - 1] = info;
                }
                refreshLineData(info);
                mBinding.nodataLayout.setVisibility(View.GONE);
                mBinding.moreRefreshlayout.finishRefresh();

                // Starts the item download one past what has already been read; for example, it
                // starts at 1 when getReadDataCount() is 0.
                BleManager.getInstance().requestAllDataLineRecord(curLineRecordIndex, info.getReadDataCount() + 1);
                break;
            //获取一个折线图记录 的所有数据
            case 22:
                ArrayList<RecordItemData> dataList = (ArrayList<RecordItemData>) event.getObj();
                int recordIndex = (int) event.getValue();
                if (recordDescribeInfos != null && recordIndex > 0 && recordIndex-1 < recordDescribeInfos.length) {
                    // Appends this batch to the cached record and redraws. While isFullItem() is
                    // false, the next request again starts at getReadDataCount() + 1, so batches
                    // keep coming until the record is complete.
                    recordDescribeInfos[recordIndex-1].addAllItem(dataList);
                    refreshLineData(recordDescribeInfos[recordIndex-1]);
                    if (!recordDescribeInfos[recordIndex-1].isFullItem()) {
                        BleManager.getInstance().requestAllDataLineRecord(recordIndex, recordDescribeInfos[recordIndex-1].getReadDataCount() + 1);
                    }
                }
                break;
            //获取所有的折线图的Count;
            case 21:
                lineRecordCount = (int) event.getValue();
                mBinding.pageTextview.setText(String.format("%d/%d", curLineRecordIndex, lineRecordCount));
                // The cache only grows. If the new count is larger, existing entries are copied
                // into a bigger array: a length of 3 and a count of 5 give a length-5 array with
                // slots 0 to 2 kept. A smaller count leaves the array as it is.
                if (recordDescribeInfos == null) {
                    recordDescribeInfos = new RecordDescribeInfo[lineRecordCount];
                } else if (recordDescribeInfos.length < lineRecordCount) {
                    RecordDescribeInfo[] temp = new RecordDescribeInfo[lineRecordCount];
                    System.arraycopy(recordDescribeInfos, 0, temp, 0, recordDescribeInfos.length);
                    recordDescribeInfos = temp;
                }
                break;
            default:
                break;

        }
    }


    /**
     * Redraws the whole series pane from one description: it fills the statistic fields and page
     * label, rebuilds the chart view, refills the point table with rows numbered from 1, and
     * passes the item list to the chart. With no items the chart is hidden; with items it is shown
     * only when the list toggle is off.
     */
    private void refreshLineData(RecordDescribeInfo info) {
        mBinding.maxValuetext.setText(info.getMaxValueString());
        mBinding.minValuetext.setText(info.getMinValueString());
        mBinding.avgValuetext.setText(info.getAvgValueString());
        mBinding.usetimeValuetext.setText(InnerRecordBean.secondTotimeString(info.getDuration()));
        mBinding.intervalValuetext.setText(InnerRecordBean.secondTotimeString(info.getInterval()));
        mBinding.numValuetext.setText(String.valueOf(info.getSamples()));
        mBinding.starttimeValuetext.setText(info.getStartTimeString());
        mBinding.endtimeValuetext.setText(info.getUnit());
        mBinding.infoMoreTitle.setText(info.getName());
        mBinding.pageTextview.setText(String.format("%d/%d", curLineRecordIndex, lineRecordCount));

        // Cleared before the chart is rebuilt so the previous record's rows never show alongside
        // the new one.
        moreDataList.clear();
        reloadChatView();

        ArrayList<UT181AManager.RecordItemData> dataList = info.getDataList();
        if (dataList != null && !dataList.isEmpty()) {
            int index = 1;
            for (UT181AManager.RecordItemData data : dataList) {
                HashMap<String, String> cur = new HashMap<>();
                cur.put("id", "" + (index++));
                cur.put("value", data.getValueString());
                cur.put("time", data.getSaveTimeString());
                moreDataList.add(cur);
            }
            if (!mBinding.changeCheck.isChecked()) {  //如果是图形显示
                mBinding.celiangshujuShowView.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.celiangshujuShowView.setVisibility(View.GONE);
        }
        moreDataAdapter.notifyDataSetChanged();
        lineChartInnerData.setPointValue(30, dataList);  //折点重新显示
    }


    /**
     * 设置底部的折线图
     */
    private void reloadChatView() {
        // A width and height of -1 equal MATCH_PARENT, so the chart fills its container.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -1);
        mBinding.celiangshujuShowView.removeAllViews();
        lineChartInnerData = new LineChartInnerData(this);
        mBinding.celiangshujuShowView.addView(lineChartInnerData, layoutParams1);

        // After 500 ms the new chart is saved as an image, and its path is stored on the current
        // record, where onUploadAction reads it as the chart. An exception here leaves the
        // record's image path unchanged.
        mHandler.postDelayed(() -> {
            try {
                if (lineChartInnerData != null) {
                    String url = ImageUtil.viewSaveToImage(lineChartInnerData);
                    recordDescribeInfos[curLineRecordIndex-1].setImgUrl(url);
                }
            } catch (Exception e) {
            }
        }, 500);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求数据
     */
    private void refreshData() {
        // Clears the list and shows the no-data layout, which the first code-19 reply hides again.
        BleManager.getInstance().requestInnerData();
        mInnerAdapter.clearData();
        mBinding.nodataLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Stores 6 as the current screen in GobleValManager, the same value InnerDataListActivity
        // uses.
        GobleValManager.getInstance().setCurActivityIndex(6);
    }


    public void onBackAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Returns to the main screen through SettingUtils and then finishes this activity.
        SettingUtils.goBackMainActivity(this);
        finish();
    }

    /**
     * 跳转到 Menu
     *
     * @param view
     */
    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is inherited from BaseActivity and is stamped just before the menu opens;
        // the extra carries this class's name.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    public void onDeleteAction(View view) {
        // In series mode, the current record is deleted on the meter and removed from the cache.
        // Later slots shift down by one, the last slot is cleared and the count drops. With 5
        // records and current 2, slots 2 to 4 move to 1 to 3, slot 4 becomes null, the count
        // becomes 4 and current becomes 1. Deleting record 1 wraps current to the new last record.
        if (isLine) {
            if (recordDescribeInfos == null || lineRecordCount <= 0) {
                return;
            }
            BleManager.getInstance().deleteLineRecord(curLineRecordIndex);
            System.arraycopy(recordDescribeInfos,curLineRecordIndex,recordDescribeInfos,curLineRecordIndex-1,lineRecordCount-curLineRecordIndex);
            recordDescribeInfos[lineRecordCount - 1] = null;
            lineRecordCount--;
            curLineRecordIndex--;
            if (curLineRecordIndex <= 0) {
                curLineRecordIndex = lineRecordCount;
            }
            // autoRefresh fires the moreRefreshlayout listener, which requests the description of
            // the new current record.
            mBinding.moreRefreshlayout.autoRefresh();
        } else {
            // In list mode, each selected reading is deleted on the meter by its index ID and
            // removed from the adapter, and then all selection is cleared.
            ArrayList<InnerRecordBean> list = mInnerAdapter.getSelectItems();
            for (InnerRecordBean bean : list) {
                BleManager.getInstance().deleteSingleRecord(bean.getIndexID());
                mInnerAdapter.deleteItem(bean);
            }
            mInnerAdapter.selectAll(false);
        }

    }

    public void onUploadAction(View view) {
        if (isLine) {
            // If the cache or the current slot is missing, nothing is exported.
            RecordDescribeInfo curRecord = (recordDescribeInfos != null && curLineRecordIndex > 0 && curLineRecordIndex <= lineRecordCount) ? recordDescribeInfos[curLineRecordIndex - 1] : null;
            // Packs the whole series into one RecordBean2 of type 4. It holds one
            // RecordTestDataBean per item with the record's unit, plus the statistics, the start
            // time and the chart image path saved by reloadChatView.
            if (curRecord != null) {
                ArrayList<RecordBean2> allList = new ArrayList<>();
                RecordBean2 bean = new RecordBean2();
                ArrayList<RecordItemData> dataList = curRecord.getDataList();
                RecordTestDataBean data;
                for (int i = 0; i < dataList.size(); i++) {
                    data = new RecordTestDataBean();
                    data.setValue(dataList.get(i).getValueString());
                    data.setTime(dataList.get(i).getSaveDateTimeString());
                    data.setUnit(curRecord.getUnit());
                    bean.addData(data);
                }
                bean.setName(curRecord.getName());
                bean.setModel("UT181A");
                bean.setType(4);
                bean.setMax_value(curRecord.getMaxValueString());
                bean.setMin_value(curRecord.getMinValueString());
                bean.setAvg_value(curRecord.getAvgValueString());
                bean.setStart_time(curRecord.getStartTime().getTime());
                bean.setNum(curRecord.getSamples());
                bean.setUse_time("" + curRecord.getDuration());
                bean.setTime_interval("" + curRecord.getInterval());
                bean.setAdd_time(curRecord.getStartTime().getTime());
                bean.setChart(curRecord.getImgUrl());
                allList.add(bean);
                // The list is handed to RecordListManager before the export screen starts; the
                // intent carries only the isALlSingle flag, false here for one multi-point record.
                RecordListManager.getInstance().setCurSelectList(allList);
                Intent intent = new Intent(this, RecordExportActivity.class);
                intent.putExtra("isALlSingle", false);
                startActivity(intent);
            }

        } else {
            // Each selected reading becomes its own RecordBean2 of type 1 holding one data item;
            // with nothing selected, nothing happens.
            ArrayList<InnerRecordBean> selectItems = mInnerAdapter.getSelectItems();
            if (!selectItems.isEmpty()) {
                ArrayList<RecordBean2> allList = new ArrayList<>();
                for (InnerRecordBean cur : selectItems) {
                    RecordBean2 bean = new RecordBean2();
                    RecordTestDataBean data = new RecordTestDataBean();
                    data.setDataWithInnerData(cur);
                    bean.addData(data);
                    bean.setName(getString(R.string.ut171_neizhishuju));
                    bean.setModel("UT181A");
                    bean.setType(1);
                    allList.add(bean);
                }
                RecordListManager.getInstance().setCurSelectList(allList);
                Intent intent = new Intent(this, RecordExportActivity.class);
                intent.putExtra("isALlSingle", true);
                startActivity(intent);
            }
        }


    }

    /**
     * 图表 与列表 切换
     *
     * @param view
     */
    public void onTypeChangeAction(View view) {
        // Switches to the single-reading list and requests data only when the adapter is empty, so
        // cached rows are kept.
        if (isLine) {
            isLine = false;
            mBinding.refreshlayout.setVisibility(View.VISIBLE);
            mBinding.moreLayout.setVisibility(View.GONE);
            mBinding.typechangeTextview.setCompoundDrawablesWithIntrinsicBounds(null, doubleDrawable, null, null);
            mBinding.selectallTextview.setVisibility(View.VISIBLE);
            mBinding.selectallTextview.setEnabled(true);

            if (mInnerAdapter.getItemCount() <= 0) {
                BleManager.getInstance().requestInnerData();
            }

        } else {
            // Switches to the series pane, hides select-all, and always asks the meter for series
            // data.
            isLine = true;
            mBinding.refreshlayout.setVisibility(View.GONE);
            mBinding.moreLayout.setVisibility(View.VISIBLE);
            mBinding.typechangeTextview.setCompoundDrawablesWithIntrinsicBounds(null, singleDrawable, null, null);
            mBinding.selectallTextview.setVisibility(View.INVISIBLE);
            mBinding.selectallTextview.setEnabled(false);

            BleManager.getInstance().requestLineInnerData();

        }
    }

    /**
     * Steps to the previous record, wrapping from 1 to lineRecordCount. A cached description is
     * shown at once; otherwise it is requested and shown when the code-20 reply arrives.
     */
    public void leftAction(View view) {
        curLineRecordIndex--;
        if (curLineRecordIndex <= 0) {
            curLineRecordIndex = lineRecordCount;
        }
        if (recordDescribeInfos != null && recordDescribeInfos.length >= curLineRecordIndex && curLineRecordIndex > 0 && recordDescribeInfos[curLineRecordIndex-1] != null) {
            refreshLineData(recordDescribeInfos[curLineRecordIndex-1]);
        } else {
            BleManager.getInstance().requestDescribeRecordData(curLineRecordIndex);
        }
    }

    /**
     * Steps forward, wrapping past lineRecordCount back to 1, so 4 of 4 goes to 1. Cached
     * descriptions are used as in leftAction.
     */
    public void rightAction(View view) {
        curLineRecordIndex++;
        if (curLineRecordIndex > lineRecordCount) {
            curLineRecordIndex = 1;
        }
        if (recordDescribeInfos != null && recordDescribeInfos.length >= curLineRecordIndex && curLineRecordIndex > 0 && recordDescribeInfos[curLineRecordIndex-1] != null) {
            refreshLineData(recordDescribeInfos[curLineRecordIndex-1]);
        } else {
            BleManager.getInstance().requestDescribeRecordData(curLineRecordIndex);
        }

    }

    /**
     * 将数据显示到 列表中
     */
    private void initListAdatper() {
        // Binds the keys id, value and time to the three text views of item_innerrecorddata.
        moreDataList = new ArrayList<HashMap<String, String>>();
        moreDataAdapter = new SimpleAdapter(
                this, moreDataList,
                R.layout.item_innerrecorddata, new String[]{"id", "value", "time"},
                new int[]{R.id.function_text, R.id.value_text, R.id.time_text});
        mBinding.celiangshujuListview.setAdapter(moreDataAdapter);
    }

}
