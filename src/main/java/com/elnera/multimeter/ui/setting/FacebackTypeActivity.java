/*
 * Fetches the feedback types from the server and lists their names; tapping one opens
 * CreateFacebackActivity for that type. Row positions match dataList indexes because the adapter
 * is filled from that list in order. When the create screen returns result code 200 after a
 * submission, this screen finishes too. The list button opens FeedBackListActivity.
 */
package com.elnera.multimeter.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityFacebackTypeBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.http.result.ResultFacebackType;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FacebackTypeActivity extends BaseActivity {

    private ActivityFacebackTypeBinding mBinding;
    private ArrayAdapter<String> mAdapter;

    private ArrayList<ResultFacebackType> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFacebackTypeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mAdapter = new ArrayAdapter<>(this, R.layout.item_singletext);
        mBinding.contentListview.setAdapter(mAdapter);
        mBinding.contentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击对应的type
                // 跳转到创建反馈界面
                Intent intent = new Intent(mContext, CreateFacebackActivity.class);
                // The position indexes dataList directly, which holds because the adapter rows are
                // the names added in the same order in onNext.
                intent.putExtra("FID", dataList.get(position).getFt_id());
                intent.putExtra("FName", dataList.get(position).getName());
                startActivityForResult(intent, 1);
            }
        });

        // 请求所有的反馈类型
        HttpManager.getInstance().getFacebackTypeList(new Observer<HttpResult<ArrayList<ResultFacebackType>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // 显示加载,请求列表
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<ArrayList<ResultFacebackType>> result) {

                if (result.getStatus() == 200) {
                    // The field is replaced before the null check, so a null content leaves the
                    // old adapter rows in place while dataList becomes null.
                    dataList = result.getContent();
                    if (dataList == null) {
                        return;
                    }

                    // Clearing first keeps a repeated reply from doubling the rows.
                    mAdapter.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        mAdapter.add(dataList.get(i).getName());
                    }

                    mAdapter.notifyDataSetChanged();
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

        // 200 is the code CreateFacebackActivity sets once the feedback is accepted; leaving that
        // screen with back keeps this one open.
        if (resultCode == 200) {
            finish();
        }
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    /**
     * 查看反馈列表
     *
     * @param view
     */
    public void onListAction(View view) {
        Intent intent = new Intent(this, FeedBackListActivity.class);
        startActivity(intent);
    }
}
