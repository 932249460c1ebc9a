/*
 * Shows the records tied to one device, whose ID arrives in the intent extra "deviceID", in a
 * pull-to-refresh list with a search box, an edit mode for selecting several rows, and actions to
 * export, unbind or bind records. Data flows from RecordListManager, a shared singleton that holds
 * the device filter, search name, view type and current selection. It passes through
 * requestListener into DeviceRecordListViewModel, whose LiveData observers push the list into
 * RecordListAdapter and the view data into the binding. Every reload in this screen runs
 * refreshList, mostly through the layout's autoRefresh. Screens opened for a result report back
 * through onActivityResult with the code 200, and selected records travel through the singleton
 * rather than the intent.
 */
package com.elnera.multimeter.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.adapter.RecordListAdapter;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ActivityDeviceRecordlistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.ui.recordhistory.RecordSaixuanActivity;
import com.elnera.multimeter.ui.recordhistory.SelectRecordActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面
 */
public class DeviceRecordListActivity extends BaseActivity {

    private ActivityDeviceRecordlistBinding mBinding;

    private DeviceRecordListViewModel mViewModel;
    private RecordListAdapter recordAdapter;

    private String deviceID;//所在设备传过来的ID

    /**
     * True while the next logged-out refresh may show the go-to-login dialog; refreshList clears
     * it after showing the dialog and sets it again after any logged-in refresh, so the prompt
     * appears once per stretch of logged-out refreshes.
     */
    private boolean isFirstDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(DeviceRecordListViewModel.class);
        mBinding = ActivityDeviceRecordlistBinding.inflate(getLayoutInflater());


        recordAdapter = new RecordListAdapter(this);
        // View type 2 is the value refreshList checks to show the adapter in list form, so it is
        // set on the shared manager before any refresh runs.
        RecordListManager.getInstance().setViewType(2);
        mBinding.recordListview.setAdapter(recordAdapter);
        subscribeUI(recordAdapter);
        setContentView(mBinding.getRoot());

