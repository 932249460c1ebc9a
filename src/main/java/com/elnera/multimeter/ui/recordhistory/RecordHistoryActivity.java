/*
 * Drives the record history screen: it loads records through RecordListManager, publishes them via
 * RecordHistoryViewModel's LiveData and shows them in a RecordListAdapter, with search, filter,
 * select, export, delete and share actions. Each reload goes through refreshList, which passes
 * requestListener to the manager; the listener stops the pull-to-refresh spinner and hands the
 * list to the view model, whose observers update the binding and the adapter. A long press enters
 * edit mode, where taps toggle selection instead of opening the detail page. Search and filter
 * state is kept in the RecordListManager singleton, and resetSetting is called on both create and
 * destroy.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.adapter.RecordListAdapter;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ActivityRecordlistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SettingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordHistoryActivity extends BaseActivity {

    private RecordHistoryViewModel mViewModel;

    private ActivityRecordlistBinding mBinding;

    private RecordListAdapter recordAdapter;

    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Launchers must be registered before the activity reaches STARTED, so this runs first in
        // onCreate. Whatever result the detail page returns, coming back reloads the list. The
        // callback only runs after a launch, and by then mBinding has been assigned further down.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result ->{
            mBinding.refreshlayout.autoRefresh();
        });
        super.onCreate(savedInstanceState);
        //效验数据同步状态，如果是初始状态同步列表
        if(RecordListManager.getInstance().getSyncFlag() != 2
        && RecordListManager.getInstance().getSyncFlag() != 1){
            RecordListManager.getInstance().synchronizedRecordList();
        }

        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        mViewModel = ViewModelProviders.of(this).get(RecordHistoryViewModel.class);
        mBinding = ActivityRecordlistBinding.inflate(getLayoutInflater());
        recordAdapter = new RecordListAdapter(this);
        mBinding.recordListview.setAdapter(recordAdapter);
        // Observers use the activity as lifecycle owner, so list and page updates reach the
        // adapter and binding only while the activity is at least started.
        subscribeUI(recordAdapter);

        setContentView(mBinding.getRoot());

        // Clears the device filter and the manager settings so each creation starts unfiltered;
        // onResume clears the device filter again.
        RecordListManager.getInstance().setSearchDeviceID("");
        RecordListManager.getInstance().resetSetting();

        // Returning true consumes the long press, so the item click listener does not also fire
        // for it. Entering edit mode also passes the pressed item to clickItem.
        mBinding.recordListview.setOnItemLongClickListener((parent, view, position, id) -> {
            recordAdapter.setEditMode(true);
            recordAdapter.clickItem(position);
            mViewModel.changeEditListMode(true);
            return true;
        });
        mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
            if(recordAdapter.isEditMode()){
                recordAdapter.clickItem(position);
            }else {
                // Outside edit mode, the record becomes the manager's current record and the
                // detail page opens through resultLauncher, so returning from it triggers a
                // reload.
                RecordItemViewData itemData = recordAdapter.getItem(position);
                //跳转到详情页
                RecordListManager.getInstance().setCurTestRecord(itemData.getRecordBean());
                Intent intent = SettingUtils.getRecordInfoIntent(mContext, itemData.getRecordBean());
                resultLauncher.launch(intent);
            }
        });
        //刷新控件
        mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both the pull gesture and every autoRefresh call end up here.
                refreshList();
            }
        });
        //加载控件
        mBinding.refreshlayout.setEnableLoadMore(false);
        // autoRefresh shows the spinner and fires onRefresh, which performs the first load.
        mBinding.refreshlayout.autoRefresh();

        mBinding.searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏软键盘
                hideInputMethod(v);
                // The typed text is stored as the manager's search name before the reload, so the
                // request sees it. Returning false leaves the editor action to its default
                // handling as well.
                RecordListManager.getInstance().setSearchName(v.getText().toString());
                mBinding.refreshlayout.autoRefresh();
                return false;
            }
        });

        // The keyboard is hidden whenever the search field loses focus, not only on submit.
        mBinding.searchEdittext.setOnFocusChangeListener((view, heaFocus) ->{
            if(!heaFocus){
                hideInputMethod(view);
            }
        });

        // Paired with unregister in onDestroy. Events are delivered on the main thread, so the
        // handler can touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GobleValManager.getInstance().setCurActivityIndex(3);
        RecordListManager.getInstance().setSearchDeviceID("");
        // The list reloads only when no records are held, so returning from another page keeps the
        // current list.
        if(mViewModel.getDevicesList().isEmpty()){
            mBinding.refreshlayout.autoRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any running spinner on pause; a request that finishes later finds nothing
        // refreshing and skips finishRefresh.
        mBinding.refreshlayout.finishRefresh(true);
    }

    /**
     * View data goes to the binding, and each list value goes through submitList.
     */
    private void subscribeUI(RecordListAdapter recordAdapter){
        mViewModel.setObservers(this,
                this::updateData,
                deviceList -> submitList(recordAdapter, deviceList));
    }

    @Override
    protected void onDestroy() {
        // Settings are reset before unregistering, so filters chosen on this screen do not carry
        // into the next visit.
        RecordListManager.getInstance().resetSetting();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvents(EventBusMessage messageEvent){
        // Only code 18 is handled. A value of -1 zeroes the record count and ends any running
        // refresh or load as failed. Any other value reloads the list and then zeroes the count.
        if(messageEvent.getCode() == 18){
            if(messageEvent.getValue() == -1L){
                RecordListManager.getInstance().setAllRecordCount(0);
                if(mBinding.refreshlayout.isRefreshing()){
                    mBinding.refreshlayout.finishRefresh(false);
                }
                if(mBinding.refreshlayout.isLoading()){
                    mBinding.refreshlayout.finishLoadMore(false);
                }
            }else {
                refreshList();
                RecordListManager.getInstance().setAllRecordCount(0);
            }
        }
    }

    private boolean isFirstDialog = true;

    private void refreshList(){
        // View type 2 selects list display; any other value selects the other layout. The mode is
        // written to the view model with setValue and read straight back for the adapter, so both
        // hold the same mode.
        mViewModel.changeListShow(RecordListManager.getInstance().getViewType() == 2);
        recordAdapter.setListShow(mViewModel.getListShowMode());
        // Only the select-all flag is cleared here; selections on individual items are left as
        // they are.
        mViewModel.setAllDisselect();
        isFirstDialog = true;
        Log.e("RecordHistoryTest", "RecordListManager.getInstance().getSyncFlag() = " +RecordListManager.getInstance().getSyncFlag());
        // The manager reports back through requestListener.
        RecordListManager.getInstance().refreshDeviceList(requestListener);
    }

    private final RecordListManager.ListRequestListener requestListener = new RecordListManager.ListRequestListener() {
        @Override
        public void onStartRequest() {

        }
        @Override
        public void onRequestCompany(ArrayList<RecordItemViewData> deviceList) {
            Log.e("RecordHistoryTest", "加载成功 = " + deviceList.size() + ", " +RecordListManager.getInstance().getAllRecordCount());

            // Finishing with true ends the spinner as a success. The isRefreshing check skips a
            // refresh that is not running, such as one already closed in onPause.
            if(mBinding.refreshlayout.isRefreshing()){
                mBinding.refreshlayout.finishRefresh(true);
            }
            if(mBinding.refreshlayout.isLoading()){
                mBinding.refreshlayout.finishLoadMore(true);
            }
            // The list reaches the adapter through the view model's observer. The no-data flag is
            // set from the same list, so an empty result shows the empty state.
            mViewModel.refreshViewData(deviceList);
            mBinding.setNoData(deviceList.isEmpty());

        }
        @Override
        public void onRequestError(int i, String s) {
            // On a request error the spinner ends as failed, and the list already shown stays
            // unchanged.
            if(mBinding.refreshlayout.isRefreshing()){
                mBinding.refreshlayout.finishRefresh(false);
            }
            if(mBinding.refreshlayout.isLoading()){
                mBinding.refreshlayout.finishLoadMore(false);
            }
        }

        @Override
        public void onFail(int error, String string) {
            // Shows the failure message in a dialog. Only error 502 makes the OK button open the
            // login page; with other codes OK does nothing more.
            DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_opttitle_fail),
                    string,
                    getString(R.string.common_ok), getString(R.string.dialog_cancel),
                    true, true, new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onCancel() {
                            return true;
                        }

                        @Override
                        public boolean onOk() {
                            if(error == 502){
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                            return true;
                        }
                    }).show();
        }
    };

    private void updateData(RecordHistoryViewData viewData){
        mBinding.setViewData(viewData);
    }

    private void submitList(RecordListAdapter recordAdapter, List<RecordItemViewData> listData){
        // A null list is skipped and the adapter keeps its items. The cast holds because the view
        // model stores ArrayList values.
        if(listData != null){
            recordAdapter.setItemDetails((ArrayList<RecordItemViewData>) listData);
        }
    }

    public void menuShowAction(View view){
        Intent intent = new Intent(this, MenuActivity.class);
        // Stores the request time in the inherited field and passes this class's name under the
        // requestActivity extra.
        this.requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        this.startActivity(intent);
    }

    public void onBackAction(View view){
        onBackPressed();
    }

    /**
     * Scans every adapter item and collects the selected records. isShowOneFile becomes false as
     * soon as any selected record's model is supported by UT219pManager, and isAllSingle becomes
     * false as soon as any has type 2. For example, one type-1 and one type-2 record send
     * isAllSingle as false. With nothing selected, both flags stay true and an empty list is
     * stored.
     */
    public void onExportAction(View view){
        ArrayList<RecordBean2> selectList = new ArrayList<>();
        boolean isAllSingle = true;
        boolean isShowOneFile = true;
        for (int i = 0; i < recordAdapter.getCount(); i++) {
            if(recordAdapter.getItem(i).isSelect()){
                RecordBean2 recordBean = recordAdapter.getItem(i).getRecordBean();
                selectList.add(recordBean);
                //只要有一个是UT219P文件，就不显示单文件导出
                if(UT219pManager.getInstance().checkSupport(recordBean.getModel())){
                    isShowOneFile = false;
                }
                if(recordBean.getType() == 2){
                    isAllSingle = false;
                }
            }
        }
        // The selection travels through the manager, not the intent; only the two flags are sent
        // as extras.
        RecordListManager.getInstance().setCurSelectList(selectList);
        Intent intent = new Intent(this, RecordExportActivity.class);
        intent.putExtra("isALlSingle",isAllSingle);
        intent.putExtra("isShowOneFile", isShowOneFile);
        this.startActivity(intent);
    }

    public void onDeleteAction(View view){
        // Collects the selected records the same way as export. The confirmation dialog states how
        // many will be deleted, and it is shown even when that count is zero.
        ArrayList<RecordBean2> selectList = new ArrayList<>();
        for (int i = 0; i < recordAdapter.getCount(); i++) {
            if(recordAdapter.getItem(i).isSelect()){
                selectList.add(recordAdapter.getItem(i).getRecordBean());
            }
        }
        DialogUtil.deleteDialog(this,
                getString(R.string.delete_confirm_info),
                getString(R.string.delete_filenum_msg, selectList.size()),
                new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onCancel() {
                        return true;
                    }
                    @Override
                    public boolean onOk() {
                        // The loading view appears on subscribe and is hidden in both onError and
                        // onComplete. Status 200 reloads the list; any other status shows the
                        // server message in a dialog.
                        RecordListManager.getInstance().deleteRecords(selectList, new Observer<HttpResult<JsonObject>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                showLoadingProgressView();
                            }
                            @Override
                            public void onNext(@NonNull HttpResult<JsonObject> result) {
                                if(result.getStatus() == 200){
                                    refreshList();
                                }else {
                                    DialogUtil.createMessageDialog(mContext,
                                            result.getMessage(),
                                            "",
                                            "",
                                            new DialogUtil.CommonDialogListener() {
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

    public void onSelectAction(View view){
        // Toggles select-all across the whole current list. The cast holds because getDevicesList
        // returns the stored ArrayList or a new empty one.
        mViewModel.selectAll((ArrayList<RecordItemViewData>) mViewModel.getDevicesList());
    }

    public void exitEditModeAction(View view){
        // The view model's edit-mode change also clears the selection on every item when leaving
        // edit mode.
        recordAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);
    }

    public void onSaixuanAction(View view){
        // Request code 1 is matched in onActivityResult, and only result code 200 from that page
        // reloads the list.
        startActivityForResult(new Intent(this, RecordSaixuanActivity.class), 1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == 200){
            mBinding.refreshlayout.autoRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first. Only outside edit mode does it return to the main activity
        // and finish this one.
        if(mViewModel.getEditListMode()){
            exitEditModeAction(null);
        }else {
            SettingUtils.goBackMainActivity(this);
            this.finish();
        }
    }

    public void onShareAction(View view){
        // Collects the selected records like export does; nothing happens when none are selected.
        ArrayList<RecordBean2> selectList = new ArrayList<>();

        for (int i = 0; i < recordAdapter.getCount(); i++) {
            if(recordAdapter.getItem(i).isSelect()){
                selectList.add(recordAdapter.getItem(i).getRecordBean());
            }
        }
        if(!selectList.isEmpty()){
            ArrayList<RecordBean2> shareList = new ArrayList<>();
            shareList.add(selectList.get(0));
            // The whole selection is sent to exportRecordInfo. Status 200 with a non-empty content
            // list opens a share dialog for the first entry; otherwise the result message is shown
            // as a toast. The loading view is shown and hidden as in delete.
            HttpManager.getInstance().exportRecordInfo(selectList,
                    1,3,3,false, true,
                    new Observer<HttpResult<ArrayList<String>>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            showLoadingProgressView();
                        }

                        @Override
                        public void onNext(@NonNull HttpResult<ArrayList<String>> httpResult) {
                            if(httpResult.getStatus() == 200){
                                ArrayList<String> content = httpResult.getContent();
                                if(content != null && !content.isEmpty()){
                                    DialogUtil.createShareDialog(mContext, content.get(0)).show();
                                    return;
                                }
                            }
                            ToastManager.show(mContext, httpResult.getMessage());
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
}
