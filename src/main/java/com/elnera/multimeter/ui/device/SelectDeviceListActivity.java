/*
 * Shows a paged device list from UnitDeviceManager with pull-to-refresh, load-more and an edit
 * mode for selecting and deleting several devices. Refresh and next-page requests both report to
 * requestListener. The listener hands rows to the view model, whose LiveData feeds the adapter and
 * the binding. onResume refreshes every time. While logged out, no request is made and a login
 * prompt is shown once. Deletes report to deleteObserver, which reloads the list when the delete
 * completes.
 */
package com.elnera.multimeter.ui.device;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.DeviceItemViewData;
import com.elnera.multimeter.adapter.DeviceListAdapter;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ActivitySelectDevicelistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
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

public class SelectDeviceListActivity extends BaseActivity {
    private ActivitySelectDevicelistBinding mBinding;
    private SelectDeviceListViewModel mViewModel;
    private DeviceListAdapter deviceAdapter;
    /**
     * Limits the login prompt to one showing while refreshes keep failing to find a user. It is
     * set back to true after a logged-in refresh, so a later logout prompts again.
     */
    private boolean isFirstDialog=true;

    private final UnitDeviceManager.ListRequestListener requestListener = new UnitDeviceManager.ListRequestListener() {
        @Override
        public void onStartRequest() {
        }

        @Override
        public void onRequestCompany(ArrayList<DeviceItemViewData> list) {
            // Refresh and load-more share this callback, so the code finishes whichever indicator
            // is active.
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(true);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(true);
            }
            // The list passed in replaces whatever the view model held.
            mViewModel.refreshViewData(list);
            mBinding.setNoData(list.isEmpty());
        }

