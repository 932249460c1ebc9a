/*
 * Lists the records bound to one device, identified by the deviceID and deviceNumber intent
 * extras, and lets the user select records to delete or unbind. Each onResume reloads the list
 * through the shared RecordListManager when a user is logged in. Results arrive in
 * requestListener, which passes them to the view model, and its observers feed the binding and the
 * adapter. A long press enters edit mode, where taps toggle selection instead of opening a record.
 * Deletion goes through RecordListManager; unbinding sends the device's remaining record ids
 * through HttpManager and closes the screen on success.
 */
package com.elnera.multimeter.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.adapter.RecordListAdapter;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.databinding.ActivityBindRecordlistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UnitDeviceManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.ui.recordhistory.RecordSaixuanActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BindRecordActivity extends BaseActivity {

    private boolean isFirstDialog = true;   // 首次弹出加载失败dialog

    private BindRecordViewModel mViewModel;
    private ActivityBindRecordlistBinding mBinding;
    private RecordListAdapter recordAdapter;

    private String deviceID, deviceNumber;
    private UniDevice device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(BindRecordViewModel.class);
        mBinding = ActivityBindRecordlistBinding.inflate(getLayoutInflater());
        recordAdapter = new RecordListAdapter(this);
        mBinding.recordListview.setAdapter(recordAdapter);

        deviceID = getIntent().getStringExtra("deviceID");
        deviceNumber = getIntent().getStringExtra("deviceNumber");

        subscribeUI(recordAdapter);
        recordAdapter.setListShow(true);

        setContentView(mBinding.getRoot());
        // A long press turns on edit mode in both the adapter and the view model and selects the
        // pressed item. Returning true consumes the long press, so the item click listener does
        // not also fire.
        mBinding.recordListview.setOnItemLongClickListener((parent, view, position, id) -> {
            recordAdapter.setEditMode(true);
            recordAdapter.clickItem(position);
            mViewModel.changeEditListMode(true);
            return true;
        });
        // In edit mode a tap toggles the item's selection; otherwise it opens the detail screen
        // for that item's record.
        mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
            if (recordAdapter.isEditMode()) {
                recordAdapter.clickItem(position);
            } else {
                RecordItemViewData data = recordAdapter.getItem(position);
                startActivity(SettingUtils.getRecordInfoIntent(mContext, data.getRecordBean()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records index 4 as the current activity in GobleValManager, then reloads. The list is
        // therefore refreshed each time this screen returns to the foreground, for example after
        // the bind, export or filter screens it starts.
        GobleValManager.getInstance().setCurActivityIndex(4);
        refreshList();
    }

    /**
     * View data goes to the binding through updateData, and list changes go to the adapter through
     * submitList.
     */
    private void subscribeUI(RecordListAdapter adapter) {
        mViewModel.setObservers(this, this::updateData, list -> submitList(adapter, list));
    }

    /**
     * When logged in, the shared RecordListManager is pointed at this device right before the
     * request, and the result arrives in requestListener. The flag is rearmed so that a later
     * logged-out refresh prompts again. When logged out, the pull-to-refresh is closed,
     * mViewModel.updateDevices is called, and the login prompt appears at most once until a
     * logged-in refresh rearms it.
     */
    private void refreshList() {
        if (UserManager.getInstance().isUserLogin()) {
            RecordListManager.getInstance().setSearchDeviceID(deviceID);
            RecordListManager.getInstance().refreshDeviceList(requestListener);
            isFirstDialog = true;
        } else {
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if (isFirstDialog) {     // 未登录状态，弹出提示dialog
                isFirstDialog = false;

                android.app.Dialog messDialog = DialogUtil.createMessageDialog(mContext,
                        getString(R.string.dialog_opttitle_fail),
                        getString(R.string.dialog_goto_login),
                        getString(R.string.common_ok), getString(R.string.dialog_cancel),
                        true, true, new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                });
                messDialog.show();
            }
        }
    }

    private void updateData(BindRecordViewData data) {
        mBinding.setViewData(data);
    }

    /**
     * The cast requires the view model to emit an ArrayList; notifyDataSetChanged then redraws
     * every row.
     */
    private void submitList(RecordListAdapter adapter, List<RecordItemViewData> list) {
        adapter.setItemDetails((ArrayList<RecordItemViewData>) list);
        adapter.notifyDataSetChanged();
    }

    public void onBackAction(View v) {
        onBackPressed();
    }

    public void onExportAction(View v) {
        Intent intent = new Intent(this, RecordExportActivity.class);
        startActivity(intent);
    }

    /**
     * Gathers the record bean of each selected item, confirms using the selection count, then asks
     * RecordListManager to delete them. On status 200 the list is refreshed in onNext and
     * refreshed again in onComplete. Any other status shows the server message. A transport error
     * hides the loading view and shows the network error dialog.
     */
    public void onDeleteAction(View v) {
        ArrayList selectItems = new ArrayList<>();
        ArrayList<RecordItemViewData> dataList = (ArrayList<RecordItemViewData>) mViewModel.getDevicesList();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelect()) {
                selectItems.add(dataList.get(i).getRecordBean());
            }
        }
        android.app.Dialog dialog = DialogUtil.deleteDialog(this,
                getString(R.string.delete_confirm_info),
                getString(R.string.delete_filenum_msg, selectItems.size()),
                new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onCancel() {
                        return true;
                    }

                    @Override
                    public boolean onOk() {
                        RecordListManager.getInstance().deleteRecords(selectItems, new Observer<HttpResult<JsonObject>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadingProgressView();
                            }

                            @Override
                            public void onNext(HttpResult<JsonObject> result) {
                                if (result.getStatus() == 200) {
                                    refreshList();
                                } else {
                                    DialogUtil.createMessageDialog(mContext, result.getMessage(),
                                            "", "", new DialogUtil.CommonDialogListener() {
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
                            public void onError(Throwable e) {
                                hideLoadingProgressView();
                                showNetworkErrorDialog();
                            }

                            @Override
                            public void onComplete() {
                                refreshList();
                                hideLoadingProgressView();
                            }
                        });
                        return true;
                    }
                });
        dialog.show();
    }

    public void onSelectAction(View v) {
        mViewModel.selectAll();
    }

    public void exitEditModeAction(View v) {
        recordAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);
    }

    public void onSaixuanAction(View v) {
        Intent intent = new Intent(this, RecordSaixuanActivity.class);
        startActivity(intent);
    }

    public void onBindRecordAction(View v) {
        Intent intent = new Intent(mContext, BindRecordNewActivity.class);
        intent.putExtra("deviceID", deviceID);
        mContext.startActivity(intent);
    }

    /**
     * 解绑
     */
    public void onUnbindAction(View v) {
        // Unbinding sends the device the ids of the records that remain: unselected items are
        // kept, so the selected ones drop off the device. Example: with items 11, 12 and 13 where
        // 12 is selected, record_list becomes ["11", "13"].
        ArrayList selectItems = new ArrayList<>();
        ArrayList<RecordItemViewData> dataList = (ArrayList<RecordItemViewData>) mViewModel.getDevicesList();
        UniDevice device = UnitDeviceManager.getInstance().getDeviceFromNumber(deviceNumber);
        ArrayList<String> selectItemStrs = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isSelect()) {
                selectItems.add(dataList.get(i).getRecordBean());
                selectItemStrs.add(dataList.get(i).getRecordBean().getRecord_id() + "");
            }
        }
        // The device found by deviceNumber has its record list overwritten before the edit request
        // is sent.
        device.setRecord_list(selectItemStrs);

        // 编辑设备信息
        HttpManager.getInstance().editDeviceInfo(device, new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<JsonObject> result) {
                // On status 200 the screen closes with result code 200 for its caller. Other
                // statuses leave it open with no message, and onComplete hides the loading view.
                if (result.getStatus() == 200) {
                    setResult(200);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingProgressView();
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingProgressView();
            }
        });
    }

    /**
     * Receives list results from RecordListManager. On success it ends whichever of refresh or
     * load-more is running as successful, leaves edit mode in the adapter, pushes the list into
     * the view model and sets the empty-state flag. On error it ends them as failed and shows the
     * returned message.
     */
    private final RecordListManager.ListRequestListener requestListener = new RecordListManager.ListRequestListener() {
        @Override
        public void onRequestCompany(ArrayList<RecordItemViewData> list) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(true);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(true);
            }
            recordAdapter.setEditMode(false);
            mViewModel.refreshViewData(list);
            mBinding.setNoData(list.isEmpty());
        }

        @Override
        public void onFail(int failStatus, String message) {

        }

        @Override
        public void onStartRequest() {

        }

        @Override
        public void onRequestError(int status, String msg) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(false);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(false);
            }
            showNetworkErrorDialog(-1, null, msg);
        }
    };
}
