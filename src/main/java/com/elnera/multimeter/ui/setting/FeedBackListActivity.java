/*
 * Shows the user's feedback records as a paged list, pulled from the server through HttpManager
 * and filtered by reply state. Pull-to-refresh, load-more and the radio group each set or step
 * curPage, then call requestResource. All of them share the curPage, pageCount and feedbackType
 * fields with it. The observer's onNext writes the server's page number and count back into those
 * fields, replaces the list on page 1 or lower, appends to it otherwise, and tells the refresh
 * layout when each load has ended. Tapping a row opens the detail screen with that record's id.
 */
package com.elnera.multimeter.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.FeedBackRecyclerAdapter;
import com.elnera.multimeter.bean.FeedBackRecoedBean;
import com.elnera.multimeter.databinding.ActivityFeedbacklistBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultFeedBackList;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FeedBackListActivity extends BaseActivity {

    private ActivityFeedbacklistBinding mBinding;
    private FeedBackRecyclerAdapter mAdapter;

    private ArrayList<FeedBackRecoedBean> dataList = new ArrayList<>();

    /**
     * Starts at 0. A refresh or a filter change sets it back to 0 and load-more raises it by one;
     * after a successful reply it holds the server's nowPage.
     */
    private int curPage;
    /**
     * Starts at 0 and goes out unchanged with each request until a successful reply replaces it
     * with the content's count.
     */
    private int pageCount;
    private int feedbackType;   //0:全部  1:未回复  2：已回复


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityFeedbacklistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mAdapter = new FeedBackRecyclerAdapter(this);
        mBinding.contentListview.setAdapter(mAdapter);

        mBinding.contentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, FeedBackInfoActivity.class);
                // position is looked up in dataList, which is the same list last handed to the
                // adapter in onNext.
                intent.putExtra("feedback_id", dataList.get(position).getFeedback_id());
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
                // Advances curPage before asking. On success the page the server reports
                // overwrites it; on a network error it is stepped back.
                curPage++;
                requestResource();
            }
        });

        // autoRefresh fires the refresh listener above, which resets curPage and makes the first
        // request, so the screen needs no separate initial load.
        mBinding.refreshlayout.autoRefresh();

        mBinding.typeRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.unreply_radiobtn) {
                    feedbackType = 1;
                } else if (checkedId == R.id.reply_radiobtn) {

                    feedbackType = 2;
                } else {
                    feedbackType = 0;
                }
                // The filter change restarts from page 0, so the reply counts as a first page and
                // replaces the old filter's rows instead of being appended to them.
                curPage = 0;
                requestResource();
            }
        });
    }


    private void requestResource() {
        HttpManager.getInstance().requestFeedbackList(curPage, pageCount, feedbackType, new Observer<HttpResult<ResultFeedBackList>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<ResultFeedBackList> result) {
                if (result.getStatus() == 200) {
                    // Only load-more is ended here; the refresh animation is ended in onComplete.
                    mBinding.refreshlayout.finishLoadMore(true);

                    ArrayList<FeedBackRecoedBean> listData = result.getContent().getListData();
                    // A null list returns early and leaves curPage and pageCount as they were, so
                    // after a load-more curPage stays advanced.
                    if (listData == null) {
                        return;
                    }

                    curPage = result.getContent().getNowPage();
                    pageCount = result.getContent().getCount();

                    // Example: a refresh sends page 0 and the server answers nowPage 1, so the
                    // list is replaced. The next load-more sends 2 and the server answers 2, so
                    // those rows are appended.
                    if (dataList == null || curPage <= 1) {
                        dataList = listData;
                    } else {
                        dataList.addAll(listData);
                    }
                    mAdapter.setItemDetails(dataList);

                } else if (result.getStatus() == 503) {
                    // Status 503 is taken as the end of the list and stops further load-more.
                    mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    // For other statuses both gestures are ended, but curPage is not stepped back
                    // as it is in onError.
                    mBinding.refreshlayout.finishRefresh(false);
                    mBinding.refreshlayout.finishLoadMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {

                showNetworkErrorDialog();

                // Undoes the load-more step. Example: going from page 1 to 2 fails, curPage
                // returns to 1, and the next load-more asks for 2 again. A failed refresh stays at
                // 0.
                if (curPage > 0) {
                    curPage--;
                }
                mBinding.refreshlayout.finishRefresh(false);
                mBinding.refreshlayout.finishLoadMore(false);
            }

            @Override
            public void onComplete() {

                // Under RxJava's contract onComplete follows a stream that raised no error, so the
                // refresh is ended as successful only there.
                mBinding.refreshlayout.finishRefresh(true);
            }
        });
    }


    public void onBackAction(View view) {
        onBackPressed();
    }
}
