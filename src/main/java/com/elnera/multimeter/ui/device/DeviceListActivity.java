/*
 * Lists devices from the shared UnitDeviceManager with pull-to-refresh, paged loading, name
 * search, and a multi-select edit mode for deleting devices. Pages pass from the manager through
 * requestListener into the view model, whose LiveData feeds submitList and the adapter. onResume
 * refreshes the list every time the screen becomes visible; a logged-out user gets a single login
 * prompt until a logged-in refresh resets the flag. Tapping a row opens DeviceInfoActivity in edit
 * mode, and the add button opens it with no extras, which is add mode. onDestroy resets the
 * manager's search and paging state, because that state outlives this screen.
 */
package com.elnera.multimeter.ui.device;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.DeviceItemViewData;
import com.elnera.multimeter.adapter.DeviceListAdapter;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.databinding.ActivityDevicelistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.UnitDeviceManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity {
    private ActivityDevicelistBinding mBinding;

    private DeviceListAdapter deviceAdapter;
    private DeviceDataListViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(DeviceDataListViewModel.class);
        mBinding = ActivityDevicelistBinding.inflate(getLayoutInflater());
        deviceAdapter = new DeviceListAdapter(this);

        // The adapter is attached and the observers are subscribed before the layout is set, so
        // the first LiveData value already has an adapter to fill.
        mBinding.recordListview.setAdapter(deviceAdapter);
        subscribeUI(deviceAdapter);
        setContentView(mBinding.getRoot());

        // A long press enters edit mode and selects the pressed row; returning true consumes the
        // event so the normal click handler does not also fire.
        mBinding.recordListview.setOnItemLongClickListener((parent, view, position, id) -> {
            deviceAdapter.setEditMode(true);
            deviceAdapter.clickItem(position);
            mViewModel.changeEditListMode(true);
            return true;
        });

        // In edit mode a tap only changes the selection; outside edit mode it opens the device
        // detail screen.
        mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
            if(deviceAdapter.isEditMode()){
                deviceAdapter.clickItem(position);
            }else{

                Intent intent = new Intent(this,DeviceInfoActivity.class);
                DeviceItemViewData itemViewData = deviceAdapter.getItem(position);
                try{
                    // The device id is a string; if it fails to parse, "deviceID" becomes 0.
                    // DeviceInfoActivity uses that 0 only when the number below is empty, because
                    // it looks the device up by number first.
                    int uniDeviceID = Integer.parseInt(itemViewData.getUniDeviceBean().getDeviceId());
                    intent.putExtra("deviceID",uniDeviceID);
                }catch (Exception e){
                    intent.putExtra("deviceID",0);
                }
                intent.putExtra("deviceNumber",itemViewData.getUniDeviceBean().getNumber());

                startActivity(intent);
            }
        });

        //        下拉刷新监听
        mBinding.refreshlayout.setOnRefreshListener((layout) -> refreshList());
        //        上拉加载监听
        mBinding.refreshlayout.setOnLoadMoreListener((layout) -> nextPageRequest());

        // A search stores the query on the manager, then autoRefresh fires the refresh listener
        // and refreshList requests the list with that name. Returning false lets the default
        // editor action handling continue.
        mBinding.searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("abc","asfasdf");
                hideInputMethod(v);
                UnitDeviceManager.getInstance().setSearchName(v.getText().toString());
                mBinding.refreshlayout.autoRefresh();
                return false;
            }
        });

        // The keyboard is hidden only when the field loses focus; gaining focus does nothing.
        mBinding.searchEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
            } else {
                hideInputMethod(v);
            }
        });
    }
    /**
     * Used by both full refresh and next-page requests, so each callback closes whichever
     * indicator, refresh or load-more, is active.
     */
    private final UnitDeviceManager.ListRequestListener requestListener = new UnitDeviceManager.ListRequestListener() {
        @Override
        public void onStartRequest() {
        }

        @Override
        public void onRequestCompany(ArrayList<DeviceItemViewData> items) {
            if(mBinding.refreshlayout.isRefreshing()){
                mBinding.refreshlayout.finishRefresh(true);
            }
            if(mBinding.refreshlayout.isLoading()){
                mBinding.refreshlayout.finishLoadMore(true);

            }
            mViewModel.refreshViewData(items);
            // The empty-state view follows the list the manager returned.
            mBinding.setNoData(items.isEmpty());
        }

        @Override
        public void onRequestError(int code, String msg) {
            if(mBinding.refreshlayout.isRefreshing()){
                mBinding.refreshlayout.finishRefresh(false);
            }
            if(mBinding.refreshlayout.isLoading()){
                mBinding.refreshlayout.finishLoadMore(false);
            }
            // Any exception thrown while showing the error dialog is ignored and does not leave
            // this callback.
            try{
                showNetworkErrorDialog(-1,getString(R.string.dialog_opttitle_fail),msg);
            }catch (Exception ignored){}
        }

    };

    /**
     * nextPage returns false when there is no further page; the footer then shows the no-more-data
     * state instead of waiting.
     */
    private void nextPageRequest(){
        boolean isNext = UnitDeviceManager.getInstance().nextPage(requestListener);
        if(!isNext)mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
    }
    /**
     * Makes the login prompt appear once per logged-out stretch; a refresh while logged in sets it
     * back to true.
     */
    private boolean isFirstDialog = true;
    private void refreshList(){
        if(UserManager.getInstance().isUserLogin()){
            // A manager view type of 2 selects list display; any other value selects the other
            // mode.
            boolean isListShow = UnitDeviceManager.getInstance().getViewType() == 2;
            mViewModel.changeListShow(isListShow);
            deviceAdapter.setListShow(mViewModel.getListShowMode());
            UnitDeviceManager.getInstance().refreshDeviceList(requestListener);

            isFirstDialog = true;
        }else{
            // While logged out, no request is made: the refresh spinner is closed at once and the
            // view model reloads its own device data.
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if(isFirstDialog){
                isFirstDialog = false;
                DialogUtil.createMessageDialog(mContext,getString(R.string.dialog_opttitle_fail),
                        getString(R.string.dialog_goto_login),
                        getString(R.string.common_ok),
                        getString(R.string.dialog_cancel),true,true,new DialogUtil.CommonDialogListener() {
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
        // Records index 4 as the current screen in the global value manager before the list is
        // refreshed.
        GobleValManager.getInstance().setCurActivityIndex(4);
        refreshList();
    }
    private void subscribeUI(DeviceListAdapter adapter){
        mViewModel.setObservers(this,this::updateData,
                (List)-> submitList(adapter,List));

    }


    private void updateData(DeviceDataListViewData data){
        mBinding.setViewData(data);
    }
    private void submitList(DeviceListAdapter adapter,List<DeviceItemViewData> recordBean2List){
        // The cast needs the view model to publish an ArrayList.
        adapter.setItemDetails((ArrayList<DeviceItemViewData>) recordBean2List);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the manager's search and paging state so the next screen that uses it starts
        // fresh.
        UnitDeviceManager.getInstance().resetSetting();
    }

    public void onBackAction(View view){
        onBackPressed();
    }

    /**
     * Collects the selected rows that carry a device bean, and the confirmation dialog shows how
     * many will be deleted. OK sends the delete and leaves edit mode at once, without waiting for
     * the server.
     */
    public void onDeleteAction(View view){
        ArrayList<UniDevice> deleteBeans = new ArrayList<>();
        // The same cast as in submitList: the view model's device list must be an ArrayList.
        ArrayList<DeviceItemViewData> recordList = (ArrayList<DeviceItemViewData>) mViewModel.getDevicesList();

        for (int i = 0; i<recordList.size();i++){
            if(recordList.get(i).isSelect()){
                if(recordList.get(i).getUniDeviceBean() != null){
                    deleteBeans.add(recordList.get(i).getUniDeviceBean());
                }

            }
        }

        DialogUtil.CommonDialogListener cdl = new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                UnitDeviceManager.getInstance().deleteDeviceInfo(deleteBeans,deleteObserver);
                deviceAdapter.setEditMode(false);
                mViewModel.changeEditListMode(false);
                return true;
            }

            @Override
            public boolean onCancel() {
                return true;
            }
        };
        DialogUtil.deleteDialog(this,getString(R.string.delete_confirm_info),getString(R.string.delete_filenum_msg,deleteBeans.size())
                ,cdl).show();
    }

    /**
     * Shows a progress dialog on subscribe. Both status branches show the server message in a
     * plain dialog. onComplete closes the progress dialog and reloads the list; onError closes it
     * and shows a network error without reloading.
     */
    private Observer<HttpResult<JsonObject>> deleteObserver = new Observer<HttpResult<JsonObject>>() {
        @Override
        public void onSubscribe(Disposable d) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.dialog_loading));
            progressDialog.show();
        }

            @Override
            public void onNext(HttpResult<JsonObject> deviceInfoRequestBeanHttpResult) {
                if(deviceInfoRequestBeanHttpResult.getStatus() == 200){
                    DialogUtil.createMessageDialog(mContext,deviceInfoRequestBeanHttpResult.getMessage(),"","",new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onCancel() {
                            return true;
                        }

                        @Override
                        public boolean onOk() {
                            return true;
                        }
                    }).show();
                }else{
                    DialogUtil.createMessageDialog(mContext,deviceInfoRequestBeanHttpResult.getMessage(),"","",new DialogUtil.CommonDialogListener() {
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
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                if(progressDialog!=null){
                    progressDialog.dismiss();
                }
                refreshList();
            }
        };
    /**
     * Selection of every row is handled in the view model, and the adapter picks it up through the
     * LiveData list.
     */
    public void onSelectAction(View view){
        mViewModel.selectAll();
    }

    public void exitEditModeAction(View view){
        deviceAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);
    }

    /**
     * Opens the filter screen with request code 1; a 200 result from it triggers a refresh in
     * onActivityResult.
     */
    public void onSaixuanAction(View view){
        Intent intent =new Intent(this, DeviceSaixuanActivity.class);
        startActivityForResult(intent,1);
    }
    public void addDeviceAction(View view){
        Intent intent =new Intent(this, DeviceInfoActivity.class);
        startActivity(intent);
    }


    /**
     * A first back press only leaves edit mode; outside edit mode, back returns to the main
     * activity and closes this one.
     */
    @Override
    public void onBackPressed() {
        if (deviceAdapter.isEditMode()) {
            deviceAdapter.setEditMode(false);
            mViewModel.changeEditListMode(false);
        } else {
            SettingUtils.goBackMainActivity(this);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's 200 result refreshes the list, and other results are ignored.
        if (requestCode == 1) {
            if (resultCode == 200) {
                mBinding.refreshlayout.autoRefresh();
            }
        }
    }

    public void onMenuClickAction(View view){
        Intent intent = new Intent(this, MenuActivity.class);
        // Stamps requestTime and passes this class's name as "requestActivity" before the menu
        // opens.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }


}
