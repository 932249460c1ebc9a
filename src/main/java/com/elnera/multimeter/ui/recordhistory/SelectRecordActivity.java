/*
 * Lets the user pick records from a list, configured by intent extras. These carry a multi-select
 * flag, a device id, preselected ids as a comma-separated string, and choose and type values, and
 * they are pushed into the RecordListManager singleton as search settings. Pull-to-refresh asks
 * the manager for the list when a user is logged in. Results come back through requestListener
 * into the view model and reach the adapter and binding through LiveData observers. The search box
 * and the filter screen both change manager state and then trigger a new refresh. Confirming
 * stores the selected items' record beans in the manager and finishes with result code 200.
 */
package com.elnera.multimeter.ui.recordhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.adapter.SelectRecordListAdapter;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.databinding.ActivitySelectRecordlistBinding;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectRecordActivity extends BaseActivity {

    private SelectRecordViewModel mViewModel;
    private ActivitySelectRecordlistBinding mBinding;
    private SelectRecordListAdapter recordAdapter;
    /**
     * Limits the login prompt to one showing per run of logged-out refreshes; a logged-in refresh
     * sets it back to true.
     */
    private boolean isFirstDialog = true;
    /**
     * Stays null when the extra is absent or null.
     */
    private String[] recordIds;//默认要选择的记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mViewModel = ViewModelProviders.of(this).get(SelectRecordViewModel.class);
            mBinding = ActivitySelectRecordlistBinding.inflate(getLayoutInflater());

            recordAdapter = new SelectRecordListAdapter(this);
            Intent intent = getIntent();
            boolean showMore = intent.getBooleanExtra("MoreSelect",false);
            String deviceId = intent.getStringExtra("deviceID");
            if (intent.hasExtra("selectRecord")){
                 String selectString = intent.getStringExtra("selectRecord");
                 if (selectString!=null){
                    // For example "a,b" becomes the two ids "a" and "b".
                    recordIds = selectString.split(",");
                }
            }
            // Both values default to 0 when the extra is missing.
            int choose = intent.getIntExtra("choose",0);
            int datatype = intent.getIntExtra("type",0);
            // View type 2 is what refreshList reads as list display mode.
            RecordListManager.getInstance().setViewType(2);//默认用list显示
            RecordListManager.getInstance().setSearchDeviceID(deviceId);
            RecordListManager.getInstance().setChooseType(choose);
            RecordListManager.getInstance().setDataType(datatype);
            recordAdapter.setMoreSelect(showMore);
            recordAdapter.setDefaultSelect(recordIds);
            mViewModel.setMoreSelect(showMore);
            mBinding.recordListview.setAdapter(recordAdapter);
            subscribeUI(recordAdapter);
            setContentView(mBinding.getRoot());

            // Taps only toggle selection while the adapter is in edit mode; otherwise they do
            // nothing.
            mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
                if (recordAdapter.isEditMode()){
                   recordAdapter.clickItem(position);
                }
            });

            mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshList();
                }
            });
            // Load-more is off, so each refresh brings in the whole list.
            mBinding.refreshlayout.setEnableLoadMore(false);
            // Starts the first load; the refresh listener then calls refreshList.
            mBinding.refreshlayout.autoRefresh();
            /*
            搜索 软键盘回车事件
            */
            mBinding.searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Any editor action stores the typed text as the manager's search name and
                    // reloads. Returning false leaves the default handling of the action in place.
                    hideInputMethod(textView);
                    RecordListManager.getInstance().setSearchName(textView.getText().toString());
                    mBinding.refreshlayout.autoRefresh();
                    return false;
                }
            });
            mBinding.searchEdittext.setOnFocusChangeListener((v, hasFocus) -> {
                 if (!hasFocus){
                     hideInputMethod(v);
                 }
            });
    }
    @Override
    protected void onResume() {
        super.onResume();
        GobleValManager.getInstance().setCurActivityIndex(3);
    }

    private final RecordListManager.ListRequestListener requestListener = new RecordListManager.ListRequestListener() {
        @Override/*开始请求*/
        public void onStartRequest() {
        }

        @Override/*得到数据*/
        public void onRequestCompany(ArrayList<RecordItemViewData> datas) {
            // Whichever indicator is running is closed as successful before the new data is shown.
            if (mBinding.refreshlayout.isRefreshing()){
                mBinding.refreshlayout.finishRefresh(true);
            }
            if (mBinding.refreshlayout.isLoading()){
                mBinding.refreshlayout.finishLoadMore(true);
            }
            mViewModel.refreshViewData(datas);
            // An empty result turns on the no-data state. datas is dereferenced here, so the
            // manager must not pass null.
            mBinding.setNoData(datas.isEmpty());
        }

        @Override
        public void onRequestError(int code, String error) {
            // On error the indicators close as failed, and the old list and no-data flag stay as
            // they were.
            if (mBinding.refreshlayout.isRefreshing()){
                mBinding.refreshlayout.finishRefresh(false);
            }
            if (mBinding.refreshlayout.isLoading()){
                mBinding.refreshlayout.finishLoadMore(false);
            }
        }

        @Override
        public void onFail(int code, String msg) {
            // Code 502 opens the login screen when OK is pressed; for any other code, OK and
            // cancel only return true.
            DialogUtil.createMessageDialog(mContext,
                    getString(R.string.dialog_opttitle_fail),
                    msg,
                    getString(R.string.common_ok),
                    getString(R.string.dialog_cancel), true, true, new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            if (code==502){
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                            }
                            return true;
                        }
                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from onSaixuanAction. Result 200 means the filter screen finished,
        // so the list reloads with the manager's new settings.
        if (requestCode==1 && resultCode==200){//筛选属性完成
            mBinding.refreshlayout.autoRefresh();
        }
    }

    private void subscribeUI(SelectRecordListAdapter adapter) {
        // Registers two observers: the screen flags go to the binding and the record list goes to
        // the adapter.
        mViewModel.setObservers(this,this::updateData, devices -> submitList(adapter, devices));
    }
    private void refreshList(){
        if(UserManager.getInstance().isUserLogin())
        {
            // The adapter takes its list display mode from the view model after it is updated
            // here.
            mViewModel.changeListShow(RecordListManager.getInstance().getViewType() == 2);
            recordAdapter.setListShow(mViewModel.getListShowMode());
            RecordListManager.getInstance().refreshDeviceList(requestListener);
            isFirstDialog = true;
        }
        else
        {
            // When logged out, the refresh is ended, the screen flags are reset to defaults and
            // the list is left as it is.
            mBinding.refreshlayout.finishRefresh(true);
            mViewModel.updateDevices();
            if(isFirstDialog)
            {
                isFirstDialog = false;
                DialogUtil.createMessageDialog(mContext,
                        getString(R.string.dialog_opttitle_fail),
                        getString(R.string.dialog_goto_login),
                        getString(R.string.common_ok),
                        getString(R.string.dialog_cancel), true, true, new DialogUtil.CommonDialogListener() {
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
    private void updateData(SelectRecordViewData viewData) {
        mBinding.setViewData(viewData);
    }
    private void submitList(SelectRecordListAdapter adapter, List<RecordItemViewData> datas) {
            // The cast holds because refreshViewData only ever stores an ArrayList.
            adapter.setItemDetails((ArrayList<RecordItemViewData>) datas);
            adapter.notifyDataSetChanged();
    }

    public void onBackAction(View v){
        onBackPressed();
    }
    public void onFenpeiConfirmAction(View v){
        ArrayList<RecordBean2> list =new ArrayList<>();
        // When nothing has loaded yet this is a new empty ArrayList, so the saved selection is
        // empty.
        List<RecordItemViewData> datasList = mViewModel.getDevicesList();
        ArrayList<RecordItemViewData> data3 = (ArrayList<RecordItemViewData>)datasList;
        for (int i = 0; i < data3.size(); i++) {
            if (data3.get(i).isSelect()){
                list.add(data3.get(i).getRecordBean());
            }
        }
        RecordListManager.getInstance().setCurSelectList(list);
        // 200 is the same result code this activity expects back from the filter screen.
        this.setResult(200);
        this.finish();
    }

    public void onSelectAction(View v){
        // Toggles select-all: the first press selects every item and the next clears them.
        mViewModel.selectAll();
    }

    public void onSaixuanAction(View v) {
        Intent intent = new Intent(this, RecordSaixuanActivity.class);
        startActivityForResult(intent ,1);
    }
}
