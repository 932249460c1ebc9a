/*
 * Decides where the app goes next and where its files and settings live. Three navigation methods
 * take the model of a Bluetooth device, either the one BleManager reports as connected or one
 * passed in. They test its pair name against a fixed chain of per-model manager checks and start
 * the first matching model's main screen, or MainViewActivity if none match. getRecordInfoIntent
 * does the same with a saved record's model to pick a detail screen. The language helpers and the
 * two web-page openers read the language setting saved through SpUtils and fall back to the system
 * locale when it is neither "zh" nor "en".
 */
package com.elnera.multimeter.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.elnera.multimeter.MyBaseApplication;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.ui.WebviewActivity;
import com.elnera.multimeter.ui.main.MainViewActivity;
import com.elnera.multimeter.ui.recordhistory.RecordInfoActivity;
import com.elnera.multimeter.ut117c.manager.UT117cManager;
import com.elnera.multimeter.ut117c.ui.Main117cActivity;
import com.elnera.multimeter.ut117c.ui.UT117RecordInfoActivity;
import com.elnera.multimeter.ut197.manager.UT197Manager;
import com.elnera.multimeter.ut197.ui.activity.Main197Activity;
import com.elnera.multimeter.ut197.ui.activity.UT197RecordInfoActivity;
import com.elnera.multimeter.ut219p.manager.UT219pManager;
import com.elnera.multimeter.ut219p.ui.Main219PActivity;
import com.elnera.multimeter.ut219p.ui.record.UT219RecordInfoActivityV2;
import com.elnera.multimeter.ut219pv.manager.UT219pvManager;
import com.elnera.multimeter.ut219pv.ui.Main219pvActivity;
import com.elnera.multimeter.ut219pv.ui.UT29PVRecordInfoActivity;
import com.elnera.multimeter.ut251c.manager.UT251cManager;
import com.elnera.multimeter.ut251c.ui.Main251CActivity;
import com.elnera.multimeter.ut251c.ui.UT251cRecordInfoActivity;
import com.elnera.multimeter.ut275a.manager.UT275aManager;
import com.elnera.multimeter.ut275a.ui.activity.Main275AActivity;
import com.elnera.multimeter.ut275a.ui.activity.UT275ARecordInfoActivity;
import com.elnera.multimeter.ut501e.manager.UT501eManager;
import com.elnera.multimeter.ut501e.ui.Main501EActivity;
import com.elnera.multimeter.ut501e.ui.UT501eRecordInfoActivity;
import com.elnera.multimeter.ut503pv.Main503pvActivity;
import com.elnera.multimeter.ut503pv.UT503pvRecordInfoActivity;
import com.elnera.multimeter.ut503pv.manager.UT503pvManager;
import com.elnera.multimeter.ut505a.manager.UT505AManager;
import com.elnera.multimeter.ut505a.ui.Main505AActivity;
import com.elnera.multimeter.ut505a.ui.UT505ARecordInfoActivity;
import com.elnera.multimeter.ut513.manager.UT513Manager;
import com.elnera.multimeter.ut513.ui.Main513Activity;
import com.elnera.multimeter.ut513.ui.UT513RecordInfoActivity;

import java.io.File;
import java.util.Locale;

