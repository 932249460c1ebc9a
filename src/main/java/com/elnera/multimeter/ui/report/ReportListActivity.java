/*
 * Runs the report list screen, a pull-to-refresh list whose state lives in ReportListViewModel:
 * one LiveData drives the layout binding and the other supplies the adapter's items. Refresh and
 * load-more requests go through the ReportListManager singleton and report back through the one
 * shared requestListener, which ends the active indicator and pushes results into the view model.
 * A long press enters edit mode, where taps go to the adapter's selection and the delete button
 * removes the selected reports. Outside edit mode a tap opens ReportInfoActivity. The filter and
 * add screens are started for a result, and a result code of 200 from either triggers a refresh.
 */
package com.elnera.multimeter.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.ReportItemViewData;
import com.elnera.multimeter.adapter.ReportListAdapter;
import com.elnera.multimeter.databinding.ActivityReportlistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.ReportListManager;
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

public class ReportListActivity extends BaseActivity {
    private ActivityReportlistBinding mBinding;
    private ReportListViewModel mViewModel;
    private ReportListAdapter recordAdapter;
    /**
     * Makes the login prompt appear only once while refreshes keep finding no logged-in user; a
     * refresh made while logged in sets it back to true.
     */
    private boolean isFirstDialog = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so it keeps the list and view state across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(ReportListViewModel.class);
        mBinding = ActivityReportlistBinding.inflate(getLayoutInflater());
        recordAdapter = new ReportListAdapter(this);
        mBinding.recordListview.setAdapter(recordAdapter);
        subscribeUI(recordAdapter);
        setContentView(mBinding.getRoot());

        // Edit mode is held in two places, the adapter flag and the view model's
        // ReportListViewData, and every entry or exit below changes both. Returning true consumes
        // the long press.
        mBinding.recordListview.setOnItemLongClickListener((parent, view, position, id) -> {
            recordAdapter.setEditMode(true);
            recordAdapter.clickItem(position);
            mViewModel.changeEditListMode(true);
            return true;
        });