        deviceID = getIntent().getStringExtra("deviceID");
        // The device filter lives on the shared singleton, so the request made by
        // refreshDeviceList is scoped to this device without passing the ID each time.
        RecordListManager.getInstance().setSearchDeviceID(deviceID);
        // A long press switches the adapter into edit mode, which changes how later taps behave,
        // and sets the view model's edit flag, which the bound view data exposes; both must change
        // together, as exitEditModeAction also does. The pressed row is handed to clickItem as the
        // first selection.
        mBinding.recordListview.setOnItemLongClickListener((parent, view, position, id) -> {
            recordAdapter.setEditMode(true);
            recordAdapter.clickItem(position);
            mViewModel.changeEditListMode(true);
            return true;
        });
        // In edit mode a tap only goes to the adapter's clickItem; otherwise it opens the detail
        // screen built by SettingUtils for that row's record.
        mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
            if (recordAdapter.isEditMode()) {
                recordAdapter.clickItem(position);
            } else {
                RecordItemViewData recordItemViewData = recordAdapter.getItem(position);
                startActivity(SettingUtils.getRecordInfoIntent(mContext, recordItemViewData.getRecordBean()));
            }
        });
        mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        // Load-more is turned off, so only pull-to-refresh and autoRefresh reach refreshList; the
        // autoRefresh call here starts the first load as soon as the screen is created.
        mBinding.refreshlayout.setEnableLoadMore(false);
        mBinding.refreshlayout.autoRefresh();
        mBinding.searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("abc", "asfasdf");
                //在onEditorAction方法中可以处理点击键盘搜索后的确认操作
                hideInputMethod(v);
                //实现筛选操作
                RecordListManager.getInstance().setSearchName(v.getText().toString());
                // The search text is stored on the shared manager before reloading, so the request
                // made by refreshList uses the new name.
                mBinding.refreshlayout.autoRefresh();
                // Returning false leaves the editor action unconsumed, so the framework may still
                // apply its default handling to it.
                return false;
            }
        });
        // Losing focus also hides the keyboard, not only the search key.
        mBinding.searchEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideInputMethod(v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Index 3 is set on each resume, so it is set again when the user comes back from the
        // menu, detail or export screens.
        GobleValManager.getInstance().setCurActivityIndex(3);
    }

    private void subscribeUI(RecordListAdapter adapter) {
        // The first observer rebinds the view data; the second hands each posted list to the
        // adapter through submitList, which skips null, a value changeEditListMode can post before
        // any list has loaded.
        mViewModel.setObservers(this, this::updateData, data -> submitList(adapter, data));
    }

    @Override
    protected void onDestroy() {
        // The manager is a singleton, so the view type, device ID and search name set by this
        // screen are reset before the activity goes away.
        RecordListManager.getInstance().resetSetting();
        super.onDestroy();
    }

    private void refreshList() {
        if (UserManager.getInstance().isUserLogin()) {
            // The adapter's list form follows the manager's view type, which this screen keeps at
            // 2; the request's outcome arrives in requestListener.
            recordAdapter.setListShow(RecordListManager.getInstance().getViewType() == 2);
            RecordListManager.getInstance().refreshDeviceList(requestListener);
            isFirstDialog = true;
        } else {
            // Without a login no request is made: the spinner stops at once as a success, and at
            // most one dialog offers a jump to LoginActivity.
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if (isFirstDialog) {
                isFirstDialog = false;
                DialogUtil.createMessageDialog(mContext,
                        getString(R.string.dialog_opttitle_fail),
                        getString(R.string.dialog_goto_login),
                        getString(R.string.common_ok),
                        getString(R.string.dialog_cancel),
                        true,
                        true, new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onCancel() {
                                return true;
                            }

                            @Override
                            public boolean onOk() {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                return true;
                            }
                        }).show();
            }
        }
    }

    private void updateData(DeviceRecordListViewData deviceRecordListViewData) {
        mBinding.setViewData(deviceRecordListViewData);
    }

    /**
     * setItemDetails takes an ArrayList; the lists the view model posts come from refreshViewData,
     * which receives one.
     */
    private void submitList(RecordListAdapter adapter, List<RecordItemViewData> items) {
        if (items != null) {
            adapter.setItemDetails((ArrayList<RecordItemViewData>) items);
        }
    }

    public void menuShowAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);

    }

    public void onBackAction(View view) {
        onBackPressed();
        //返回箭头点击事件
    }

    /**
     * Collects the records of selected items in list order and stores them on the shared manager,
     * since the export screen is opened with a bare intent; with nothing selected an empty list is
     * stored and the screen still opens.
     */
    public void onExportAction(View view) {
        //导出事件
        //跳转到导出界面
        ArrayList<RecordBean2> selectList = new ArrayList<>();
        // getDevicesList returns an empty list, never null, before the first load.
        List<RecordItemViewData> orgList = mViewModel.getDevicesList();
        ArrayList<RecordItemViewData> arrayList;
        arrayList = (ArrayList<RecordItemViewData>) orgList;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSelect()) {
                selectList.add(arrayList.get(i).getRecordBean());
            }
        }
        RecordListManager.getInstance().setCurSelectList(selectList);
        startActivity(new Intent(this, RecordExportActivity.class));
    }


    /**
     * Builds the same selection as onExportAction, then asks for confirmation; the message carries
     * the count, so three selected rows put 3 into delete_filenum_msg.
     */
    public void onUnBindAction(View view) {
        ArrayList<RecordBean2> selectList = new ArrayList<>();
        List<RecordItemViewData> orgList = mViewModel.getDevicesList();
        ArrayList<RecordItemViewData> arrayList;
        arrayList = (ArrayList<RecordItemViewData>) orgList;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isSelect()) {
                selectList.add(arrayList.get(i).getRecordBean());
            }
        }
        DialogUtil.deleteDialog(this, getString(R.string.unbind_confirm_info), getString(R.string.delete_filenum_msg, selectList.size()),
                new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onCancel() {
                        return true;
                    }

                    @Override
                    public boolean onOk() {
                        // The loading view opens on subscribe and closes in onError or onComplete;
                        // a status of 200 reloads the list, any other status shows the server's
                        // message in a dialog.
                        RecordListManager.getInstance().unbinRecords(selectList, new Observer<HttpResult<JsonObject>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                showLoadingProgressView();
                            }

                            @Override
                            public void onNext(@NonNull HttpResult<JsonObject> result) {
                                if (result.getStatus() == 200) {
                                    // Unlike the other reload paths, this calls refreshList
                                    // directly rather than autoRefresh.
                                    refreshList();
                                } else {
                                    DialogUtil.createMessageDialog(mContext, result.getMessage(), "", "", new DialogUtil.CommonDialogListener() {
                                        @Override
                                        public boolean onCancel() {
                                            return true;
                                        }

                                        @Override
                                        public boolean onOk() {
                                            return true;
                                        }
                                    }).show();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                hideLoadingProgressView();
                                showNetworkErrorDialog();
                            }

                            @Override
                            public void onComplete() {
                                hideLoadingProgressView();
                            }
                        });
                        return true;
                    }
                }).show();
    }

    public void onSelectAction(View view) {
        // selectAll flips the view model's select-all flag and copies it onto every item.
        mViewModel.selectAll();
    }

    public void exitEditModeAction(View view) {
        // Leaving edit mode through the view model also clears every item's selection and the
        // select-all flag.
        recordAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);

    }

    public void onSaixuanAction(View view) {
        Intent intent = new Intent(this, RecordSaixuanActivity.class);
        // Request code 1 marks this launch; onActivityResult reloads the list when it returns 200.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code 200 counts as success. With request 1 the list is reloaded; with request 2
        // the selection is sent to this device. Example: the select screen returning 200 while the
        // manager holds two records sends both with deviceID, and the list reloads once the server
        // answers 200.
        if (resultCode == 200) {
            if (requestCode == 1) {
                mBinding.refreshlayout.autoRefresh();
            } else if (requestCode == 2) {
                RecordListManager.getInstance().resetSetting();
                RecordListManager.getInstance().setViewType(2);
                ArrayList<RecordBean2> selectList = RecordListManager.getInstance().getCurSelectList();
                // An empty or missing selection sends nothing and triggers no reload.
                if (selectList != null && !selectList.isEmpty()) {
                    HttpManager.getInstance().fenpeiRecordsToDevice(selectList, deviceID, new Observer<HttpResult<JsonObject>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            showLoadingProgressView();
                        }

                        @Override
                        public void onNext(@NonNull HttpResult<JsonObject> result) {
                            if (result.getStatus() == 200) {
                                // View type is set to 2 again before the reload so refreshList
                                // shows the adapter in list form.
                                RecordListManager.getInstance().setViewType(2);
                                mBinding.refreshlayout.autoRefresh();
                            } else {
                                DialogUtil.createMessageDialog(mContext, result.getMessage(), "", "", new DialogUtil.CommonDialogListener() {
                                    @Override
                                    public boolean onCancel() {
                                        return true;
                                    }

                                    @Override
                                    public boolean onOk() {
                                        return true;
                                    }
                                }).show();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            hideLoadingProgressView();
                            showNetworkErrorDialog();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingProgressView();
                        }
                    });
                }
            }

        } else {
            // Any non-200 result from the bind screen still resets the manager and restores view
            // type 2 before reloading.
            if (requestCode == 2) {
                RecordListManager.getInstance().resetSetting();
                RecordListManager.getInstance().setViewType(2);
                mBinding.refreshlayout.autoRefresh();
            }
        }

    }
    /**
     * Passes this device's ID with choose 1 and MoreSelect true; the outcome is handled under
     * request code 2 in onActivityResult.
     */
    public void onBindRecordAction(View view) {
        Intent intent = new Intent(mContext, SelectRecordActivity.class);
        intent.putExtra("deviceID", deviceID);
        intent.putExtra("choose", 1);
        intent.putExtra("MoreSelect", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Receives the outcome of refreshDeviceList; it is created with the activity, so it exists
     * before the first autoRefresh in onCreate.
     */
    private final RecordListManager.ListRequestListener requestListener = new RecordListManager.ListRequestListener() {
        @Override
        public void onStartRequest() {
        }

        @Override
        public void onRequestCompany(ArrayList<RecordItemViewData> devices) {
            // Whichever indicator is running is stopped as a success before the new list goes to
            // the view model, which posts it to the adapter; setNoData turns on the empty state
            // when the list has no items.
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(true);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(true);
            }
            mViewModel.refreshViewData(devices);
            mBinding.setNoData(devices.isEmpty());

        }

        @Override
        public void onRequestError(int error, String message) {
            // A request error only stops the indicators with success false; the current list and
            // the no-data flag stay as they were.
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(false);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(false);
            }
        }


        @Override
        public void onFail(int error, String message) {
            DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_opttitle_fail), message, getString(R.string.common_ok), getString(R.string.dialog_cancel), true, true, new DialogUtil.CommonDialogListener() {
                @Override
                public boolean onCancel() {
                    return true;
                }

                @Override
                public boolean onOk() {
                    // Only error 502 sends OK to the login screen; for other codes both buttons
                    // just close the dialog.
                    if (error == 502) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                    return true;
                }
            }).show();
        }
    };

}
