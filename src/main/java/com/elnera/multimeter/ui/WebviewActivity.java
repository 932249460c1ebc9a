/*
 * Displays one web page in a BridgeWebView, taken from the "url" and optional "Title" intent
 * extras. The chrome client lays page-requested fullscreen views over the window's decor view and
 * restores the saved system UI flags when they close. It also copies usable page titles into a
 * title bar and drives a progress bar. BridgeWebView scroll callbacks hide or show that title, and
 * back moves through web history only when BridgeWebView permits it.
 */
package com.elnera.multimeter.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.elnera.multimeter.R;
import com.elnera.multimeter.view.BridgeWebView;

public class WebviewActivity extends BaseActivity {

    /**
     * Read from the intent before initView so the title view can be filled; it stays null when the
     * extra is absent.
     */
    String titleString;
    private TextView titleTextView;
    private IWXAPI api;
    BridgeWebView webView;
    private ProgressBar loadProgress;
    private String url;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    private int mOriginalSystemUiVisibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        if (getIntent().hasExtra("Title")) {
            titleString = getIntent().getStringExtra("Title");
        }
        // Runs before loadUrl because webView, the clients and loadProgress are all assigned
        // inside initView.
        initView();

        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }

        webView.loadUrl(url);

    }

    public void onBackAction(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        titleTextView = (TextView) findViewById(R.id.title_text);
        titleTextView.setText(titleString);
        // The title starts hidden; only the scroll listener's onShowTitle makes it visible.
        titleTextView.setVisibility(View.GONE);
        webView = (BridgeWebView) findViewById(R.id.webview);

        // Both overloads defer to the default behaviour, so link navigation stays inside this
        // WebView.
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }


        };

        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // If a view is already shown, a second request only hides the current one and
                // returns; the new view and its callback are not kept.
                if (mCustomView != null) {
                    onHideCustomView();
                    return;
                }
                //保存当前View
                mCustomView = view;
                mCustomView.setBackgroundColor(Color.WHITE);
                //保存当前虚拟视图显示模式
                mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();

                mCustomViewCallback = callback;
                //将全屏View覆盖到DecorView上
                FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
                // Added to the decor view at full size, so it covers the whole window, including
                // the web view and title.
                decorView.addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                //设置当前布局满屏显示
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//隐藏虚拟按键
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);//隐藏状态栏

            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                FrameLayout decorView = (FrameLayout) getWindow().getDecorView();

                decorView.removeView(mCustomView);
                mCustomView = null;
                //恢复原来的显示模式
                getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }

            @Override
            public void onReceivedTitle(WebView view, String titlea) {
                super.onReceivedTitle(view, titlea);
                Log.e("WebActivity", "title=" + titlea);


                // Titles that look like URLs or match the page-failure text are ignored, so the
                // previously shown title stays.
                if (!titlea.startsWith("http://") && !titlea.startsWith("https://") && !titlea.startsWith("网页无法打开")) {
                    titleTextView.setText(titlea);
                    Log.e("WebActivity", "title44=" + titlea);
                }


            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar is shown while loading is below 100 and hidden once it reaches 100.
                if (newProgress >= 100) {
                    loadProgress.setVisibility(View.GONE);
                } else {
                    loadProgress.setVisibility(View.VISIBLE);
                }
                loadProgress.setProgress(newProgress);

            }

        });


        webView.setChangeListener(new BridgeWebView.ScrollChangeListener() {
            @Override
            public void onHideTitle() {
                titleTextView.setVisibility(View.GONE);
            }

            @Override
            public void onShowTitle() {
                titleTextView.setVisibility(View.VISIBLE);
            }
        });

        // Assigned here, before onCreate calls loadUrl, so onProgressChanged finds it set.
        loadProgress = (ProgressBar) findViewById(R.id.load_progress);


    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page only when the WebView has history and BridgeWebView's
        // isCanBack also allows it; otherwise the activity closes as usual.
        if (webView.canGoBack()) {//是否可以后退
            if (webView.isCanBack()) {
                webView.goBack();//后退页面
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }


}
