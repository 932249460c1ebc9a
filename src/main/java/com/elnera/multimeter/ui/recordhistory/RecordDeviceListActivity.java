/*
 * Screen that lists the user's devices so one can be assigned to the record whose id arrives in
 * the "recordId" extra. Device pages come from UnitDeviceManager through requestListener, which
 * passes each list to RecordDeviceListViewModel; the model's LiveData then calls submitList to
 * fill the adapter. onResume reloads the list each time the screen returns to the front, and
 * pull-to-refresh and load-more trigger the same listener. Confirming sends the first selected
 * device to HttpManager.fenpeiDevice and, on status 200, stores the device id on the local record.
 * Both the assign path and the add-device path end with result 200 and close the screen.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.DeviceItemViewData;
import com.elnera.multimeter.adapter.DeviceListAdapter;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.databinding.ActivityRecorddevicelistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UnitDeviceManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.device.DeviceInfoActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecordDeviceListActivity extends BaseActivity {
    private RecordDeviceListViewModel mViewModel;
    private ActivityRecorddevicelistBinding mBinding;

    private DeviceListAdapter deviceAdapter;

    /**
     * Id of the record being edited, read once in onCreate; it is 0 when the intent has no
     * "recordId" extra.
     */
    private int recordID;

    /**
     * Makes the login dialog appear at most once while the user stays logged out; refreshList sets
     * it back to true after a logged-in refresh.
     */
    private boolean isFirstDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(RecordDeviceListViewModel.class);
        mBinding = ActivityRecorddevicelistBinding.inflate(getLayoutInflater());

        Intent intent = getIntent();
        recordID = intent.getIntExtra("recordId", 0);
        deviceAdapter = new DeviceListAdapter(this);
        // Edit mode is switched on here, and item clicks only change the selection while the
        // adapter reports edit mode.
        deviceAdapter.setEditMode(true);
        deviceAdapter.setListShow(true);
        mBinding.recordListview.setAdapter(deviceAdapter);
        // The observers are registered before the first refresh in onResume, so the first device
        // list that arrives is drawn.
        subscribeUI(deviceAdapter);

        setContentView(mBinding.getRoot());

        mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
            if (deviceAdapter.isEditMode()) {
                deviceAdapter.selectSingleItem(position);
            }
        });

        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> refreshList());

        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> nextPageRequest());
    }

    private void nextPageRequest() {
        // nextPage reports results through the same requestListener as a refresh; when it returns
        // false, the load-more footer is closed in its no-more-data state instead of waiting for a
        // callback.
        boolean enable = UnitDeviceManager.getInstance().nextPage(requestListener);
        if (!enable) {
            mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void refreshList() {
        if (UserManager.getInstance().isUserLogin()) {
            showLoadingProgressView();
            // The refresh animation is stopped later by requestListener, not here.
            UnitDeviceManager.getInstance().refreshDeviceList(requestListener);
            isFirstDialog = true;
        } else {
            // No request is made when logged out, so the pull-to-refresh animation has to be
            // finished here or it would keep spinning.
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if (isFirstDialog) {
                isFirstDialog = false;
                DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_opttitle_fail),
                        getString(R.string.dialog_goto_login),
                        getString(R.string.common_ok), getString(R.string.dialog_cancel), true, true, new DialogUtil.CommonDialogListener() {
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
                        }).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from LoginActivity or another screen reloads the
        // list.
        GobleValManager.getInstance().setCurActivityIndex(3);
        refreshList();
    }

    private void subscribeUI(DeviceListAdapter adapter) {
        mViewModel.setObservers(this, this::updateData, deviceModels -> submitList(adapter, deviceModels));
    }

    private void updateData(RecordDeviceListViewData viewData) {
        mBinding.setViewData(viewData);
    }

    private void submitList(DeviceListAdapter adapter, List<DeviceItemViewData> deviceModels) {
        // The cast relies on the model holding an ArrayList, which holds as long as the list
        // arrives through refreshViewData; any other List type would throw ClassCastException.
        adapter.setItemDetails((ArrayList<DeviceItemViewData>) deviceModels);
        adapter.notifyDataSetChanged();
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    public void onSaixuanAction(View view) {
        Intent intent = new Intent(this, RecordSaixuanActivity.class);
        startActivity(intent);
    }

    public void addDeviceAction(View view) {
        Intent intent = new Intent(this, DeviceInfoActivity.class);
        ArrayList<RecordBean2> list = new ArrayList<>();
        // When no record matches recordID, an empty selection list is passed on instead of null.
        RecordBean2 recordFromId = RecordListManager.getInstance().getRecordFromId(recordID);
        if (null != recordFromId) {
            list.add(recordFromId);
        }
        RecordListManager.getInstance().setCurSelectList(list);
        intent.putExtra("flag", true);
        // Request code 2 is the one onActivityResult checks. Any result from that screen closes
        // this one.
        startActivityForResult(intent, 2);
    }

    public void onFenpeiConfirmAction(View view) {
        ArrayList<UniDevice> list = new ArrayList<>();
        ArrayList<DeviceItemViewData> deviceList = (ArrayList<DeviceItemViewData>) mViewModel.getDevicesList();
        // Every selected item is collected, but only the first one is sent. Because item clicks
        // use single selection, there is normally only one.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).isSelect()) {
                list.add(deviceList.get(i).getUniDeviceBean());
            }
        }
        if (list.isEmpty()) {
            return;
        }

        // The record is looked up before the request so the response callback can update it.
        RecordBean2 recordFromId = RecordListManager.getInstance().getRecordFromId(recordID);

        HttpManager.getInstance().fenpeiDevice(recordID, list.get(0).getDeviceId(), new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<JsonObject> jsonObjectHttpResult) {
                // Only status 200 saves the local record and closes the screen. Other statuses
                // leave it open, and onComplete hides the spinner.
                if (jsonObjectHttpResult.getStatus() == 200) {
                    if (null != recordFromId) {
                        // A non-numeric device id makes parseInt throw, which skips only this
                        // local save.
                        try {
                            recordFromId.setDevice_id(Integer.parseInt(list.get(0).getDeviceId()));
                            recordFromId.saveToDB();
                        } catch (Exception ignored) {
                        }
                    }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored; returning from the add-device screen always
        // reports 200 to the caller and closes this screen.
        if (requestCode == 2) {
            setResult(200);
            finish();
        }
    }

    /**
     * Shared by refresh and load-more, so each callback ends whichever of the two animations is
     * running. Passing true or false tells the layout whether the request succeeded.
     */
    private final UnitDeviceManager.ListRequestListener requestListener = new UnitDeviceManager.ListRequestListener() {
        @Override
        public void onRequestCompany(ArrayList<DeviceItemViewData> deviceItemViewList) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(true);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(true);
            }
            // The model's LiveData passes this list to submitList, and the no-data view shows when
            // the list is empty. On a load-more, this list replaces the adapter's contents.
            mViewModel.refreshViewData(deviceItemViewList);
            mBinding.setNoData(deviceItemViewList.isEmpty());
            hideLoadingProgressView();
        }

        @Override
        public void onRequestError(int errorId, String errorValue) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(false);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(false);
            }
            hideLoadingProgressView();
            // The message text comes straight from errorValue. The error id is not used.
            showNetworkErrorDialog(-1, getString(R.string.dialog_opttitle_fail), errorValue);
        }

        @Override
        public void onStartRequest() {

        }
    };
}
