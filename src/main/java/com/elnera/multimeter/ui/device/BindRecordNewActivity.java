/*
 * Shows the records tied to one device, passed in as the "deviceID" extra, in a refreshable list
 * whose rows can be multi-selected in an edit mode. Each resume asks RecordListManager for that
 * device's records when a user is logged in. The request listener hands the result to
 * BindRecordNewViewModel, whose LiveData observers rebind the layout and refill the
 * RecordListAdapter. Edit mode lives in both the adapter and the view model, so each entry or exit
 * changes both. Delete and unbind read the selection back from the view model's list and call the
 * server, then refresh or finish on a 200 status.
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
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ActivityBindNewlistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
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

public class BindRecordNewActivity extends BaseActivity {

    private BindRecordNewViewModel mViewModel;
    private ActivityBindNewlistBinding mBinding;
    private RecordListAdapter recordAdapter;
    /**
     * Read once in onCreate from the intent extra and passed to RecordListManager before each
     * logged-in refresh; it is null when the extra is absent.
     */
    private String deviceID;
    /**
     * Makes the go-to-login dialog appear once per run of logged-out refreshes. For example, two
     * resumes while logged out show it once, and a later logged-in refresh sets it back to true.
     */
    private boolean isFirstDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel =
                ViewModelProviders.of(this).get(BindRecordNewViewModel.class);
        mBinding = ActivityBindNewlistBinding.inflate(getLayoutInflater());

        recordAdapter = new RecordListAdapter(this);
        mBinding.recordListview.setAdapter(recordAdapter);

        deviceID = getIntent().getStringExtra("deviceID");

        // The observers are registered here, before onResume makes the first request, so the list
        // the listener sets reaches submitList.
        subscribeUI(recordAdapter);
        recordAdapter.setListShow(true);
        setContentView(mBinding.getRoot());
        // A long press switches the adapter into edit mode, toggles the pressed row and copies the
        // mode into the view model so the bound layout changes too. Returning true consumes the
        // long press, so the plain click listener does not also run for it.
        mBinding.recordListview.setOnItemLongClickListener((adapterView, view, i, l) -> {
            recordAdapter.setEditMode(true);
            recordAdapter.clickItem(i);
            mViewModel.changeEditListMode(true);
            return true;
        });
        // In edit mode a tap only toggles that row's selection; otherwise it opens the detail
        // screen for the row's record.
        mBinding.recordListview.setOnItemClickListener((adapterView, view, i, l) -> {
            if (recordAdapter.isEditMode()) {
                recordAdapter.clickItem(i);
            } else {
                RecordItemViewData item = recordAdapter.getItem(i);
                startActivity(SettingUtils.getRecordInfoIntent(mContext, item.getRecordBean()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as current with GobleValManager before loading.
        GobleValManager.getInstance().setCurActivityIndex(3);
        // Refreshing on every resume reloads the list after returning from the export, Saixuan or
        // detail screens.
        refreshList();
    }

    private void subscribeUI(RecordListAdapter recordAdapter) {
        // The view-data observer rebinds the layout and the list observer refills the adapter. By
        // LiveData lifecycle rules, both are called only while this activity is started.
        mViewModel.setObservers(this, this::updateData, list -> submitList(recordAdapter, list));
    }

    private void refreshList() {
        if (UserManager.getInstance().isUserLogin()) {
            // The device filter is set on the shared manager before the request, so the request is
            // made for this screen's device.
            RecordListManager.getInstance().setSearchDeviceID(deviceID);
            RecordListManager.getInstance().refreshDeviceList(requestListener);
            // A logged-in refresh re-arms the login prompt for the next logged-out refresh.
            isFirstDialog = true;
        } else {
            // No request is made when logged out, so the pull-to-refresh indicator has to be
            // stopped here or it would keep spinning.
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if (isFirstDialog) {
                isFirstDialog = false;
                DialogUtil.createMessageDialog(mContext,
                                getString(R.string.dialog_opttitle_fail),
                                getString(R.string.dialog_goto_login),
                                getString(R.string.common_ok),
                                getString(R.string.dialog_cancel),
                                true, true,
                                new DialogUtil.CommonDialogListener() {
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
                                })
                        .show();
            }
        }
    }

    /**
     * Receives the outcome of each refresh request. On success and on error it stops whichever of
     * the refresh or load-more indicators is running, passing true or false to mark the outcome.
     */
    private final RecordListManager.ListRequestListener requestListener = new RecordListManager.ListRequestListener() {
        @Override
        public void onStartRequest() {
        }

        @Override
        public void onRequestCompany(ArrayList<RecordItemViewData> dataList) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(true);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(true);
            }
            // Leaving edit mode in the adapter matches refreshViewData, which swaps in new view
            // data whose edit flag is false.
            recordAdapter.setEditMode(false);
            // Setting the list triggers submitList through the observer registered in subscribeUI.
            mViewModel.refreshViewData(dataList);
        }

        @Override
        public void onRequestError(int code, String message) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(false);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(false);
            }
        }

        @Override
        public void onFail(int code, String message) {

        }
    };

    private void updateData(BindRecordNewViewData viewData) {
        mBinding.setViewData(viewData);
    }

    private void submitList(RecordListAdapter adapter, List<RecordItemViewData> deviceList) {
        // The cast needs the observed list to be an ArrayList, which holds for lists set through
        // refreshViewData. notifyDataSetChanged then redraws every row.
        adapter.setItemDetails((ArrayList<RecordItemViewData>) deviceList);
        adapter.notifyDataSetChanged();
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    public void onExportAction(View view) {
        startActivity(new Intent(this, RecordExportActivity.class));
    }

    public void onDeleteAction(View view) {
        // Collects the beans of the rows marked selected. The view model returns an empty list
        // when nothing has been loaded, and the dialog then reports zero files.
        ArrayList<RecordBean2> selectItems = new ArrayList<>();
        ArrayList<RecordItemViewData> devicesList = (ArrayList<RecordItemViewData>) mViewModel.getDevicesList();
        for (int i = 0; i < devicesList.size(); i++) {
            if (devicesList.get(i).isSelect()) {
                selectItems.add(devicesList.get(i).getRecordBean());
            }
        }
        // The confirm dialog shows the selected count, and the delete request is sent only after
        // OK.
        DialogUtil.deleteDialog(this, getString(R.string.delete_confirm_info), getString(R.string.delete_filenum_msg, selectItems.size()), new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                RecordListManager.getInstance().deleteRecords(selectItems, new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading view appears on subscribe and is hidden in onError or
                        // onComplete, the two terminal events, not in onNext.
                        showLoadingProgressView();
                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> httpResult) {
                        if (httpResult.getStatus() == 200) {
                            // On status 200 the list is reloaded; any other status shows the
                            // server's message in a dialog.
                            refreshList();
                        } else {
                            DialogUtil.createMessageDialog(mContext, httpResult.getMessage(), "", "",
                                    new DialogUtil.CommonDialogListener() {
                                        @Override
                                        public boolean onOk() {
                                            return true;
                                        }

                                        @Override
                                        public boolean onCancel() {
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
                        hideLoadingProgressView();
                    }
                });
                return true;
            }

            @Override
            public boolean onCancel() {
                return true;
            }
        }).show();
    }

    public void onSelectAction(View view) {
        // The view model toggles select-all, and the adapter redraws when the list it posts is
        // delivered.
        mViewModel.selectAll();
    }

    public void exitEditModeAction(View view) {
        // The adapter and the view model both have to leave edit mode; the view model also clears
        // every row's selection.
        recordAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);
    }

    public void onSaixuanAction(View view) {
        startActivity(new Intent(this, RecordSaixuanActivity.class));
    }

    public void onUnbindAction(View view) {
        // Gathers the selection the same way as delete, but this request is sent at once with no
        // confirm dialog.
        ArrayList<RecordBean2> selectItems = new ArrayList<>();
        ArrayList<RecordItemViewData> devicesList = (ArrayList<RecordItemViewData>) mViewModel.getDevicesList();
        for (int i = 0; i < devicesList.size(); i++) {
            if (devicesList.get(i).isSelect()) {
                selectItems.add(devicesList.get(i).getRecordBean());
            }
        }
        HttpManager.getInstance().fenpeiRecordsToDevice(selectItems, "", new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<JsonObject> httpResult) {
                if (httpResult.getStatus() == 200) {
                    // Result code 200 tells the calling screen that the request succeeded before
                    // this one closes.
                    setResult(200);
                    finish();
                } else {
                    // A non-200 status keeps the screen open and shows the server's message.
                    DialogUtil.createMessageDialog(mContext, httpResult.getMessage(), "",
                            getString(R.string.common_ok),
                            new DialogUtil.CommonDialogListener() {
                                @Override
                                public boolean onOk() {
                                    return true;
                                }

                                @Override
                                public boolean onCancel() {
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
                hideLoadingProgressView();
            }
        });
    }

    public void onBindRecordAction(View view) {

    }
}
