/*
 * Lists downloadable resources page by page from HttpManager and opens a detail screen for a
 * tapped row. Pull-to-refresh resets curPage to 0 and load-more advances it; both then call
 * requestResource. Its observer writes the server's page and count back, replaces or extends
 * dataList, and ends the refresh layout's animations by status. The tapped ResourceInfo object
 * itself travels to ResourceInfoActivity under the "resource" key.
 */
package com.elnera.multimeter.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.adapter.ResourceListAdapter;
import com.elnera.multimeter.bean.ResourceInfo;
import com.elnera.multimeter.databinding.ActivityResourceTypeBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultResurce;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ResourceActivity extends BaseActivity {


    private ActivityResourceTypeBinding mBinding;
    private ResourceListAdapter mAdapter;

    private ArrayList<ResourceInfo> dataList;

    /**
     * Starts at 0 and is sent with each request. After a successful reply it holds the server's
     * now_page.
     */
    private int curPage;
    /**
     * Sent with each request; only a successful, non-null reply replaces it with the content's
     * count.
     */
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityResourceTypeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        mAdapter = new ResourceListAdapter(this);
        mBinding.contentListview.setAdapter(mAdapter);
        mBinding.contentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                ResourceInfo testData = dataList.get(position);

                Intent intent = new Intent(mContext, ResourceInfoActivity.class);
                // ResourceInfoActivity reads this with getSerializableExtra("resource"), so the
                // key must match and ResourceInfo must be Serializable.
                intent.putExtra("resource", dataList.get(position));
                startActivity(intent);
            }
        });

        mBinding.refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 0;
                requestResource();
            }
        });

        mBinding.refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances curPage before asking. On a network error it is stepped back; on success
                // the server's page overwrites it.
                curPage++;
                requestResource();
            }
        });

        // autoRefresh fires the refresh listener, which makes the first request at page 0.
        mBinding.refreshlayout.autoRefresh();
    }




    private void requestResource() {
        HttpManager.getInstance().getResourceList(curPage, pageCount,new Observer<HttpResult<ResultResurce>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<ResultResurce> result) {
                if (result.getStatus() == 200) {
                    // Only load-more is ended here; the refresh animation is ended in onComplete.
                    mBinding.refreshlayout.finishLoadMore(true);

                    ArrayList<ResourceInfo> list_data = result.getContent().getList_data();
                    // A null list returns early and keeps the advanced curPage and the old
                    // pageCount.
                    if (list_data == null) {
                        return;
                    }

                    curPage = result.getContent().getNow_page();
                    pageCount = result.getContent().getCount();

                    // Example: page 0 is sent and the server answers now_page 1, so the list is
                    // replaced. Load-more then sends 2 and the server answers 2, so those rows are
                    // appended to dataList.
                    if (dataList == null || curPage <= 1) {
                        dataList = list_data;
                    } else {
                        dataList.addAll(list_data);
                    }
                    mAdapter.setItemDetails(dataList);

                } else if (result.getStatus() == 503) {
                    // Status 503 is taken as the end of the list and stops further load-more.
                    mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshlayout.finishRefresh(false);
                    mBinding.refreshlayout.finishLoadMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {

                showNetworkErrorDialog();

                // Steps back the load-more increment, so a retry asks for the same page. A failed
                // refresh stays at 0.
                if (curPage > 0) {
                    curPage--;
                }

                mBinding.refreshlayout.finishRefresh(false);
                mBinding.refreshlayout.finishLoadMore(false);
            }

            @Override
            public void onComplete() {

                // Under RxJava's contract onComplete follows a stream that raised no error, so
                // only then is the refresh ended as successful.
                mBinding.refreshlayout.finishRefresh(true);
            }
        });
    }

    public void onBackAction(View view) {
        onBackPressed();
    }
}
