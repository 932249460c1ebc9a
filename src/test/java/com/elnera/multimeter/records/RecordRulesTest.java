/*
 * Robolectric tests that seed records into the database and drive the records list manager, the
 * filter screens, the history screen's selection and the export screen. The record helper saves a
 * record synchronously, and listed asks the singleton RecordListManager to rebuild its list,
 * gathering names and bracketed section headers. The manager's settings are shared and outlive
 * each screen and test, so the tests reset them before and after use. The sentTo helper swaps
 * HttpManager's Retrofit for one whose client captures the multipart form fields bound for one
 * endpoint. The choose helper drives a date picker and then the time picker it opens.
 */
package com.elnera.multimeter.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordItemViewData;
import com.elnera.multimeter.adapter.RecordListAdapter;
import com.elnera.multimeter.adapter.ReportItemViewData;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.ReportListManager;
import com.elnera.multimeter.ui.report.ReportSaixuanActivity;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ui.recordhistory.RecordSaixuanActivity;
import com.elnera.multimeter.utils.SettingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okio.Buffer;
import retrofit2.Retrofit;

/** The filter, sort, selection and export branches of the records screens. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class RecordRulesTest extends RecordsTestBase {
    /**
     * 24 * 3600 is the int 86400; the long 1000L widens the product to 86,400,000 ms.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Builds a server-side (not local) record holding one DCV reading of 12.34 V stamped at
     * addTime. Device id 0 stands for no device in the device filter tests.
     */
    private static RecordBean2 record(String name, String model, int type, long addTime, int deviceId) {
        RecordBean2 r = new RecordBean2();
        r.setName(name);
        r.setModel(model);
        r.setType(type);
        r.setAdd_time(addTime);
        r.setDevice_id(deviceId);
        r.setLocal(false);
        RecordTestDataBean data = new RecordTestDataBean();
        data.setFunction("DCV");
        data.setValue("12.34");
        data.setUnit("V");
        data.setAddDateTime(new Date(addTime));
        r.addData(data);
        // Saved synchronously so that the very next list refresh already sees the record.
        r.saveToDBSync();
        return r;
    }

    /** The names the list shows, and its section headers in brackets. */
    private static List<String> listed() {
        List<String> out = new ArrayList<>();
        // A one-element array so the anonymous listener can flip the flag, since captured locals
        // must be effectively final.
        boolean[] done = {false};
        RecordListManager.getInstance().refreshDeviceList(new RecordListManager.ListRequestListener() {
            public void onStartRequest() {
            }

            public void onRequestCompany(ArrayList<RecordItemViewData> list) {
                for (RecordItemViewData i : list) {
                    // An item with no record bean is a section header.
                    out.add(i.getRecordBean() == null ? "[" + i.getTitleText() + "]" : i.getRecordBean().getName());
                }
                done[0] = true;
            }

            public void onFail(int statusCode, String message) {
            }

            public void onRequestError(int statusCode, String message) {
            }
        });
        // onFail and onRequestError leave done false, so only a successful list ends this wait.
        waitUntil("list", () -> done[0]);
        return out;
    }

    @Test
    public void listFiltersAndSorts() {
        long now = System.currentTimeMillis();
        record("beta", "UT61E", 1, now - 2 * DAY, 0);
        record("Alpha", "UT61E", 2, now - DAY, 7);
        record("gamma", "UT61E", 1, now, 7);
        RecordListManager m = RecordListManager.getInstance();
        // The singleton keeps filters from earlier tests, so they are cleared first.
        m.resetSetting();
        m.setSearchDeviceID("");

        // By time, newest first, one section a day; by name, one section a letter.
        m.setPaixu(1);
        // The three records fall on three days, giving three headers plus three names, 6 items.
        // Item 0 is today's header and item 1 the newest record, gamma.
        assertEquals(6, listed().size());
        assertEquals("gamma", listed().get(1));
        m.setPaixu(2);
        // Name sort ignores case and lists letters from Z down to A: G, B, A.
        assertEquals(Arrays.asList("[G]", "gamma", "[B]", "beta", "[A]", "Alpha"), listed());

        // Type: bit 1 single, bit 2 continuous, both = all.
        m.setDataType(2);
        // Type 2 keeps only continuous records, and Alpha is the only record of type 2.
        assertEquals(Arrays.asList("[A]", "Alpha"), listed());
        m.setDataType(3);
        assertEquals(6, listed().size());

        // Name search, any case; a new search clears the other filters.
        m.setSearchName("ALP");
        // The upper-case "ALP" still matches "Alpha".
        assertEquals(Arrays.asList("[A]", "Alpha"), listed());
        m.setSearchName("");

        // Dates: both bounds exclusive.
        m.setStartTime(new Date(now - DAY - 60000));
        // The window runs from a minute before now-DAY to a minute before now. Alpha (now-DAY)
        // falls inside, gamma (now) falls after it and beta (now-2·DAY) falls before it.
        m.setEndTime(new Date(now - 60000));
        assertEquals(Arrays.asList("[A]", "Alpha"), listed());
        m.setStartTime(null);
        m.setEndTime(null);

        // A device's records; the picker (choose type 1) offers only records of no device.
        m.setSearchDeviceID("7");
        // Device 7 holds gamma and Alpha; beta has device 0.
        assertEquals(Arrays.asList("[G]", "gamma", "[A]", "Alpha"), listed());
        m.setChooseType(1);
        // The device id of 7 is still set, yet choose type 1 returns only beta, the device-0
        // record.
        assertEquals(Arrays.asList("[B]", "beta"), listed());
        // Leaves defaults for the tests that follow.
        m.resetSetting();
    }

    @Test
    public void nameSortGroupsChineseNamesByPinyinLetter() {
        long now = System.currentTimeMillis();
        record("安装", "UT61E", 1, now, 0);
        record("北京", "UT61E", 1, now, 0);
        record("上海", "UT61E", 1, now, 0);
        record("Berlin", "UT61E", 1, now, 0);
        RecordListManager m = RecordListManager.getInstance();
        m.resetSetting();
        m.setSearchDeviceID("");
        m.setPaixu(2);
        // 上海 goes under S, 北京 joins Berlin under B, and 安装 goes under A.
        assertEquals(Arrays.asList("[S]", "上海", "[B]", "北京", "Berlin", "[A]", "安装"), listed());
        m.resetSetting();
    }

    @Test
    public void filterScreenSetsTheListSettings() {
        RecordListManager.getInstance().resetSetting();
        RecordSaixuanActivity filter = open(RecordSaixuanActivity.class, null);
        // Clicking both type radios sets both bits (data type 3). The liebiao radio gives view
        // type 2 and souzimu gives sort 2, as asserted below.
        filter.findViewById(R.id.saixuan_dance_radio).performClick();
        filter.findViewById(R.id.saixuan_lianxu_radio).performClick();
        filter.findViewById(R.id.saixuan_liebiao_radio).performClick();
        filter.findViewById(R.id.saixuan_souzimu_radio).performClick();
        choose(filter::startTimeAction, 2026, 0, 5, 8, 30); // months are zero-based
        filter.onConfirmAction(null);

        RecordListManager m = RecordListManager.getInstance();
        assertEquals(3, m.getDataType());
        assertEquals(2, m.getViewType());
        assertEquals(2, m.getPaixu());
        Calendar start = Calendar.getInstance();
        start.setTime(m.getStartTime());
        assertEquals(Calendar.JANUARY, start.get(Calendar.MONTH));
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(8, start.get(Calendar.HOUR_OF_DAY));
        // Confirming closes the screen with result code 200.
        assertEquals(200, shadowOf(filter).getResultCode());
    }

    @Test
    public void selectAllKeepsTheListAndSelectsEveryRecord() {
        long now = System.currentTimeMillis();
        record("one", "UT61E", 1, now - 1000, 0);
        record("two", "UT61E", 1, now, 0);
        // Sort 1 groups by day, so the list holds one day header and the two records.
        RecordListManager.getInstance().setPaixu(1); // the sort choice outlives the screen
        RecordHistoryActivity history = open(RecordHistoryActivity.class, null);
        RecordListAdapter adapter = (RecordListAdapter) ((ListView) history.findViewById(R.id.record_listview)).getAdapter();
        waitUntil("listed", () -> adapter.getCount() == 3);
        history.onSelectAction(null);
        idle(100);
        assertEquals(3, adapter.getCount());
        // Item 0 is the header, so only items 1 and 2 are checked.
        assertTrue(adapter.getItem(1).isSelect() && adapter.getItem(2).isSelect());
        history.onExportAction(null);
        // The header is not carried into the selection, leaving the two records.
        assertEquals(2, RecordListManager.getInstance().getCurSelectList().size());
    }

    @Test
    public void exportOfOtherModelsOneFilePdfAndQr() throws Exception {
        // Export and QR need a logged-in session.
        logIn();
        long now = System.currentTimeMillis();
        RecordBean2 plain = record("plain", "UT61E", 1, now, 0);

        // A model no family exporter claims goes through the general XLS/CSV writer.
        RecordListManager.getInstance().setCurSelectList(new ArrayList<>(Arrays.asList(plain)));
        RecordExportActivity export = open(RecordExportActivity.class, new Intent());
        export.findViewById(R.id.record_csv_radio).performClick();
        export.onshareAction(null);
        // A started share intent shows the file has been written.
        waitUntil("share sheet", () -> shadowOf(export).peekNextStartedActivity() != null);
        // The file name comes from the record's name under the app root's export folder.
        File csv = new File(SettingUtils.getAPPRootDir() + "/export/" + plain.getRecordName() + ".csv");
        String text = new String(Files.readAllBytes(csv.toPath()), "UTF-8");
        // The file text is the failure message, so a mismatch shows what was written.
        assertTrue(text, text.contains("12.34") && text.contains("DCV"));

        // One PDF for all, handed to the server for a QR code.
        RecordExportActivity qr = open(RecordExportActivity.class, new Intent());
        qr.findViewById(R.id.record_pdf_radio).performClick();
        qr.findViewById(R.id.record_onefile_radio).performClick();
        qr.onQRAction(null);
        // Only the QR dialog holds qr_imageview, so its appearance means the server answered.
        waitUntil("QR dialog", () -> dialogWith(R.id.qr_imageview) != null);
    }

    @Test
    public void harmonicRecordsOfferNoSpreadsheet() {
        RecordBean2 harm = record("harm", "UT219P", 1, System.currentTimeMillis(), 0);
        // Measure type "3" on the only reading marks the record as harmonic; the screen then hides
        // both spreadsheet formats.
        harm.getData().get(0).setMeasure_type("3");
        RecordListManager.getInstance().setCurSelectList(new ArrayList<>(Arrays.asList(harm)));
        RecordExportActivity export = open(RecordExportActivity.class, new Intent());
        assertEquals(View.GONE, export.findViewById(R.id.record_csv_radio).getVisibility());
        assertEquals(View.GONE, export.findViewById(R.id.record_xls_radio).getVisibility());
    }

    @Test
    public void reportListAsksTheServerForTheChosenDates() {
        logIn();
        // The capture must be installed before the filter screen triggers any request.
        Map<String, String> sent = sentTo("Report/getUserReportList");
        ReportSaixuanActivity filter = open(ReportSaixuanActivity.class, null);
        choose(filter::startTimeAction, 2026, 0, 5, 8, 30); // months are zero-based
        choose(filter::endTimeAction, 2026, 1, 6, 17, 45);
        filter.onConfirmAction(null);
        // Refreshing sends the request that fills sent.
        reports();
        // Clears the chosen dates so they do not leak into other tests.
        ReportListManager.getInstance().resetSetting();
        // the pickers set no seconds: those stay the clock's
        assertTrue(sent.toString(), sent.get("search_start_time").startsWith("2026-01-05 08:30:"));
        assertTrue(sent.toString(), sent.get("search_end_time").startsWith("2026-02-06 17:45:"));
    }

    /** Opens a date picker with the action and sets the date, then the time picker that follows. */
    private void choose(Consumer<View> action, int year, int month, int day, int hour, int minute) {
        // The actions take the clicked view, which they do not need here.
        action.accept(null);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        // Confirming the date opens the time picker, so the latest dialog changes after this.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        // Lets the posted callbacks finish before the caller reads the settings.
        idle(100);
    }

    /** The form fields of the app's requests to the endpoint, as they leave for the server. */
    private static Map<String, String> sentTo(String endpoint) {
        // Concurrent because the interceptor writes from OkHttp's thread while the test reads.
        Map<String, String> fields = new ConcurrentHashMap<>();
        // Reads the private field by reflection.
        Retrofit retrofit = ReflectionHelpers.getField(HttpManager.getInstance(), "singleRetrofit");
        // newBuilder keeps the existing client's settings and only adds the capturing interceptor.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(endpoint)) {
                // Requests to other endpoints are neither cast nor read.
                for (MultipartBody.Part part : ((MultipartBody) chain.request().body()).parts()) {
                    Buffer value = new Buffer();
                    part.body().writeTo(value);
                    // The regex keeps the quoted name, so form-data; name="search_start_time"
                    // becomes search_start_time. A repeated name keeps its last value.
                    fields.put(part.headers().get("Content-Disposition").replaceAll(".*name=\"([^\"]+)\".*", "$1"), value.readUtf8());
                }
            }
            // The request goes on unchanged, so the server still answers.
            return chain.proceed(chain.request());
        }).build();
        // Calls made after this go through the rebuilt Retrofit and its capturing client.
        ReflectionHelpers.setField(HttpManager.getInstance(), "singleRetrofit", retrofit.newBuilder().client(client).build());
        return fields;
    }

    /**
     * Unlike listed, an error also ends the wait, so the captured fields can be checked even if
     * the list fails.
     */
    private static List<ReportItemViewData> reports() {
        List<ReportItemViewData> out = new ArrayList<>();
        boolean[] done = {false};
        ReportListManager.getInstance().refreshReportList(new ReportListManager.ListRequestListener() {
            public void onStartRequest() {
            }

            public void onRequestCompany(ArrayList<ReportItemViewData> res) {
                out.addAll(res);
                done[0] = true;
            }

            public void onRequestError(int code, String msg) {
                done[0] = true;
            }
        });
        waitUntil("reports", () -> done[0]);
        return out;
    }
}
