/*
 * Lets the user write feedback of the type passed in "FID", attach up to three images and submit
 * it. The chosen image paths live in imageUrlList, and after each add or delete refreshImageShow
 * mirrors them into the three preview slots. Submitting first uploads the images and collects the
 * returned URLs in uploadedUrlList. Only when that stream completes does it send the feedback
 * text, phone, type and those URLs. A successful reply ends the screen with result code 200, which
 * FacebackTypeActivity uses to close itself too.
 */
package com.elnera.multimeter.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.JsonObject;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityFacebackBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class CreateFacebackActivity extends BaseActivity {

    private ActivityFacebackBinding mBinding;
    private String mFID;
    private String mFName;
    private FacebackViewData mViewData;
    /**
     * Local paths chosen in the image selector, in slot order.
     */
    private ArrayList<String> imageUrlList;

    /**
     * Server URLs from the current upload round.
     */
    private ArrayList<String> uploadedUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFacebackBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        imageUrlList = new ArrayList<>();
        uploadedUrlList = new ArrayList<>();

        // type数据会在onCreate中初始化
        this.mFID = getIntent().getStringExtra("FID");
        this.mFName = getIntent().getStringExtra("FName");

        // 初始化View
        mBinding.img1View.setmImgUrl("");
        mBinding.img2View.setmImgUrl(null);
        mBinding.img3View.setmImgUrl(null);

        mBinding.img3View.setmListener(onItemClick);
        mBinding.img2View.setmListener(onItemClick);
        mBinding.img1View.setmListener(onItemClick);

        mViewData = new FacebackViewData();
        mBinding.setViewData(mViewData);
    }

    private final PicturePreviewView.ItemClickListener onItemClick = new PicturePreviewView.ItemClickListener() {
        @Override
        public void onDeleteItem(int index, String url) {
            // 删除此图片的Url
            imageUrlList.remove(url);
            // remove(Object) drops only the first equal path, so if the same path was picked
            // twice, each delete removes one copy.
            refreshImageShow();
        }

        @Override
        public void onAddImg() {
            // Android 13 and later read images through READ_MEDIA_IMAGES, older releases through
            // READ_EXTERNAL_STORAGE; once the permission is granted, both branches open the same
            // selector.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                PermissionUtils.permission(new String[]{Manifest.permission.READ_MEDIA_IMAGES}).explain(new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_photo))).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Limits the pick to the free slots: with one image already chosen, the
                        // selector allows two more. The request code is the one onActivityResult
                        // matches.
                        int maxCount = 3 - imageUrlList.size();
                        MultiImageSelector.create().showCamera(true).count(maxCount).multi().start(CreateFacebackActivity.this, 21793);
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
            }else{
                PermissionUtils.permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}).explain(new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_photo))).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        int maxCount = 3 - imageUrlList.size();
                        MultiImageSelector.create().showCamera(true).count(maxCount).multi().start(CreateFacebackActivity.this, 21793);
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
            }



        }
    };

    /**
     * 有三个图片显示, 根据arraylist中的数据进行分配
     */
    private void refreshImageShow() {
        // The slot right after the last image gets an empty string and any slot after it gets
        // null. Example: two images fill slots 1 and 2 and give slot 3 ""; one image gives slot 2
        // "" and slot 3 null; three images fill every slot.
        if(imageUrlList.size() > 0){
            mBinding.img1View.setmImgUrl(imageUrlList.get(0));

            if(imageUrlList.size() > 1) {
                mBinding.img2View.setmImgUrl(imageUrlList.get(1));

                if(imageUrlList.size() > 2){
                    mBinding.img3View.setmImgUrl(imageUrlList.get(2));
                }else{
                    mBinding.img3View.setmImgUrl("");
                }
            }else{
                mBinding.img2View.setmImgUrl("");
                mBinding.img3View.setmImgUrl(null);
            }

        }else{
            mBinding.img1View.setmImgUrl("");
            mBinding.img2View.setmImgUrl(null);
            mBinding.img3View.setmImgUrl(null);
        }
    }

    public void onBackAction(View view){
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0 is Activity.RESULT_CANCELED, returned when the picker is closed without a choice.
        if (resultCode == 0) {
            // 刚才选择图片被取消了
            return;
        }

        if (data == null) {
            return;
        }

        if (requestCode == 21793) {
            // 图片选择返回
            List<String> allImg = data.getStringArrayListExtra("select_result");

            if (allImg != null && allImg.size() > 0) {
                for (int i = 0; i < allImg.size(); i++) {
                    imageUrlList.add(allImg.get(i));
                }

                refreshImageShow();
            }
        }
    }

    public void onCommitAction(View view){
        HttpManager.getInstance().uploadMoreImage(imageUrlList, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Cleared at the start of each round, so a second tap on commit does not resend
                // URLs from an earlier round.
                uploadedUrlList.clear();
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<String> httpResult) {
                if(httpResult.getStatus() == 200){
                    // Each successful upload adds its URL. A non-200 upload is left out, and the
                    // feedback is still sent without it.
                    uploadedUrlList.add(httpResult.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingProgressView();
                showNetworkErrorDialog();
            }

            @Override
            public void onComplete() {
                // The first loading view is hidden here, and the second request's onSubscribe
                // shows it again.
                hideLoadingProgressView();

                // Runs only after the upload stream completes; an error in that stream skips this
                // and shows the network dialog instead.
                HttpManager.getInstance().uploadFaceBack(mFID, mViewData.getUserInput(), uploadedUrlList, mViewData.getPhoneInput(), new Observer<HttpResult<JsonObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingProgressView();
                    }

                    @Override
                    public void onNext(HttpResult<JsonObject> httpResult) {

                        if(httpResult.getStatus() == 200){
                            DialogUtil.createMessageDialog(mContext, getString(R.string.dialog_tip_title), getString(R.string.faceback_received), "", new DialogUtil.CommonDialogListener() {
                                @Override
                                public boolean onCancel() {

                                    return false;
                                }

                                @Override
                                public boolean onOk() {
                                    // Result 200 tells FacebackTypeActivity to finish as well.
                                    setResult(200);
                                    finish();
                                    return true;
                                }
                            }).show();
                        }else{
                            // On a non-200 reply the server message is shown as the dialog title,
                            // and the screen stays open for another try.
                            DialogUtil.createMessageDialog(mContext, httpResult.getMessage(), "", "", new DialogUtil.CommonDialogListener() {
                                @Override
                                public boolean onCancel() {

                                    return false;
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
            }
        });
    }
}