public class SettingUtils {
    /**
     * Returns the text after the last "/", or "" when the path is null, empty or contains no
     * separator. For example, "logs/a.csv" splits into ["logs", "a.csv"] and gives "a.csv".
     * "a.csv" splits into one element and gives "". String.split drops trailing empty parts, so
     * "logs/data/" gives "data".
     */
    public static String getFileName(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        String[] array = path.split("/");
        String res = "";
        // The length check needs at least two parts, so a bare name without any "/" is treated as
        // having no file name.
        if (array != null && array.length > 1) {
            res = array[array.length - 1];
        }
        return res;
    }
    /**
     * Uses the app's external files directory plus "/rootdir" when external storage reports
     * MEDIA_MOUNTED, and otherwise uses the internal files directory. Callers therefore get
     * different base folders depending on the storage state at the moment of the call.
     */
    public static String getAPPRootDir() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            String path = MyBaseApplication.getmBaseContext().getExternalFilesDir("/").getPath();
            File desFile = new File(path + "/rootdir");
            // mkdir creates only the last folder level, and its result is not checked. The
            // "/rootdir" path is returned whether or not creation succeeded.
            if (!desFile.exists()) {
                desFile.mkdir();
            }
            path = path + "/rootdir";
            return path;
        } else {
            // The internal-storage fallback has no "rootdir" subfolder, unlike the mounted case.
            return MyBaseApplication.getmBaseContext().getFilesDir().getPath();
        }
    }
    /**
     * Unlike getAPPRootDir, this does not look at the storage state, and it returns the base
     * external files directory without the "/rootdir" suffix.
     */
    public static String getSdFilePath() {
        return MyBaseApplication.getmBaseContext().getExternalFilesDir("/").getPath();
    }
    /**
     * A saved "zh" or "en" wins. Any other saved value, including the "" that SpUtils returns for
     * a missing key or before initManager, defers to the system locale.
     */
    public static String getCurLang() {
        String typeLang = SpUtils.getInstance().getStringValueFromSP(SpUtils.LANGUAGE);
        if (typeLang.equals("zh")) {
            return "zh";
        } else if (typeLang.equals("en")) {
            return "en";
        } else {
            // contains() rather than equals() is used on the locale language. Any language code
            // with "zh" in it maps to "zh", and every other language maps to "en".
            if (Locale.getDefault().getLanguage().contains("zh")) {
                return "zh";
            } else {
                return "en";
            }
        }
    }
    /**
     * Applies the same decision as getCurLang, but reports Chinese as "cn" instead of "zh". The
     * English result is still "en".
     */
    public static String getCurCNEN() {
        String typeLang = SpUtils.getInstance().getStringValueFromSP(SpUtils.LANGUAGE);
        if (typeLang.equals("zh")) {
            return "cn";
        } else if (typeLang.equals("en")) {
            return "en";
        } else {
            if (Locale.getDefault().getLanguage().contains("zh")) {
                return "cn";
            } else {
                return "en";
            }
        }

    }
    public static void openUserPrivacy(Context context) {
        Intent intent = new Intent(context, WebviewActivity.class);
        String typeLang = SpUtils.getInstance().getStringValueFromSP(SpUtils.LANGUAGE);
        String url;
        if (typeLang.equals("zh")) {
            url = "file://" + context.getFilesDir() + "/html/用户协议及隐私政策.html";
        } else if (typeLang.equals("en")) {
            url = "file://" + context.getFilesDir() + "/html/UserAgreementandPrivacyPolicy.html";
        } else {
            if (Locale.getDefault().getLanguage().contains("zh")) {
                url = "file://" + context.getFilesDir() + "/html/用户协议及隐私政策.html";
            } else {
                url = "file://" + context.getFilesDir() + "/html/UserAgreementandPrivacyPolicy.html";
            }
        }
        // WebviewActivity receives the page through the "url" extra, so this key must match what
        // that screen reads.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    /**
     * Builds exactly the same URL as openUserPrivacy, using the same language rule, and starts
     * WebviewActivity with it.
     */
    public static void openUserArgument(Context context) {
        Intent intent = new Intent(context, WebviewActivity.class);
        String typeLang = SpUtils.getInstance().getStringValueFromSP(SpUtils.LANGUAGE);
        String url;
        if (typeLang.equals("zh")) {
            url = "file://" + context.getFilesDir() + "/html/用户协议及隐私政策.html";
        } else if (typeLang.equals("en")) {
            url = "file://" + context.getFilesDir() + "/html/UserAgreementandPrivacyPolicy.html";
        } else {
            if (Locale.getDefault().getLanguage().contains("zh")) {
                url = "file://" + context.getFilesDir() + "/html/用户协议及隐私政策.html";
            } else {
                url = "file://" + context.getFilesDir() + "/html/UserAgreementandPrivacyPolicy.html";
            }
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Reads the currently connected model from BleManager and routes by its pair name. If there is
     * no connected model, or no manager recognises the name, it opens MainViewActivity.
     */
    public static void goBackMainActivity(Context context) {
        TestDataModel testDataModel = BleManager.getInstance().getCurConnectModel();
        if (testDataModel != null) {
            // The checks run in this fixed order and only the first match launches. If a pair name
            // were accepted by more than one manager, the earlier one would win. Some managers are
            // asked through getInstance() and others through static checkSupport.
            if (UT219pManager.getInstance().checkSupport(testDataModel.getPairName())) {
                // In this method only, the 219P screen is started without the "showType" extra.
                // goBackTestMainActivity and gotoMainActivity both pass 2.
                Intent intent = new Intent(context, Main219PActivity.class);
                context.startActivity(intent);
            } else if (UT117cManager.getInstance().checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main117cActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT513Manager.getInstance().checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main513Activity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT505AManager.getInstance().checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main505AActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT219pvManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main219pvActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT501eManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main501EActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT503pvManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main503pvActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT251cManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main251CActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT275aManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main275AActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT197Manager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main197Activity.class);
                intent.putExtra("showType", 2);
                // The 197 screen is the only destination that also receives the device's pair name
                // as an extra.
                intent.putExtra("pairName", testDataModel.getPairName());
                context.startActivity(intent);
            }else {
                context.startActivity(new Intent(context, MainViewActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, MainViewActivity.class));
        }
    }

    /**
     * Follows the same routing as goBackMainActivity on the connected model, except that the 219P
     * screen also receives "showType" 2. As a result, every model-specific destination here gets
     * that extra.
     */
    public static void goBackTestMainActivity(Context context) {
        TestDataModel testDataModel = BleManager.getInstance().getCurConnectModel();
        if (testDataModel != null) {
            if (UT219pManager.getInstance().checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main219PActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT117cManager.getInstance().checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main117cActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT513Manager.getInstance().checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main513Activity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT505AManager.getInstance().checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main505AActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT219pvManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main219pvActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT501eManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main501EActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT503pvManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main503pvActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT251cManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main251CActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT275aManager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main275AActivity.class);
                intent.putExtra("showType", 2);
                context.startActivity(intent);
            } else if (UT197Manager.checkSupport(testDataModel.getPairName())) {
                Intent intent = new Intent(context, Main197Activity.class);
                intent.putExtra("showType", 2);
                intent.putExtra("pairName", testDataModel.getPairName());
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, MainViewActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, MainViewActivity.class));
        }
    }

    /**
     * Routes a caller-supplied model rather than the connected one. testDataModel must not be null
     * because its pair name is read without a check. The chain tests 117c before 219P, unlike the
     * two goBack methods, so the first-match order differs if a name suits both.
     */
    public static void gotoMainActivity(Context context, TestDataModel testDataModel) {
        if (UT117cManager.getInstance().checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main117cActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT219pManager.getInstance().checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main219PActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT513Manager.getInstance().checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main513Activity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT505AManager.getInstance().checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main505AActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT219pvManager.checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main219pvActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT501eManager.checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main501EActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT503pvManager.checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main503pvActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT251cManager.checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main251CActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT275aManager.checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main275AActivity.class);
            intent.putExtra("showType", 2);
            context.startActivity(intent);
        } else if (UT197Manager.checkSupport(testDataModel.getPairName())) {
            Intent intent = new Intent(context, Main197Activity.class);
            intent.putExtra("showType", 2);
            intent.putExtra("pairName", testDataModel.getPairName());
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, MainViewActivity.class));
        }
    }

    /**
     * 判断当前的型号记录打开哪个 RecordInfoActivity
     */
    public static Intent getRecordInfoIntent(Context context, RecordBean2 recordBean2) {
        // Tests the record's stored model against the managers in this order, with 197 first and
        // 219P last, and falls back to the generic RecordInfoActivity. Because of that fallback,
        // an intent is always created and returned.
        Intent intent = null;
        if (UT197Manager.checkSupport(recordBean2.getModel())) {
            intent = new Intent(context, UT197RecordInfoActivity.class);
        } else if (UT275aManager.checkSupport(recordBean2.getModel())) {
            intent = new Intent(context, UT275ARecordInfoActivity.class);
        } else if (UT251cManager.checkSupport(recordBean2.getModel())){
            intent = new Intent(context, UT251cRecordInfoActivity.class);
        } else if (UT503pvManager.checkSupport(recordBean2.getModel())){
            intent = new Intent(context, UT503pvRecordInfoActivity.class);
        } else if (UT501eManager.checkSupport(recordBean2.getModel())){
            intent = new Intent(context, UT501eRecordInfoActivity.class);
        } else if (UT219pvManager.checkSupport(recordBean2.getModel())){
            intent = new Intent(context, UT29PVRecordInfoActivity.class);
        } else if (UT505AManager.getInstance().checkSupport(recordBean2.getModel())) {
            intent = new Intent(context, UT505ARecordInfoActivity.class);
        } else if (UT513Manager.getInstance().checkSupport(recordBean2.getModel())) {
            intent = new Intent(context, UT513RecordInfoActivity.class);
        } else if (UT117cManager.getInstance().checkSupport(recordBean2.getModel())) {
            intent = new Intent(context, UT117RecordInfoActivity.class);
        } else if (UT219pManager.getInstance().checkSupport(recordBean2.getModel())) {
            intent = new Intent(context, UT219RecordInfoActivityV2.class);
        } else {
            intent = new Intent(context, RecordInfoActivity.class);
        }
        // Every branch gets both identifiers. "recordID" comes from the record's record_id and
        // "dbID" from its database ID, so each detail screen can load the same record.
        intent.putExtra("recordID", recordBean2.getRecord_id());
        intent.putExtra("dbID", recordBean2.getID());
        return intent;
    }
}
