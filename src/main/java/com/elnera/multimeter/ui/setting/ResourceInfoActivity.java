/*
 * Shows one resource's details in a WebView. It starts from the ResourceInfo passed in the intent
 * and asks the server for the full record by its id. Type 1 content is rendered as HTML at once
 * from the passed copy. When the reply arrives, type 2 hands content to WebviewActivity as a URL
 * and closes this screen, while other types bind and render the fresh record.
 */
package com.elnera.multimeter.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.elnera.multimeter.bean.ResourceInfo;
import com.elnera.multimeter.databinding.ActivityResourceInfoBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.ui.WebviewActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResourceInfoActivity extends BaseActivity {

    private ActivityResourceInfoBinding mBinding;

    private ResourceInfo resourceInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityResourceInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());


        // The key must match the one ResourceActivity uses when it starts this screen.
        resourceInfo = (ResourceInfo) getIntent().getSerializableExtra("resource");

        // The request reads resources_id from the passed object, so resourceInfo must already be
        // set here.
        requestResourceInfo();

        // Type 1 is shown straight from the passed copy; a successful server reply binds and
        // renders again over it.
        if (resourceInfo.getType() == 1) {
            mBinding.setResourceInfo(resourceInfo);
            localHtmlZh(resourceInfo.getContent());
        }

        mBinding.contentShowwebview.removeJavascriptInterface("searchBoxJavaBridge_");
        mBinding.contentShowwebview.removeJavascriptInterface("accessibility");
        mBinding.contentShowwebview.removeJavascriptInterface("accessibilityTraversal");
        mBinding.contentShowwebview.getSettings().setJavaScriptEnabled(false);
        mBinding.contentShowwebview.getSettings().setSupportZoom(false);
        mBinding.contentShowwebview.getSettings().setSavePassword(false);
        mBinding.contentShowwebview.getSettings().setAllowFileAccess(false);     //关闭file协议
        // Built-in zoom controls are on while setSupportZoom is false above. Wide viewport with
        // overview mode lays the page out at screen width.
        mBinding.contentShowwebview.getSettings().setBuiltInZoomControls(true);
        mBinding.contentShowwebview.getSettings().setUseWideViewPort(true);
        mBinding.contentShowwebview.getSettings().setLoadWithOverviewMode(true);
        mBinding.contentShowwebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }


    /**
     * Wraps a body fragment in a full page. The viewport meta sets device width with user scaling
     * off, and the CSS caps images at 100% width. Example: "<p>Hi</p>" becomes the head string,
     * then "<p>Hi</p>", then "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    private void localHtmlZh(String content) {
        try {
            // The charset is passed as UTF-8 so non-ASCII text decodes correctly. Load
            // failures are only logged.
            mBinding.contentShowwebview.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestResourceInfo() {
        HttpManager.getInstance().getResourceInfo(resourceInfo.getResources_id(), new Observer<HttpResult<ResourceInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<ResourceInfo> result) {
                if (result.getStatus() == 200) {

                    // The server copy replaces the passed one, so every field read from here on
                    // comes from the reply.
                    resourceInfo = result.getContent();
                    if (resourceInfo.getType() == 2) {

                        // For type 2, content is treated as a URL and opened in WebviewActivity.
                        Intent intent = new Intent(mContext, WebviewActivity.class);
                        intent.putExtra("url", resourceInfo.getContent());
                        startActivity(intent);

                        // Closing with no transition drops this screen from the back stack, so
                        // Back from the web view skips it.
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        mBinding.setResourceInfo(resourceInfo);
                        localHtmlZh(resourceInfo.getContent());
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

    public void onBackAction(View view) {
        onBackPressed();
    }
}
