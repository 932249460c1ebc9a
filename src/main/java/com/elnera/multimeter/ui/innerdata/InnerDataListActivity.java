/*
 * Shows the inner-data record list through InnerDataListViewModel, whose setObservers pushes view
 * flags into the layout binding and item lists into InnerDataListAdapter. Pull-to-refresh, which
 * also fires on every resume, asks the view model for fresh data through updateDevices. A long
 * press enters edit mode, where taps toggle rows, and the view model's edit flag is kept in step
 * with the adapter's. Back leaves edit mode first and otherwise moves the task to the background.
 */
package com.elnera.multimeter.ui.innerdata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.InnerDataItemViewData;
import com.elnera.multimeter.adapter.InnerDataListAdapter;
import com.elnera.multimeter.bean.InnerRecordBean;
import com.elnera.multimeter.databinding.ActivityInnerdatalistBinding;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.ToastManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.report.AddReportActivity;

import java.util.ArrayList;
import java.util.List;

public class InnerDataListActivity extends BaseActivity {


    private ActivityInnerdatalistBinding mBinding;

    private InnerDataListViewModel mViewModel;

    private InnerDataListAdapter innerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(InnerDataListViewModel.class);
        mBinding = ActivityInnerdatalistBinding.inflate(getLayoutInflater());
        innerAdapter = new InnerDataListAdapter(this);
        mBinding.recordListview.setAdapter(innerAdapter);
        // Observers are attached before the layout is set. updateData binds the view flags, and
        // submitList replaces the adapter's rows.
        subscribeUI(innerAdapter);
        setContentView(mBinding.getRoot());
        // The spinner stops at once; new rows arrive later through the observer.
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.updateDevices();
            refreshLayout.finishRefresh();
        });

        //长按监听
        mBinding.recordListview.setOnItemLongClickListener((parent, view, position, id) -> {
            innerAdapter.setEditMode(true);
            innerAdapter.clickItem(position);
            mViewModel.changeEditListMode(true);
            return true;
        });
        // Taps do nothing outside edit mode.
        mBinding.recordListview.setOnItemClickListener((parent, view, position, id) -> {
            if (innerAdapter.isEditMode()) {
                innerAdapter.clickItem(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        GobleValManager.getInstance().setCurActivityIndex(6);
        // autoRefresh runs the refresh listener, so the list reloads each time the screen comes
        // back.
        refreshList();
    }

    private void subscribeUI(InnerDataListAdapter mAdapter) {
        mViewModel.setObservers(this,
                // 设置 viewData
                this::updateData,
                // 设置 列表数据
                (list) -> {
                    submitList(mAdapter, list);
                });
    }

    private void refreshList() {
        mBinding.refreshlayout.autoRefresh();
    }

    private void updateData(@NonNull InnerDataListViewData data) {
        mBinding.setViewData(data);
    }

    private void submitList(InnerDataListAdapter mAdapter, List<InnerDataItemViewData> list) {
        // The cast requires the view model to deliver an ArrayList; any other List type throws
        // ClassCastException.
        mAdapter.setItemDetails((ArrayList<InnerDataItemViewData>) list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 改变模式
     *
     * @param view
     */
    public void changeShowModeAction(View view) {
        // Flips the mode in the view model first, then hands the new value to the adapter.
        mViewModel.changeListShow(!mViewModel.getListShowMode());
        innerAdapter.setListShow(mViewModel.getListShowMode());
    }

    /**
     * 退出页面
     *
     * @param view
     */
    public void onBackAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode when it is active; otherwise it sends the task to the background
        // instead of finishing.
        if (innerAdapter.isEditMode()) {
            innerAdapter.setEditMode(false);
            mViewModel.changeEditListMode(false);
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * 全选或 清空
     *
     * @param view
     */
    public void onSelectAction(View view) {
        mViewModel.selectAll();
    }

    public void exitEditModeAction(View view) {
        // Resets edit mode in both the adapter and the view model, as onBackPressed does.
        innerAdapter.setEditMode(false);
        mViewModel.changeEditListMode(false);
    }


    /**
     * 添加新的报告
     *
     * @param view
     */
    public void addReportAction(View view) {
        startActivity(new Intent(this, AddReportActivity.class));
    }

    /**
     * 跳转到 Menu
     *
     * @param view
     */
    public void onMenuClickAction(View view) {
        Intent intent = new Intent(this, MenuActivity.class);
        // requestTime is inherited from BaseActivity and is stamped just before the menu opens;
        // the extra carries this class's name.
        requestTime = System.currentTimeMillis();
        intent.putExtra("requestActivity", this.getClass().getName());
        startActivity(intent);
    }

    public void onDownloadAction(View view) {
        // Gathers the beans of rows marked as selected in the view model's list; if none are
        // selected, a toast says there is no data.
        ArrayList<InnerRecordBean> list = new ArrayList<>();
        ArrayList<InnerDataItemViewData> selectList = (ArrayList<InnerDataItemViewData>) mViewModel.getDevicesList();
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).isSelect()) {
                list.add(selectList.get(i).getInnerBean());
            }
        }
        if (list.isEmpty()) {
            ToastManager.show(mContext, getString(R.string.toast_inner_nodata));
        }
    }

    public void onDeleteAction(View view) {

    }

    public void onSaixuanAction(View view) {

    }


}
