/*
 * Drives the app's start-up, about, tab-bar, language, help, resource, feedback and service
 * screens under Robolectric and checks what they fetch from and send to the server. Each test
 * opens screens with start. It polls with waitUntil until a background result shows up in LitePal,
 * in a list adapter or in a dialog, and uses nextStarted to follow the intent a screen launched.
 * No test relies on a fixed delay. Tests that need an account log in first with a uniqueEmail
 * address, so exact counts such as one feedback entry depend only on what that test sent.
 */
package com.elnera.multimeter.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.FeedBackRecoedBean;
import com.elnera.multimeter.bean.HelpBean;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.http.result.ResultConfigInfo;
import com.elnera.multimeter.http.result.ResultNation;
import com.elnera.multimeter.http.result.ResultProvince;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.ui.WebviewActivity;
import com.elnera.multimeter.ui.main.BarSubItemActivity;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.setting.AboutActivity;
import com.elnera.multimeter.ui.setting.CreateFacebackActivity;
import com.elnera.multimeter.ui.setting.FacebackTypeActivity;
import com.elnera.multimeter.ui.setting.FeedBackInfoActivity;
import com.elnera.multimeter.ui.setting.FeedBackListActivity;
import com.elnera.multimeter.ui.setting.HelpActivity;
import com.elnera.multimeter.ui.setting.LanuageSelectActivity;
import com.elnera.multimeter.ui.setting.ResourceActivity;
import com.elnera.multimeter.ui.setting.ResourceInfoActivity;
import com.elnera.multimeter.ui.setting.SettingActivity;
import com.elnera.multimeter.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The start-up and server pages and the settings, against the server stand-in. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class SettingJobsTest extends JobTestBase {

    /**
     * Resolves a downloaded page under the app's files directory, e.g. html("find_en.html") is
     * <filesDir>/html/find_en.html; tests poll exists() on it to know a background download has
     * finished.
     */
    private static File html(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "html/" + name);
    }

    /**
     * Fires the list's item click the way a tap reaches its OnItemClickListener; the row view is
     * passed as null and the id equals the position, so a listener must rely on the position
     * alone.
     */
    private static void clickRow(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void startUpFetchesListsAndUploadsLocalRecords() throws Exception {
        // All four start-up results are awaited together because they arrive in the background in
        // no fixed order: nations, provinces, the config row and the written agreement page.
        waitUntil("start-up lists", () -> !LitePal.findAll(ResultNation.class).isEmpty()
                && !LitePal.findAll(ResultProvince.class).isEmpty()
                && LitePal.findFirst(ResultConfigInfo.class) != null
                && html("UserAgreementandPrivacyPolicy.html").exists());
        // Logging in comes first so the record saved next belongs to a signed-in session when the
        // upload runs.
        loggedInAs("Kim", uniqueEmail("kim"), "secret1");
        RecordBean2 record = new RecordBean2();
        record.setName("Kitchen socket");
        record.setModel("UT117C");
        record.setLocal(true);
        // A record marked local is one the server has not received yet; saving it synchronously
        // makes sure the upload pass started by the next screen can find it.
        record.saveToDBSync();
        start(SettingActivity.class); // every screen starts the background upload
        // Uploaded is recognised by the stored row losing its local flag, which the upload writes
        // back into LitePal.
        waitUntil("record uploaded", () -> {
            RecordBean2 stored = LitePal.where("name = ?", "Kitchen socket").findFirst(RecordBean2.class);
            return stored != null && !stored.isLocal();
        });
        // The one-slot array lets the callback lambda hand back the response; asking the server
        // directly confirms the record really arrived there, not just that the local flag changed.
        JsonObject[] list = {null};
        HttpManager.getInstance().requestAllRecordList2(observer(r -> list[0] = r.getContent()));
        waitUntil("server record list", () -> list[0] != null);
        assertTrue(list[0].toString().contains("Kitchen socket"));
    }

    @Test
    public void recordSavedWhileLoggedOutIsUploadedAfterLogin() {
        RecordBean2 record = new RecordBean2();
        record.setName("Garage socket");
        record.setModel("UT117C");
        record.setLocal(true);
        // Unlike saveToDBSync, this save is awaited below before logging in, so the upload has to
        // happen after login.
        record.saveToDB(); // as a main screen saves
        waitUntil("record saved", () -> LitePal.where("name = ?", "Garage socket").findFirst(RecordBean2.class) != null);
        loggedInAs("Lee", uniqueEmail("lee"), "secret1");
        start(SettingActivity.class);
        waitUntil("record uploaded", () -> {
            RecordBean2 stored = LitePal.where("name = ?", "Garage socket").findFirst(RecordBean2.class);
            // A positive getRecord_id is taken as the id the server assigned; stored needs no null
            // check because the earlier wait already found the row.
            return !stored.isLocal() && stored.getRecord_id() > 0;
        });
    }

    @Test
    public void aboutOpensTheAgreementPage() throws Exception {
        waitUntil("agreement page written", () -> html("UserAgreementandPrivacyPolicy.html").exists());
        AboutActivity about = start(AboutActivity.class);
        // The click handler is called directly with a null view, as the about button would call
        // it.
        about.onYHXYAction(null);
        Intent page = nextStarted(about);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // The page url must point at the same html/ path that html() resolves, i.e. the copy
        // downloaded at start-up.
        assertTrue(url.endsWith("/html/UserAgreementandPrivacyPolicy.html"));
        // The file content is read to prove the downloaded page is the real agreement text and not
        // an empty file.
        String text = new String(Files.readAllBytes(html("UserAgreementandPrivacyPolicy.html").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("delete your account"));
        WebviewActivity web = start(WebviewActivity.class, page);
        // WebviewActivity must load exactly the url it received in the url extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutOffersTheNewerVersion() {
        AboutActivity about = start(AboutActivity.class);
        about.onCurrentVersionAction(null);
        // The version check is asynchronous; a dialog containing the server's version 1.2.400
        // shows the answer has arrived.
        waitUntil("version offer", () -> dialogWith("1.2.400") != null);
        assertNotNull(findText(about.getWindow().getDecorView(), "1.2.362")); // the bound version
        assertNotNull(dialogWith("Supports more meters"));
        // The dialog text joins the current and the offered version with a newline, and is matched
        // verbatim.
        assertNotNull(dialogWith("Current version: 1.2.362\nA new version is available: 1.2.400"));
    }

    @Test
    public void shopFindAndTabBarPages() {
        MainListActivity main = start(MainListActivity.class);
        // Both the tab bar and the find page appear asynchronously after start-up, so the clicks
        // below wait for them.
        waitUntil("tab bar", () -> main.findViewById(R.id.bottombar_layout).getVisibility() == View.VISIBLE
                && html("find_en.html").exists());
        main.onShopAction(null);
        assertTrue(nextStarted(main).getStringExtra("url").contains("/web/shop.html"));
        main.onFindAction(null);
        assertTrue(nextStarted(main).getStringExtra("url").endsWith("/html/find_en.html"));

        // onBarAction is given the tabbaritem2 view itself, because the handler chooses the sub
        // list from the view it receives.
        main.onBarAction(main.findViewById(R.id.tabbaritem2));
        Intent sub = nextStarted(main);
        assertEquals(BarSubItemActivity.class.getName(), sub.getComponent().getClassName());
        BarSubItemActivity subList = start(BarSubItemActivity.class, sub);
        clickRow(subList.findViewById(R.id.content_listview), 0);
        // The first sub-list row must open the guide page on the server.
        assertTrue(nextStarted(subList).getStringExtra("url").contains("/web/guide.html"));
    }

    @Test
    public void changeLanguageToChinese() {
        SettingActivity settings = start(SettingActivity.class);
        settings.onLanuageAction(null);
        // Changing language asks for confirmation first; pressing OK on that dialog is what opens
        // the selection screen.
        pressOk(dialogWith(settings.getString(R.string.dialog_changelanuage_tip)));
        Intent choose = nextStarted(settings);
        LanuageSelectActivity select = start(LanuageSelectActivity.class, choose);
        select.onChineseAction(null);
        // Choosing Chinese must finish the old settings screen so it can be rebuilt in the new
        // language.
        waitUntil("settings reloaded", settings::isFinishing);
        assertEquals("zh", SpUtils.getInstance().getStringValueFromSP("SP_LANGUAGE"));
        assertTrue(select.isFinishing());
        SettingActivity reloaded = start(SettingActivity.class);
        // With the language set to zh, the setting_kefu row is expected to be visible on a freshly
        // started settings screen.
        assertEquals(View.VISIBLE, reloaded.findViewById(R.id.setting_kefu).getVisibility());
    }

    @Test
    public void helpListsTheQuestions() {
        HelpActivity help = start(HelpActivity.class);
        ListView list = help.findViewById(R.id.content_listview);
        // Exactly three questions are expected from the server; the wait also covers the adapter
        // filling in later.
        waitUntil("help list", () -> list.getAdapter().getCount() == 3);
        assertEquals("How do I connect a meter?", ((HelpBean) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void resourcesListAndArticle() {
        ResourceActivity resources = start(ResourceActivity.class);
        ListView list = resources.findViewById(R.id.content_listview);
        // This adapter may still be null when the screen opens, so it is null-checked before
        // counting.
        waitUntil("resource list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        clickRow(list, 0);
        ResourceInfoActivity article = start(ResourceInfoActivity.class, nextStarted(resources));
        WebView web = article.findViewById(R.id.content_showwebview);
        // The article arrives as HTML passed to loadDataWithBaseURL, so its text is read from that
        // call rather than from a url.
        waitUntil("article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("discharge the circuit"));

        // The third row behaves differently: its screen finishes itself and hands off to a web
        // page instead of showing an article.
        clickRow(list, 2);
        ResourceInfoActivity manual = start(ResourceInfoActivity.class, nextStarted(resources));
        waitUntil("manual page", manual::isFinishing);
        assertTrue(nextStarted(manual).getStringExtra("url").contains("/web/guide.html"));
    }

    /**
     * Writes an 8x8 PNG into the cache directory and returns its path, giving the feedback upload
     * a real image file to read.
     */
    private static String photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Opens the feedback type list, waits for its four types and picks index 1, which
     * sendFeedbackWithAPhoto expects to be "Connection problem".
     */
    private static CreateFacebackActivity feedbackForm() {
        FacebackTypeActivity types = start(FacebackTypeActivity.class);
        ListView list = types.findViewById(R.id.content_listview);
        waitUntil("feedback types", () -> list.getAdapter().getCount() == 4);
        clickRow(list, 1);
        return start(CreateFacebackActivity.class, nextStarted(types));
    }

    @Test
    public void sendFeedbackWithAPhoto() throws Exception {
        loggedInAs("Lee", uniqueEmail("lee"), "secret1");
        CreateFacebackActivity form = feedbackForm();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo());
        // Hands the photo path back as the image picker's result in the select_result extra; the
        // request code must be the one the form checks for.
        form.onActivityResult(21793, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The first EditText on the form is taken as the feedback text box.
        editTexts(form.getWindow().getDecorView()).get(0).setText("The meter drops the connection");
        form.onCommitAction(null);
        // The received dialog only appears once the upload, photo included, has been accepted.
        waitUntil("received", () -> dialogWith(form.getString(R.string.faceback_received)) != null);

        FeedBackListActivity history = start(FeedBackListActivity.class);
        ListView list = history.findViewById(R.id.content_listview);
        waitUntil("feedback list", () -> list.getAdapter().getCount() == 1);
        FeedBackRecoedBean sent = (FeedBackRecoedBean) list.getAdapter().getItem(0);
        assertEquals("The meter drops the connection", sent.getContent());
        assertEquals("Connection problem", sent.getFt_name());
        // Exactly one image is expected on the stored entry, matching the single photo attached.
        assertEquals(1, sent.getImg().size());
    }

    @Test
    public void emptyFeedbackShowsTheServerMessage() {
        loggedInAs("May", uniqueEmail("may"), "secret1");
        CreateFacebackActivity form = feedbackForm();
        // Committing with no text entered must lead to the dialog checked below, whose text is
        // matched verbatim.
        form.onCommitAction(null);
        waitUntil("error dialog", () -> dialogWith("Please enter your feedback") != null);
    }

    @Test
    public void feedbackHistoryAndDetail() {
        loggedInAs("Ned", uniqueEmail("ned"), "secret1");
        boolean[] sent = {false};
        // Sends feedback straight through HttpManager with type "3" and no images; a status of 200
        // counts as sent. The detail page later names that type "Data problem".
        HttpManager.getInstance().uploadFaceBack("3", "Values jump on the trend chart", new ArrayList<>(), "", observer(r -> sent[0] = r.getStatus() == 200));
        waitUntil("feedback sent", () -> sent[0]);
        FeedBackListActivity history = start(FeedBackListActivity.class);
        ListView list = history.findViewById(R.id.content_listview);
        waitUntil("feedback list", () -> list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        FeedBackInfoActivity detail = start(FeedBackInfoActivity.class, nextStarted(history));
        // Text on the detail screen is filled in asynchronously, so both strings are polled rather
        // than asserted once.
        waitUntil("detail", () -> shows(detail, "Values jump on the trend chart") && shows(detail, "Data problem"));
    }

    @Test
    public void onlineServicePage() {
        loggedInAs("Oli", uniqueEmail("oli"), "secret1");
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.setting_kefu).performClick();
        Intent[] page = {null};
        // The service page may only be started after a request returns, so each poll takes the
        // next started intent; the assignment inside the lambda keeps the one that ended the wait.
        waitUntil("service page", () -> (page[0] = nextStarted(settings)) != null);
        assertTrue(page[0].getStringExtra("url").endsWith("/web/service.html"));
    }
}
