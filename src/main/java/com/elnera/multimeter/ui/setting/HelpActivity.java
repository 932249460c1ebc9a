/*
 * Loads the help entries once, when the screen opens, and shows them in a list whose rows open or
 * close when tapped. The loading view is shown on subscribe and hidden in onError or onComplete. A
 * status-200 reply becomes dataList, the same list the adapter draws.
 */
package com.elnera.multimeter.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elnera.multimeter.adapter.HelpListAdapter;
import com.elnera.multimeter.bean.HelpBean;
import com.elnera.multimeter.databinding.ActivityHelpcontentBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity {

    private ActivityHelpcontentBinding mBinding;
    private HelpListAdapter mAdapter;

    private ArrayList<HelpBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHelpcontentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        mAdapter = new HelpListAdapter(this);
        mBinding.contentListview.setAdapter(mAdapter);

        mBinding.contentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's export flag is flipped in place on the shared list, then the adapter
                // is told to redraw. dataList stays null until a status-200 reply arrives.
                dataList.get(position).setExport(!dataList.get(position).isExport());
                mAdapter.notifyDataSetChanged();
            }
        });

        HttpManager.getInstance().getHelpList(new Observer<HttpResult<ArrayList<HelpBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<ArrayList<HelpBean>> result) {
                // Any other status leaves the list as it was and shows no message; the loading
                // view is still hidden by onComplete.
                if (result.getStatus() == 200) {
                    dataList = result.getContent();
                    mAdapter.setItemDetails(dataList);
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


    public void onBackAction(View view) {
        onBackPressed();
    }
}
