/*
 * Sets up the app process: onCreate stores static references, starts the shared managers and
 * database, and sends startup network requests. It turns on crash reporting only behind a saved
 * flag. It also deletes, on a background thread, the files recorded as MustDeleteFileBean rows.
 * getProxy builds one caching proxy per app on first use. The stored or device language is applied
 * when the base context is attached and again after each configuration change.
 */
package com.elnera.multimeter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.MediaPlayerManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.utils.AppLanguageUtils;
import com.elnera.multimeter.utils.FileUtils;
import com.elnera.multimeter.utils.SpUtils;
import com.elnera.multimeter.v2.all.bean.MustDeleteFileBean;

import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

public class MyBaseApplication extends Application {
    /**
     * Set in onCreate from Locale.getDefault(), so it stays null until onCreate runs.
     */
    public static Locale defaultLocal;
    /**
     * mBaseContext and sInstances are both this instance once onCreate starts, and null before
     * that.
     */
    private static Context mBaseContext;
    private static MyBaseApplication sInstances;
    public static boolean isShowNew = false;
    /**
     * Built lazily by getProxy and then reused for the life of the process.
     */
    private HttpProxyCacheServer proxy;
    @Override
    public void onCreate() {
        super.onCreate();
        mBaseContext = this;
        sInstances=this;
        SpUtils.initManager(this);
        Fresco.initialize(this);
        MediaPlayerManager.getInstance().initPlayerManager(this);
        LogUtils.getConfig().setBorderSwitch(false).setLogHeadSwitch(false);
        LitePal.initialize(this);

        // The HTTP client is set up before the request calls below, which go through the same
        // manager.
        HttpManager.getInstance().initHttpClient(this);
        defaultLocal = Locale.getDefault();
        HttpManager.getInstance().requestNationIDs();
        HttpManager.getInstance().requestProvinceIDs();
        HttpManager.getInstance().requestConfigInfo();
        // Device types are requested only when a user is already logged in; the other three
        // requests always go out.
        if (UserManager.getInstance().isUserLogin()) {
            HttpManager.getInstance().requestDeviceTypes();
        }

        // getBoolean returns false when the key was never saved, so crash reporting stays off
        // until the flag is stored as true.
        if (SPUtils.getInstance().getBoolean("SP_KEY_firstlaunch") ){
            initSDK();
        }

        // Remove leftover files that were marked for deletion
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Runs on a single background thread. Each file is deleted first and then its row
                // is removed, so a file handled here is not picked up again at the next start.
                List<MustDeleteFileBean> mustDeleteFileBeans = LitePal.findAll(MustDeleteFileBean.class);
                // A null or empty result skips the loop, and the task still reports true.
                if (mustDeleteFileBeans!=null&&mustDeleteFileBeans.size()>0){
                    for (MustDeleteFileBean file : mustDeleteFileBeans) {
                        FileUtils.INSTANCE.deleteTmpFile(file.getFilePath());
                        file.delete();
                    }
                }
                return true;
            }
            @Override
            public void onSuccess(Boolean result) {

            }
        });
    }

    public static Context getmBaseContext() {
        return mBaseContext;
    }
    public static MyBaseApplication getInstances() {
        return sInstances;
    }
    public void initSDK() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
    }




    public static HttpProxyCacheServer getProxy(Context context) {
        // The application context must be a MyBaseApplication, or the cast throws
        // ClassCastException.
        MyBaseApplication app = (MyBaseApplication) context.getApplicationContext();
        // The first call builds the proxy and stores it in the field; later calls return that same
        // object.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // The cache limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }








    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate. A non-empty language wraps the base context before the
        // superclass receives it; an empty one leaves the context as it is.
        String language = getAppLanguage(base);
        if (!TextUtils.isEmpty(language)) {
            base = AppLanguageUtils.attachBaseContext(base, language);
        }
        super.attachBaseContext(base);
    }

    /**
     * 调用系统切换语言过后需要在该回调里面重新设置语言
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //设置系统语言的时候 再通过这个方法区设置语言是一样的效果
        onLanguageChange();
    }
    private void onLanguageChange() {
        // The saved or derived code goes through getSupportLanguage before it is applied to this
        // application.
        String language = AppLanguageUtils.getSupportLanguage(getAppLanguage(this));
        AppLanguageUtils.changeAppLanguage(this, language);
    }
    /**
     * 获取保存的在sp中的语言
     *
     * @param context
     * @return
     */
    public String getAppLanguage(Context context) {
        // When nothing is saved, null entries are skipped and the first entry whose language
        // matches the device's gives the device code. For example, device "fr" with a French entry
        // gives "fr"; with no match the result falls back to "en".
        String language = SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE");
        //如果还没有设置过语言
        if (TextUtils.isEmpty(language)) {
            Locale locale = Locale.getDefault();
            for (String key : AppLanguageUtils.mAllLanguages.keySet()) {
                if (AppLanguageUtils.mAllLanguages.get(key) == null) {
                    continue;
                }

                Locale saveLocale = AppLanguageUtils.mAllLanguages.get(key);
                if (TextUtils.equals(saveLocale.getLanguage(), locale.getLanguage())) {
                    language = locale.getLanguage();
                    break;
                }
            }
            language = TextUtils.isEmpty(language) ? "en" : language;
        }
        return language;
    }
}
