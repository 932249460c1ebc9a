/*
 * Editor for a report's main information and picture, launched by AddReportActivity with the
 * report under 'RecordBeanInfo'. The layout is bound to reportBean through setReportBean, while
 * the picture is held by the PicturePreviewView as either a URL or a local path. Adding a picture
 * first requests the platform's image-read permission, then opens a one-image picker whose result
 * returns through onActivityResult. Saving uploads a local picture and stores the returned URL,
 * and every exit returns the report under 'ReportBean' with result code 200.
 */
package com.elnera.multimeter.ui.report;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.databinding.ActivityEditmaininfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.GobleValManager;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.device.deviceinfo_header.PicturePreviewView;
import com.elnera.multimeter.ui.dialog.PermissionExplain;
import com.elnera.multimeter.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class EditMainInfoActivity extends BaseActivity {

    private ActivityEditmaininfoBinding mBinding;
    private ReportBean reportBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEditmaininfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The extra must be present: the bound object is used directly and is the one returned to
        // the caller on exit.
        reportBean = (ReportBean) getIntent().getSerializableExtra("RecordBeanInfo");
        mBinding.setReportBean(reportBean);

        // A null image is shown as an empty URL, which the save step treats as no picture.
        if (reportBean.getImg() != null) {
            mBinding.reportPicview.setmImgUrl(reportBean.getImg());
        } else {
            mBinding.reportPicview.setmImgUrl("");
        }

        mBinding.reportPicview.setmListener(new PicturePreviewView.ItemClickListener() {
            @Override
            public void onDeleteItem(int position, String url) {
                // Deleting only clears the preview; reportBean's img changes only when saving.
                mBinding.reportPicview.setmImgUrl("");
            }

            @Override
            public void onAddImg() {
                String[] permission;
                // From API 33 image access needs READ_MEDIA_IMAGES; older versions use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Build.VERSION_CODES.TIRAMISU,android 13, is 33
                    permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                }

                PermissionExplain explainCallback = new PermissionExplain(ActivityUtils.getTopActivity().getString(R.string.permission_tip_photo));
                PermissionUtils.permission(permission).explain(explainCallback).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // One image at most, with a camera option; the result comes back with
                        // request code 21793.
                        MultiImageSelector.create().showCamera(true).count(1).multi().start(EditMainInfoActivity.this, 21793);
                    }

                    // Denial leaves the current picture as it was.
                    @Override
                    public void onDenied() {
                    }
                }).request();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        GobleValManager.getInstance().setCurActivityIndex(3);
    }

    public void onBackAction(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Every exit, including the system back key, returns the report with 200, so
        // AddReportActivity copies the main info even when the user leaves without saving.
        Intent intent = new Intent();
        intent.putExtra("ReportBean", reportBean);
        setResult(200, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the preview unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == 21793) {
            // Only the first path is used, matching the one-image limit.
            List<String> filePaths = data.getStringArrayListExtra("select_result");
            if (filePaths != null && filePaths.size() > 0) {
                mBinding.reportPicview.setmImgUrl(filePaths.get(0));
            }
        }
    }

    /**
     * Reads the picture from the preview rather than from reportBean, since picks and deletes only
     * update the preview.
     */
    public void onSaveRecordInfoAction(View view) {
        String fileName = mBinding.reportPicview.getmImgUrl();
        // With no picture, or one that is already an http URL, nothing is uploaded and the image
        // field is set to an empty string or kept as that URL.
        if(fileName == null || fileName.isEmpty() || fileName.startsWith("http") ){
            reportBean.setImg(fileName == null ? "" : fileName);
            onBackAction(null);
            return;
        }

        // The boolean decides how to leave: false exits at once with img unchanged, otherwise the
        // exit waits for onNext.
        boolean isUpload = HttpManager.getInstance().uploadFile(1, fileName, new Observer<HttpResult<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(HttpResult<String>  result) {
                // On a non-200 status the message is shown and the screen stays open, so saving
                // can be retried.
                if(result.getStatus() != 200){                 
                    DialogUtil.createMessageDialog(mContext,result.getMessage(),"",null,new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            return false;
                        }

                        @Override
                        public boolean onCancel() {
                            return false;
                        }
                    }).show();
                }else{
                    // The returned content replaces the local path: a picked file path becomes the
                    // URL the server gave back.
                    reportBean.setImg(result.getContent());
                    onBackAction(null);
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

        if(!isUpload){
            onBackAction(null);
        }
    }
}
