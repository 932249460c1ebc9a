/*
 * Lists records stored inside the connected meter, lets the user select them, and deletes or
 * exports the selection. refreshData asks BleManager for the stored records and clears the list.
 * Each record then arrives as an EventBus message with code 19 and is appended to
 * InnerDataRecyclerAdapter. Deletion sends one BLE command per selected record from a pool thread,
 * pausing between them, and removes each row on the UI thread. Export wraps each selected record
 * in its own RecordBean2 and hands the list to RecordListManager before opening the export screen.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.InnerDataRecyclerAdapter;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ActivityInnerdata171Binding;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ThreadPoolManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.utils.SettingUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InnerData171Activity extends BaseActivity {

    private ActivityInnerdata171Binding mBinding;
    private InnerDataRecyclerAdapter mInnerAdapter;

    private String devName;
    /**
     * Tracks the select-all toggle so the button label and the adapter selection stay in step.
     */
    private boolean isSelectAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInnerdata171Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The connected model's type name is read once here and later stamped on every exported
        // record.
        devName = BleManager.getInstance().getCurConnectModel().getTypeName();

        mInnerAdapter = new InnerDataRecyclerAdapter(this);
        mBinding.settingViewRecylerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mBinding.settingViewRecylerview.setAdapter(mInnerAdapter);
        // Pull-to-refresh requests the records again and ends the spinner at once; records arrive
        // later through onEventReceive.
        mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                refreshlayout.finishRefresh();
            }
        });
        // Registration comes before the first request, so the subscriber is in place when the
        // device starts returning records.
        EventBus.getDefault().register(this);

        refreshData();
        mBinding.selectallTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the selection of all rows and swaps the label to offer the
                // opposite action.
                if(isSelectAll){
                    isSelectAll = false;
                    mInnerAdapter.selectAll(false);
                    mBinding.selectallTextview.setText(R.string.recordlist_selectall);
                }else{
                    isSelectAll = true;
                    mInnerAdapter.selectAll(true);
                    mBinding.selectallTextview.setText(R.string.recordlist_disselectall);
                }

            }
        });


    }


    /**
     * Runs on the main thread, so adapter and view updates here need no extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(EventBusMessage msg){
        // 19: a stored record received from the device
        if(msg.getCode() == 19){
            InnerRecordBean bean = (InnerRecordBean) msg.getObj();
            // The message value carries the record's index on the device. That index is stored on
            // the bean, because deletion later sends it back.
            bean.setIndexID((int) msg.getValue());
            mInnerAdapter.addData(bean);

            // The first record received hides the empty-state layout that refreshData showed.
            mBinding.nodataLayout.setVisibility(View.GONE);
            mBinding.refreshlayout.finishRefresh();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping the transfer prevent records from being delivered to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        BleManager.getInstance().stopRequestInnerData();
    }

    /**
     * The empty-state layout is shown until a record arrives, so a device with no stored records
     * leaves it visible.
     */
    private void refreshData(){
        BleManager.getInstance().requestInnerData171();
        mInnerAdapter.clearData();
        mBinding.nodataLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen's index in the global manager each time it comes to the foreground.
        GobleValManager.getInstance().setCurActivityIndex(6);
    }

    public void onBackAction(View v) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Back goes to the main activity explicitly, and this screen is finished instead of being
        // left on the stack.
        SettingUtils.goBackMainActivity(this);
        finish();
    }

    public void onMenuClickAction(View v) {
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is set just before the menu opens, and the calling class name is passed in
        // the intent.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity",getClass().getName());
        startActivity(intent);
    }


    public void onDeleteAction(View v){
        showLoadingProgressView();


        // The selection is copied, because rows are removed from the adapter while this list is
        // still being walked.
        final ArrayList<InnerRecordBean> datas = new ArrayList<>(mInnerAdapter.getSelectItems());
        ThreadPoolManager.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                for(InnerRecordBean idxBean:datas){
                    // Each delete is sent by device index from the pool thread, and its row is
                    // then removed on the UI thread.
                    BleManager.getInstance().deleteSingleRecord171(idxBean.getIndexID());
                    runOnUiThread(() -> {
                        mInnerAdapter.deleteItem(idxBean);
                        mInnerAdapter.notifyDataSetChanged();
                    });
                    try {
                        // An 800 ms pause separates commands, so deleting three records takes
                        // about 2.4 seconds before the progress view is hidden.
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // After the last delete, the progress view is hidden and any leftover selection is
                // cleared.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingProgressView();
                        mInnerAdapter.selectAll(false);
                    }
                });
            }
        });
    }

    public void onUploadAction(View v){
        // With nothing selected the method returns at once and no export screen opens.
        ArrayList<InnerRecordBean> datas = mInnerAdapter.getSelectItems();
        if(datas.isEmpty()){
            return;
        }
        ArrayList<RecordBean2> beans = new ArrayList<>();
        // Each selected record becomes its own RecordBean2 holding one test-data entry, named with
        // the built-in-data string and given type 1.
        for(InnerRecordBean idxBean:datas){
            RecordBean2 mRecordBean2 = new RecordBean2();
            RecordTestDataBean testDataBean = new RecordTestDataBean();
            testDataBean.setDataWithInnerData(idxBean);
            mRecordBean2.addData(testDataBean);
            mRecordBean2.setName(getString(R.string.ut171_neizhishuju));
            mRecordBean2.setModel(devName);
            mRecordBean2.setType(1);
            beans.add(mRecordBean2);
        }

        // The export screen reads the prepared list from RecordListManager, and the boolean extra
        // is passed along with the intent.
        RecordListManager.getInstance().setCurSelectList(beans);
        Intent intent = new Intent(this, RecordExportActivity.class);
        intent.putExtra("isALlSingle",true);
        startActivity(intent);

    }
}