        @Override
        public void onRequestError(int status, String error) {
            // On failure only the indicators stop, with the failed flag. The current rows stay and
            // no message is shown.
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(false);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(false);
            }
        }
    };

    /**
     * One observer instance is reused for every delete request, and each subscription opens a
     * fresh progress dialog.
     */
    private Observer<HttpResult<JsonObject>> deleteObserver=new Observer<HttpResult<JsonObject>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            progressDialog=new ProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.dialog_loading));
            progressDialog.show();
        }

        @Override
        public void onNext(@NonNull HttpResult<JsonObject> httpResult) {
            // Whatever the status, the server's message is shown in a dialog with empty button
            // texts. Both buttons only close it.
            if(httpResult.getStatus()==200){
                Dialog dialog= DialogUtil.createMessageDialog(mContext, httpResult.getMessage(),"","", new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                });
                dialog.show();
            }else{
                Dialog dialog= DialogUtil.createMessageDialog(mContext, httpResult.getMessage(),"","", new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                });
                dialog.show();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if(progressDialog!=null) {
                progressDialog.dismiss();
            }
            // Unlike onComplete, this path does not reload the list.
            showNetworkErrorDialog();
        }

        @Override
        public void onComplete() {
            if(progressDialog!=null) {
                progressDialog.dismiss();
            }
            // Reloading after a delete removes the deleted rows from the screen.
            refreshList();
        }
    };

    private void nextPageRequest() {
        // When nextPage reports false, the footer switches to its no-more-data state, so further
        // pulls do not trigger a load.
        boolean isHasNext = UnitDeviceManager.getInstance().nextPage(requestListener);
        if (!isHasNext) {
            mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before subscribeUI registers its observers.
        mViewModel = ViewModelProviders.of(this).get(SelectDeviceListViewModel.class);

        mBinding = ActivitySelectDevicelistBinding.inflate(getLayoutInflater());
        deviceAdapter = new DeviceListAdapter(this);
        mBinding.recordListview.setAdapter(deviceAdapter);

        subscribeUI(deviceAdapter);
        setContentView(mBinding.getRoot());

        // A long press enters edit mode and selects the pressed row. Returning true consumes the
        // event, so the click listener does not also fire.
        mBinding.recordListview.setOnItemLongClickListener((parent, view, position, id) -> {
            deviceAdapter.setEditMode(true);
            deviceAdapter.clickItem(position);
            mViewModel.changeEditListMode(true);
            return true;
        });
        // In edit mode a tap toggles selection. Otherwise the tap opens DeviceInfoActivity with
        // the device number as "deviceID".
        mBinding.recordListview.setOnItemClickListener((parent, view, i, l) -> {
            if (deviceAdapter.isEditMode()) {
                deviceAdapter.clickItem(i);
            } else {
                Intent deviceIntent=new Intent(SelectDeviceListActivity.this,DeviceInfoActivity.class);
                deviceIntent.putExtra("deviceID",deviceAdapter.getItem(i).getUniDeviceBean().getNumber());
                startActivity(deviceIntent);
            }
        });
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> refreshList());
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> nextPageRequest());
    }

    /**
     * While logged out no request is made. The refresh indicator is stopped by hand, because
     * requestListener will not run.
     */
    private void refreshList() {
        if(UserManager.getInstance().isUserLogin()) {
            UnitDeviceManager.getInstance().refreshDeviceList(requestListener);
            // Re-arms the login prompt for a later logout.
            isFirstDialog=true;
        }else{
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if(isFirstDialog) {
                isFirstDialog=false;
                Dialog dialog = DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_opttitle_fail), getString(R.string.dialog_goto_login), getString(R.string.common_ok), getString(R.string.dialog_cancel), true, true, new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(loginIntent);
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GobleValManager.getInstance().setCurActivityIndex(3);
        // Runs on every resume, so returning from DeviceInfoActivity or LoginActivity reloads the
        // list.
        refreshList();
    }

    private void subscribeUI(DeviceListAdapter adapter) {
        // The flags go to the binding and the device rows go to the adapter.
        mViewModel.setObservers(this, this::updateData, (List<DeviceItemViewData> deviceList) -> {
            submitList(adapter, deviceList);
        });
    }

    private void updateData(SelectDeviceListViewData viewData) {
        mBinding.setViewData(viewData);
    }

    private void submitList(DeviceListAdapter adapter, List<DeviceItemViewData> deviceList) {
        // The cast holds because every list in the view model comes from refreshViewData, which
        // takes an ArrayList.
        adapter.setItemDetails((ArrayList<DeviceItemViewData>) deviceList);
        adapter.notifyDataSetChanged();
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    public void changeShowModeAction(View view) {
        // changeListShow uses setValue, so getListShowMode already returns the toggled value when
        // it is passed to the adapter.
        mViewModel.changeListShow(!mViewModel.getListShowMode());
        deviceAdapter.setListShow(mViewModel.getListShowMode());
    }

    public void onExportAction(View view) {
        // Export starts with an empty selection stored in RecordListManager.
        ArrayList<RecordBean2> curSelectList = new ArrayList<>();
        RecordListManager.getInstance().setCurSelectList(curSelectList);
        Intent intent = new Intent(this, RecordExportActivity.class);
        startActivity(intent);
    }

    public void onDeleteAction(View view) {
        // Collects the device beans of the selected rows. Their count is formatted into the
        // confirmation text, so 3 selected rows out of 10 yields a message with 3.
        ArrayList selectItems = new ArrayList<>();
        ArrayList<DeviceItemViewData> allItems = (ArrayList<DeviceItemViewData>) mViewModel.getDevicesList();
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).isSelect()) {
                selectItems.add(allItems.get(i).getUniDeviceBean());
            }
        }
        Dialog dialog = DialogUtil.deleteDialog(this, getString(R.string.delete_confirm_info),
                getString(R.string.delete_filenum_msg, selectItems.size()), new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        // Edit mode is left right away, without waiting for the delete result.
                        // changeEditListMode(false) also clears every row's selection.
                        UnitDeviceManager.getInstance().deleteDeviceInfo(selectItems,deleteObserver);
                        deviceAdapter.setEditMode(false);
                        mViewModel.changeEditListMode(false);
                        return true;
                    }

                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                });
        dialog.show();
    }

    public void onSelectAction(View view) {
        // Toggles select-all: a first call selects every row and a second clears them all.
        mViewModel.selectAll();
    }

    public void exitEditModeAction(View view) {
        deviceAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);
    }

    public void onSaixuanAction(View view) {
        Intent intent = new Intent(this, RecordSaixuanActivity.class);
        startActivity(intent);
    }

    public void addDeviceAction(View view) {
        startActivity(new Intent(this, DeviceInfoActivity.class));
    }

    /**
     * Back, including onBackAction, returns to the main activity through SettingUtils and then
     * closes this screen.
     */
    @Override
    public void onBackPressed() {
        SettingUtils.goBackMainActivity(this);
        finish();
    }
}
