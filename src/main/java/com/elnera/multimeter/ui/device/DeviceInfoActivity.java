/*
 * Shows one device's details and lets the user either create a new device or edit an existing one.
 * The intent picks the mode: a "deviceID" extra means edit, no such extra means add. The device
 * comes from the local device manager by number, from a new blank object, or from an HTTP fetch by
 * id, and each path stores it in both the view model and the header view. Saving uploads the
 * header's images first, adds the returned paths to the device, then adds or edits the device and
 * refreshes the record device IDs before showing the result. onActivityResult takes results from
 * the type picker (1), the record picker (2) and the image selector (21793).
 */
package com.elnera.multimeter.ui.device;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.DeviceRecordAdapter;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.databinding.ActivityDeviceinfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UnitDeviceManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.device.deviceinfo_header.DeviceInfoHeaderView;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class DeviceInfoActivity extends BaseActivity {
    private ActivityDeviceinfoBinding mBinding;

    private DeviceRecordAdapter deviceAdapter;
    private DeviceInfoViewModel mViewModel;
    private DeviceInfoHeaderView headerView;

    /**
     * Starts true but onCreate always sets it from the intent; it then picks add or edit in the
     * header and in the save step.
     */
    private boolean isAddDevice = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model has to exist before subscribeUI runs, so that later setDevice calls reach
        // the binding through LiveData.
        mViewModel = ViewModelProviders.of(this).get(DeviceInfoViewModel.class);
        mBinding = ActivityDeviceinfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        deviceAdapter = new DeviceRecordAdapter(this);

        // These defaults stay in place when the intent has no "deviceID" extra; in add mode
        // neither value is used.
        int deviceId = 0;
        String deviceNumber = "";
        Intent intent = getIntent();
        if(intent.hasExtra("deviceID")){
            deviceId = intent.getIntExtra("deviceID",0);
            // getStringExtra returns null if the caller put no "deviceNumber", which is why the
            // check below guards against null as well as empty.
            deviceNumber = intent.getStringExtra("deviceNumber");
            isAddDevice = false;
            mBinding.setIsAdd(false);
        }else{
            isAddDevice = true;
            mBinding.setIsAdd(true);
        }

        mBinding.commentListview.setAdapter(deviceAdapter);
        // Connects the device LiveData to the binding and the record list LiveData to submitList.
        subscribeUI(deviceAdapter);

        headerView = new DeviceInfoHeaderView(this);
        headerView.setmActivity(this);
        headerView.setAddFlage(isAddDevice);
        // The header calls this when the user asks to add photos; the image picker opens only
        // after the read permission is granted.
        headerView.setmListener(()->{
            String[] permis;
            // API 33 and above reads images with READ_MEDIA_IMAGES, while older releases use
            // READ_EXTERNAL_STORAGE.
            if(Build.VERSION.SDK_INT>=33){
                permis = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            }else{
                permis  = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            }
            PermissionExplain pe = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_photo));
            PermissionUtils.permission(permis).explain(pe).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // Caps the total number of images at nine; for example, with 4 images already
                    // in the header the selector allows up to 5 more.
                    int count = 9 - headerView.getImgUrls().size();
                    // The result comes back through onActivityResult under request code 21793,
                    // which the header's image list is updated from there.
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(count)
                            .multi()
                            .start(DeviceInfoActivity.this, 21793);
                }

                @Override
                public void onDenied() {
                }
            }).request();

        });
        // Resolution order: a local lookup by number comes first, then a blank device in add mode,
        // and otherwise a network fetch by id, which may be 0 if the list could not parse the id.
        if(deviceNumber != null && !deviceNumber.isEmpty()){
            UniDevice device = UnitDeviceManager.getInstance().getDeviceFromNumber(deviceNumber);
            mViewModel.setDevice(device);
            headerView.setDevice(device);
        }else if(isAddDevice){
            UniDevice device = new UniDevice();
            mViewModel.setDevice(device);
            headerView.setDevice(device);
        }else{
            // The loading view is shown on subscribe and hidden in either onError or onComplete,
            // so it clears on every outcome of the fetch.
            HttpManager.getInstance().getDeviceInfo(deviceId, new Observer<HttpResult<UniDevice>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    showLoadingProgressView();
                }

                @Override
                public void onNext(HttpResult<UniDevice> deviceInfoRequestBeanHttpResult) {
                    // Any status other than 200 shows the server message, and pressing OK closes
                    // the screen because there is no device to edit.
                    if(deviceInfoRequestBeanHttpResult.getStatus() == 200){
                        UniDevice device = deviceInfoRequestBeanHttpResult.getContent();
                        mViewModel.setDevice(device);
                        headerView.setDevice(device);
                    }else{
                        DialogUtil.createMessageDialog(mContext,deviceInfoRequestBeanHttpResult.getMessage(),"","",new DialogUtil.CommonDialogListener() {
                            @Override
                            public boolean onCancel() {
                                return true;
                            }

                            @Override
                            public boolean onOk() {
                                DeviceInfoActivity.this.finish();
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

        // The header becomes the first row of the list, above the adapter's record rows.
        mBinding.commentListview.addHeaderView(headerView);

        mBinding.commentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


        // When the caller sets "flag" to true, the header is filled in advance with the records
        // currently selected in RecordListManager.
        if(intent.hasExtra("flag") && intent.getBooleanExtra("flag",false)){
            ArrayList<RecordBean2> recordBeans = RecordListManager.getInstance().getCurSelectList();
            headerView.setDeviceRecords(recordBeans);
        }
    }

    /**
     * Shared by the add path and the edit path. The loading view shown by the image upload stays
     * up until the record refresh calls back; the dialog and the hide then run on the UI thread,
     * because the callback thread is not fixed here.
     */
    private Observer<HttpResult<JsonObject>> changeDeviceObserver = new Observer<HttpResult<JsonObject>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(HttpResult<JsonObject> deviceInfoRequestBeanHttpResult) {
            // The device's record_list is sent to RecordListManager so the records can be linked
            // to this device's id after the save.
            ArrayList<String> recordList = mViewModel.getDevice().getRecord_list();
            RecordListManager.getInstance().refreshRecordDeviceId(recordList, new RecordBean2.TaskInterface() {
                @Override
                public void teskComplete(boolean isSuccess) {
                    ThreadUtils.runOnUiThread(()->{
                        requestResultDialog(deviceInfoRequestBeanHttpResult.getStatus(),deviceInfoRequestBeanHttpResult.getMessage());
                        hideLoadingProgressView();
                    });
                }
            });

        }

        @Override
        public void onError(Throwable e) {
            hideLoadingProgressView();
            showNetworkErrorDialog();
        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Does nothing for a device without an id, such as a new unsaved one; otherwise it scopes
     * RecordListManager's search to this device and puts the result rows into the view model.
     */
    private void requestDeviceRecord(){
        if(mViewModel.getDevice().getDeviceId() == null || mViewModel.getDevice().getDeviceId().isEmpty())return;
        RecordListManager.getInstance().setSearchDeviceID(mViewModel.getDevice().getDeviceId());
        RecordListManager.getInstance().refreshDeviceList(new RecordListManager.ListRequestListener() {

            @Override
            public void onStartRequest() {
            }

            @Override
            public void onRequestCompany(ArrayList<RecordItemViewData> items) {
                mViewModel.setRecordList(items);
            }

            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onRequestError(int code, String msg) {
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns right away, so it also skips the reset of record settings in
        // the else branch below.
        if(resultCode == BaseActivity.RESULT_CANCELED)return;

        // Result code 200: request 1 sends back a type name and id for the header, and request 2
        // resets the record manager's settings before reading its current selection into the
        // header.
        if(resultCode == 200){
            if(requestCode == 1){
                if (data == null){
                    return;
                }
                String typeName = data.getStringExtra("typeName");
                int typeId = data.getIntExtra("typeID",0);
                headerView.setDeviceType(typeName,typeId);
                return;

            }else if(requestCode == 2){
                RecordListManager.getInstance().resetSetting();
                ArrayList<RecordBean2> recordBeans = RecordListManager.getInstance().getCurSelectList();
                headerView.setDeviceRecords(recordBeans);
                return;
            }
        }else{
            // For any other non-cancel result from the record picker, only the manager's settings
            // are reset.
            if(requestCode == 2){
                RecordListManager.getInstance().resetSetting();
            }
        }
        // Only image-selector results get here: their result code is neither cancelled nor 200.
        if (data == null){
            return;
        }

        if(requestCode == 21793){
            // "select_result" holds the picked image paths; the header changes only when at least
            // one path came back.
            ArrayList<String> strList = data.getStringArrayListExtra("select_result");
            if(strList!=null && strList.size()>0){
                headerView.addNewImageUrl(strList);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * The lambda parameter named List hides the java.util.List type inside this lambda.
     */
    private void subscribeUI(DeviceRecordAdapter adapter){
        mViewModel.setObservers(this,this::updateView,
                (List)-> submitList(adapter,List));
    }
    /**
     * Pushes the current device into the data-binding layout.
     */
    private void updateView(UniDevice device){
        mBinding.setDevice(device);
    }
    private void submitList(DeviceRecordAdapter adapter,List<RecordItemViewData> itemViewDataList){
    }
    public void onBackAction(View view){
        onBackPressed();
    }

    /**
     * Uploads every image in the header first, and saves the device only in onComplete. If onError
     * fires, the add or edit request is never sent.
     */
    public void onSaveDeviceInfoAction(View view){
        HttpManager.getInstance().uploadMoreImage(headerView.getImgUrls(), new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<String> stringHttpResult) {
                Log.e("ApiRequest",stringHttpResult.toString());
                try {
                    String url = stringHttpResult.getContent();
                    // Only paths that start with "/Public" are added to the device's img list; any
                    // exception while reading the content is ignored, so that image is skipped.
                    if (url!=null && url.startsWith("/Public")){
                        mViewModel.getDevice().getImg().add(url);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoadingProgressView();
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                // The mode decides the endpoint: add goes through UnitDeviceManager and edit goes
                // through HttpManager, and both report to changeDeviceObserver.
                if(isAddDevice){
                    UnitDeviceManager.getInstance().addDeviceInfo(mViewModel.getDevice(),changeDeviceObserver);
                }else{
                    HttpManager.getInstance().editDeviceInfo(mViewModel.getDevice(),changeDeviceObserver);
                }

            }
        });

    }
}
