/*
 * Viewer for a finished report: it downloads the report's PDF from the 'url' extra and shows it in
 * the PDF view, and separately fetches the report's details to get its QR code URL. Both requests
 * start in onCreate without waiting on each other. The downloaded file path and the QR URL are
 * kept in fields for the export dialog, which either shares the PDF file or opens a share dialog
 * for the QR URL. Editing hands off to AddReportActivity and closes this screen, and onDestroy
 * deletes the downloaded PDF.
 */
package com.elnera.multimeter.ui.report;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.databinding.ActivityReportinfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.ReportListManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.DialogUtil;
import com.elnera.multimeter.utils.SystemUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class ReportInfoActivity extends BaseActivity {

    private ActivityReportinfoBinding mBinding;
    /**
     * Filled by the details request; stays null until it returns status 200.
     */
    private String qrCodeUrl;
    /**
     * Empty when the intent carries no 'reportID'; passed on to the edit screen.
     */
    private String reportID;
    /**
     * Local path of the downloaded PDF, set when the download emits and deleted in onDestroy.
     */
    private String pdfFilePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityReportinfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        String url;
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        } else {
            url = "";
        }
        
        if (getIntent().hasExtra("reportID")) {
             reportID = getIntent().getStringExtra("reportID");
        } else {
             reportID = "";
        }

        // Only the QR code URL is taken from the result; a non-200 status shows the server message
        // instead.
        ReportListManager.getInstance().requestNewReportInfo(reportID, new Observer<HttpResult<ReportBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<ReportBean> result) {
                if (result.getStatus() == 200) {
                    ReportBean bean = result.getContent();
                    qrCodeUrl = bean.getQrcode();
                } else {
                    DialogUtil.createMessageDialog(mContext, result.getMessage(), "", getString(R.string.common_ok), new DialogUtil.CommonDialogListener() {
                        @Override
                        public boolean onOk() {
                            return true;
                        }

                        @Override
                        public boolean onCancel() {
                            return true;
                        }
                    }).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        // Emits the local path of the saved file; the loading view covers the download and is
        // hidden on completion or error.
        HttpManager.getInstance().downloadFile(url, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingProgressView();
            }

            @Override
            public void onNext(String str) {
                pdfFilePath = str;
                mBinding.pdfView.fromFile(new File(str))
                        .enableSwipe(true) // 是否允许翻页，默认是允许翻的
                        .swipeHorizontal(false) // 是否允许滑动，默认是竖着滑动的
                        .enableDoubletap(true) // 是否支持双击缩放，默认是允许的
                        .defaultPage(0) // 设置默认显示第1页
                        .onDraw(new OnDrawListener() {
                            // The draw hooks are empty and the other listeners only log, so none
                            // of them changes what is shown.
                            @Override
                            public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                            }
                        }) // 绘图监听器
                        .onDrawAll(new OnDrawListener() {
                            @Override
                            public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                            }
                        }) // 绘图监听器
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                Log.d("TAG", "loadComplete: " + nbPages);

                            }
                        }) // 加载完成监听器
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                Log.d("TAG", "onPageChanged :page = " + page + "  pageCount = " + pageCount);
                            }
                        }) // 页面切换监听器
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                                Log.d("TAG", "onPageScrolled :page = " + page + "  positionOffset = " + positionOffset);
                            }
                        }) // 页面滚动监听器
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                Log.d("TAG", "onError: " + t.getMessage());

                            }
                        }) // 加载错误监听器
                        .onPageError(new OnPageErrorListener() {
                            @Override
                            public void onPageError(int page, Throwable t) {
                                Log.d("TAG", "onPageError :page = " + page + "  msg = " + t.getMessage());
                            }
                        }) // 页面加载错误监听器
                        .onRender(new OnRenderListener() {
                            @Override
                            public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                Log.d("TAG", "onInitiallyRendered :nbPages = " + nbPages + "  pageWidth = " + pageWidth + "  pageHeight = " + pageHeight);
                            }
                        }) // 渲染监听器
                        .onTap(new OnTapListener() {
                            @Override
                            public boolean onTap(MotionEvent e) {
                                Log.d("TAG", "onTap: " + e.toString());
                                Log.d("TAG", "onTap: X = " + e.getX() + "  Y = " + e.getY());
                                // Returning false leaves the tap unconsumed, so the view handles
                                // it as usual.
                                return false;
                            }
                        }) // 单击监听器
                        .enableAnnotationRendering(false) // 渲染注释
                        .password(null) // 加载密码保护的PDF文档
                        .scrollHandle(null) // 页码提示
                        .enableAntialiasing(true) // 提高PDF文档渲染的质量
                        .spacing(20) // 页面之间的间距
                        .load(); // 加载PDF文档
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

    /**
     * OK in the share-type dialog shares the PDF file, and cancel opens the QR code share dialog
     * instead; both return true to close it.
     */
    public void onExportAction(View view) {
        DialogUtil.createShareTypeDialog(ReportInfoActivity.this, new DialogUtil.CommonDialogListener() {
            @Override
            public boolean onOk() {
                ArrayList<String> pathList  = new ArrayList<String>();
                pathList.add(pdfFilePath);
                SystemUtils.shareFile(mContext,pathList);
                return true;
            }

            @Override
            public boolean onCancel() {
                DialogUtil.createShareDialog(mContext, qrCodeUrl).show();
                return true;
            }
        }).show();
    }

    /**
     * Sends the id, which puts AddReportActivity in edit mode, and the cached report as its old
     * copy. Finishing here means leaving the editor does not return to this screen.
     */
    public void onEditAction(View view) {
        Intent intent = new Intent(this, AddReportActivity.class);
        intent.putExtra("reportID", reportID);
        intent.putExtra("reportBean", ReportListManager.getInstance().getReportFromId(reportID));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null means the download never delivered a path, so there is nothing to delete.
        if(pdfFilePath != null){
            File tempFile = new File(pdfFilePath);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }
}