        // In edit mode a tap is only passed to the adapter's clickItem; otherwise the tapped
        // report's PDF url and id go to ReportInfoActivity as the "url" and "reportID" extras.
        mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
            boolean isInEdit = recordAdapter.isEditMode();
            if (isInEdit) {
                recordAdapter.clickItem(position);
                return;
            }
            Intent intent = new Intent(mContext, ReportInfoActivity.class);
            ReportItemViewData itemData = (ReportItemViewData)recordAdapter.getItem(position);
            intent.putExtra("url", itemData.getReportBean().getPdf_url());
            intent.putExtra("reportID", itemData.getReportBean().getReport_id());
            startActivity(intent);
        });

        // The query is stored in the manager before autoRefresh, because the refresh listener then
        // calls refreshList, which requests through the manager. Returning false leaves the editor
        // action to its default handling.
        mBinding.searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                hideInputMethod(v);
                ReportListManager.getInstance().setSearchName(v.getText().toString());
                mBinding.refreshlayout.autoRefresh();
                return false;
            }
        });
        mBinding.searchEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                hideInputMethod(v);
            }
        });

        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> refreshList());
        mBinding.refreshlayout.setEnableLoadMore(true);
        // nextPage returns false when the manager starts no request; the footer is then switched
        // to its no-more-data state, because requestListener would never be called to end the
        // load.
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            boolean isNext = ReportListManager.getInstance().nextPage(requestListener);
            if (!isNext){
                mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        // onResume also calls autoRefresh, and it runs again when the user returns from the
        // report, menu or login screens.
        mBinding.refreshlayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.refreshlayout.autoRefresh();
        GobleValManager.getInstance().setCurActivityIndex(5);
    }

    /**
     * Both observers are bound to this activity's lifecycle: view data changes rebind the layout,
     * and list changes replace the adapter's items and redraw every row.
     */
    private void subscribeUI(ReportListAdapter adapter) {
        final androidx.lifecycle.Observer<ReportListViewData> viewDataObserver = this::updateData;
        final androidx.lifecycle.Observer<List<ReportItemViewData>> devicesObserver = dev -> {
            submitList(adapter, dev);
        };

        mViewModel.setObservers(this, viewDataObserver, devicesObserver);
    }

    @Override
    protected void onDestroy() {
        // The manager is a singleton that outlives this activity, so its settings are reset before
        // the screen is torn down.
        ReportListManager.getInstance().resetSetting();
        super.onDestroy();
    }

    /**
     * When a user is logged in, it applies the manager's view type and requests the first page.
     * When no user is logged in, it ends the refresh spinner as a success, so it does not stay
     * open, and then offers the login prompt.
     */
    private void refreshList(){
        if (UserManager.getInstance().isUserLogin()){
            // A manager view type of 2 turns list-show mode on, and any other value turns it off.
            // The adapter gets the mode from the view model, so the two match.
            mViewModel.changeListShow(ReportListManager.getInstance().getViewType() == 2);
            recordAdapter.setListShow(mViewModel.getListShowMode());
            ReportListManager.getInstance().refreshReportList(requestListener);
            isFirstDialog = true;
        }else {
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if (isFirstDialog){
                isFirstDialog = false;
                DialogUtil.createMessageDialog(mContext,
                        getString(R.string.dialog_opttitle_fail), getString(R.string.dialog_goto_login),
                        getString(R.string.common_ok), getString(R.string.dialog_cancel), true, true , new DialogUtil.CommonDialogListener(){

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

    /**
     * Shared by refresh, load-more and the post-delete refresh. Each callback ends whichever
     * indicator is running, so one listener serves both gestures.
     */
    private final ReportListManager.ListRequestListener requestListener = new ReportListManager.ListRequestListener() {
        @Override
        public void onStartRequest() {
        }

        @Override
        public void onRequestCompany(ArrayList<ReportItemViewData> data) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(true);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(true);
            }

            // refreshViewData replaces the whole list with data. The no-data flag comes from that
            // same list, so an empty result shows the empty state.
            mViewModel.refreshViewData(data);
            mBinding.setNoData(data.isEmpty());
        }

        @Override
        public void onRequestError(int errorCode, String ErrorMsg) {
            if (mBinding.refreshlayout.isRefreshing()) {
                mBinding.refreshlayout.finishRefresh(false);
            }
            if (mBinding.refreshlayout.isLoading()) {
                mBinding.refreshlayout.finishLoadMore(false);
            }
            showNetworkErrorDialog(-1, null, ErrorMsg);
        }
    };

    private void updateData(ReportListViewData info) {
        mBinding.setViewData(info);
    }

    private void submitList(ReportListAdapter adapter, List<ReportItemViewData> info) {
        // The cast holds for lists set through refreshViewData, which stores an ArrayList.
        adapter.setItemDetails((ArrayList<ReportItemViewData>) info);
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips the view model's show mode and copies the new value to the adapter, so the layout and
     * the rows switch together.
     */
    public void changeShowModeAction(View view){
        mViewModel.changeListShow(!mViewModel.getListShowMode());
        recordAdapter.setListShow(mViewModel.getListShowMode());
    }

    public void onBackAction(View view){
        onBackPressed();
    }

    /**
     * Collects the ReportBean of each item flagged as selected. The count goes into the
     * confirmation text, for example "3" when three rows are ticked. getDevicesList returns an
     * empty list before any data arrives, so the loop is then skipped.
     */
    public void onDeleteAction(View view){

        ArrayList oldFileList = new ArrayList<>();
        ArrayList<ReportItemViewData> oldDate = (ArrayList<ReportItemViewData>)mViewModel.getDevicesList();
        for (int i = 0; i < oldDate.size(); i++){
            if (oldDate.get(i).isSelect()){
                oldFileList.add(oldDate.get(i).getReportBean());
            }
        }
        DialogUtil.deleteDialog(this, getString(R.string.delete_confirm_info),
                getString(R.string.delete_filenum_msg, oldFileList.size()), new DialogUtil.CommonDialogListener() {
                    @Override
                    public boolean onOk() {
                        // The loading view appears on subscribe and is hidden on either completion
                        // or error. A status of 200 reloads the list through refreshList; any
                        // other status shows the server's message in a dialog.
                        ReportListManager.getInstance().deleteReportInfo(oldFileList, new Observer<HttpResult<JsonObject>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadingProgressView();
                            }

                            @Override
                            public void onNext(HttpResult<JsonObject> result) {
                                if (result.getStatus() == 200) {
                                    refreshList();
                                }else {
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

    public void onSelectAction(View view){
        mViewModel.selectAll();
    }

    public void exitEditModeAction(View view){
        recordAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);
    }

    /**
     * Request code 1 is the filter screen and 2 is the add screen. onActivityResult refreshes only
     * when either returns 200, which ReportSaixuanActivity sets on confirm.
     */
    public void onSaixuanAction(View view){
        Intent intent = new Intent(this, ReportSaixuanActivity.class);
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1 || requestCode == 2) && resultCode == 200) {
            mBinding.refreshlayout.autoRefresh();
        }
    }

    public void addReportAction(View view){
        Intent intent = new Intent(this, AddReportActivity.class);
        startActivityForResult(intent,2);
    }

    /**
     * In edit mode, back only leaves edit mode. Otherwise it opens the main activity and closes
     * this one.
     */
    @Override
    public void onBackPressed() {
        if (recordAdapter.isEditMode()){
            recordAdapter.setEditMode(false);
            mViewModel.changeEditListMode(false);
        }else {
            SettingUtils.goBackMainActivity(this);
            finish();
        }
    }
    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // Records the launch time in BaseActivity's requestTime and passes this class name as the
        // "requestActivity" extra.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", getClass().getName());
        startActivity(intent);
    }
}
