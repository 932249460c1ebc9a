/*
 * First screen of the app. Once the first-launch flag is stored it goes straight to the main list;
 * otherwise it shows agreement text with tappable links. A link opens the agreement page in
 * WebviewActivity, and the page's language is chosen from the saved setting and the device locale.
 * Accepting initializes the SDK, opens the main list and stores the flag, while cancelling just
 * closes this screen.
 */
package com.elnera.multimeter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.utils.StringUtils;

import java.util.Locale;

public class LaunchActivity extends BaseActivity{
// 第一次启动的界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        // The flag defaults to false, so a fresh install shows the agreement until the user
        // accepts it.
        if (SpUtils.getInstance().getBooleanValueFromSP("SP_KEY_firstlaunch", false)) {
            Intent mainIntent = new Intent(LaunchActivity.this,MainListActivity.class);
            startActivity(mainIntent);
            finish();
        } else {
            TextView contentTV = (TextView) findViewById(R.id.content_textview);
            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
            contentTV.setText(StringUtils.setTextLinkOpenByWebView2(this, getString(R.string.v2_launch_content), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only clicks on views that carry a tag are treated as link taps.
                    if (v.getTag() != null) {
                        Intent mainIntent = new Intent(mContext,WebviewActivity.class);
                        String oldLanguage = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");
                        String httpUrl = System.getProperty("multimeter.baseUrl", "https://app.example") + "/index.php/Index/agreement";
                        // A saved "zh" always gets the default page. A saved "en", or any other
                        // value on a device whose locale is not Chinese, gets lang=en; for example
                        // a saved "fr" on a Chinese locale keeps the default page.
                        if (!oldLanguage.equals("zh")) {
                            if (oldLanguage.equals("en") || !Locale.getDefault().getLanguage().contains("zh")) {
                                httpUrl = System.getProperty("multimeter.baseUrl", "https://app.example") + "/index.php/Index/agreement?lang=en";
                            }
                        }
                        mainIntent.putExtra("url",httpUrl);
                        startActivity(mainIntent);
                    }
                }
            }));
        }
    }

    public void onCancelAction(View view) {
        finish();
    }

    public void onOKAction(View view) {
        // The SDK is initialized only after the user accepts, never on the skip path above.
        MyBaseApplication.getInstances().initSDK();
        Intent mainIntent = new Intent(LaunchActivity.this,MainListActivity.class);
        startActivity(mainIntent);
        finish();
        // finish only schedules teardown, so the flag is still written even though this line
        // follows it.
        SpUtils.getInstance().setBooleanValueToSP("SP_KEY_firstlaunch", true);
    }

}
