/*
 * Shows one stored feedback entry, whose id comes from the "feedback_id" int extra (0 when
 * absent). The details are requested once in onCreate and written to the text views when the reply
 * has status 200. The reply text and the image grid are hidden when empty. A failed request leaves
 * the views as the layout defines them.
 */
package com.elnera.multimeter.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elnera.multimeter.adapter.FeedBackImageRecyclerAdapter;
import com.elnera.multimeter.bean.FeedBackRecoedBean;
import com.elnera.multimeter.databinding.ActivityFeedbackInfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FeedBackInfoActivity extends BaseActivity {

    private ActivityFeedbackInfoBinding mBinding;
    private int feedbackID;
    private FeedBackRecoedBean feedBackRecoedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFeedbackInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 获取初始化参数

        this.feedbackID = getIntent().getIntExtra("feedback_id", 0);
        requestFeedbackInfo();

    }

    private void requestFeedbackInfo() {
        HttpManager.getInstance().requestFeedbackInfo(feedbackID, new Observer<HttpResult<FeedBackRecoedBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<FeedBackRecoedBean> feedBackRecoedBeanHttpResult) {
                if(feedBackRecoedBeanHttpResult.getStatus()== 200){
                    FeedBackRecoedBean data = feedBackRecoedBeanHttpResult.getContent();
                    mBinding.contentTextview.setText(data.getContent());
                    mBinding.timeTextview.setText(data.getAdd_time());
                    mBinding.replyTextview.setText(data.getReply());
                    mBinding.typeTextview.setText(data.getFt_name());
                    // The reply text is set before this check, so an empty reply is both set and
                    // hidden.
                    if(TextUtils.isEmpty(data.getReply())){
                        mBinding.replyTextview.setVisibility(View.GONE);
                    }else{
                        mBinding.replyTextview.setVisibility(View.VISIBLE);
                    }

                    // isEmpty is called on getImg directly, so a status 200 reply has to carry an
                    // image list, even an empty one.
                    if(data.getImg().isEmpty()){
                        mBinding.imglistLayoutview.setVisibility(View.GONE);
                    }else{
                        mBinding.imglistLayoutview.setVisibility(View.VISIBLE);
                        initImageList(data.getImg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onBackAction(View view){
        onBackPressed();
    }


    private void initImageList(List<String> imgList) {

        // The adapter takes an ArrayList, so the list from the bean must be one at run time or the
        // cast fails. The grid shows three images per row.
        FeedBackImageRecyclerAdapter myAdapter = new FeedBackImageRecyclerAdapter(this, (ArrayList<String>) imgList);
        mBinding.imgRecyclerview.setAdapter(myAdapter);
        mBinding.imgRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
    }

}
