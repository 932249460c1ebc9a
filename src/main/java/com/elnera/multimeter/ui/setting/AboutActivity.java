/*
 * Shows the about screen with a fixed version string, opens the user agreement and privacy pages,
 * shares the log files on a long press of the logo, and checks the server for a newer release. The
 * check compares the server's android_version with the same fixed string. Only if the server's
 * version is newer does it offer a dialog, whose upgrade button opens the install URL in a viewer.
 */
package com.elnera.multimeter.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.elnera.multimeter.R;
import com.elnera.multimeter.databinding.ActivityAboutBinding;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.BaseActivity;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.utils.StringUtils;
import com.elnera.multimeter.utils.SystemUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding mBinding;
    private AboutViewData mViewData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mViewData = new AboutViewData();
        // The same literal is used in the version comparison and the dialog text below, so all
        // three must change together.
        mViewData.setAppVersion("1.2.362");
        mBinding.setViewData(mViewData);

        // 长按Logo分享日志文件
        mBinding.logoImgview.setOnLongClickListener(v -> {
            // Builds the path of the Logs folder under the app's external files directory; every
            // entry listed directly in it is passed on for sharing.
            String rootDir = getExternalFilesDir("/log/Logs") + "/";
            File rootFile = new File(rootDir);
            if(rootFile.exists() && rootFile.isDirectory()){
                File[] allFiles = rootFile.listFiles();
                // listFiles returns null when the folder cannot be read, and then nothing is
                // shared.
                if(allFiles != null){
                    ArrayList<String> allPath = new ArrayList<>();
                    for(int i = 0; i < allFiles.length; i ++){
                        allPath.add(allFiles[i].getPath());
                    }
                    SystemUtils.shareFile(this, allPath);
                }
            }
            // Returning true marks the long press as handled, so no click follows it.
            return true;
        });

    }

    public void onBackAction(View view){
        onBackPressed();
    }

    /**
     * 用户协议
     * @param view
     */
    public void onYHXYAction(View view){
        SettingUtils.openUserArgument(this);
    }

    /**
     * 隐私协议
     * @param view
     */
    public void onYSTKAction(View view){
        SettingUtils.openUserPrivacy(this);
    }

    /**
     * 检测新版本
     * @param view
     */
    public void onCurrentVersionAction(View view){
        checkNewVersion();
    }

    /**
     * 检测是否有新版本
     */
    private void checkNewVersion(){
        // No disposable is kept, and onError does nothing, so a failed check leaves the screen as
        // it was.
        HttpManager.getInstance().requestNewVersion(new Observer<HttpResult<JsonObject>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(HttpResult<JsonObject> httpResult) {

                // All four fields are read with getAsString before the version comparison, so a
                // status 200 reply has to carry each of them.
                if(httpResult.getStatus() == 200){
                    String newversion = httpResult.getContent().get("android_version").getAsString();
                    final String android_changelog = httpResult.getContent().get("android_changelog").getAsString();
                    final String android_changelog_e = httpResult.getContent().get("android_changelog_e").getAsString();
                    final String android_install_url = httpResult.getContent().get("android_install_url").getAsString();

                    // 和当前App对比
                    if(TextUtils.isEmpty(newversion) || !StringUtils.isAppNewVersion("1.2.362", newversion)){
                        return;
                    }

                    String curLang = SettingUtils.getCurLang();
                    String changelog = android_changelog_e;
                    // A Chinese UI language shows android_changelog; every other language gets
                    // android_changelog_e.
                    if(curLang.equals("zh")){
                        changelog = android_changelog;
                    }

                    final String downUrl = android_install_url;

                    // The dialog cannot be dismissed by tapping outside it. Cancel does nothing,
                    // and upgrade sends an ACTION_VIEW intent with the install URL.
                    new XPopup.Builder(mContext).dismissOnTouchOutside(false).asConfirm(getString(R.string.newversion), getString(R.string.curversion) + "1.2.362" + "\n" + getString(R.string.newversion_2) + newversion + "\n" + changelog, getString(R.string.dialog_cancel), getString(R.string.app_upgrade),
                                    () -> {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        intent.setData(Uri.parse(downUrl));
                                        mContext.startActivity(intent);

                                    }, () -> {

                                    },false)
                            .show();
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
}
