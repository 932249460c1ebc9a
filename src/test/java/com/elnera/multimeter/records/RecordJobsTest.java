/*
 * Exercises the records features end to end on records made by saveReadings and saveReadings'
 * series form, saveSeries. It covers the history list with search, filter, share and delete; the
 * per-model record viewers and rename; notes, photos and video; CSV, XLS and PDF export; devices
 * with record assignment and binding; and reports. Screens are driven by calling their action
 * methods directly, and each started activity is opened from the intent its caller recorded. A
 * sub-screen's return is simulated with receiveResult and the result code the caller checks, so
 * the caller reloads. Waits poll until background and network work shows up in LitePal or in the
 * views.
 */
package com.elnera.multimeter.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordListAdapter;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordMediaBean;
import com.elnera.multimeter.bean.ReportBean;
import com.elnera.multimeter.bean.UniDevice;
import com.elnera.multimeter.manager.MediaPlayerManager;
import com.elnera.multimeter.ui.AllImageActivity;
import com.elnera.multimeter.ui.PreviewImgeActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ui.device.DeviceInfoActivity;
import com.elnera.multimeter.ui.device.DeviceListActivity;
import com.elnera.multimeter.ui.device.DeviceRecordListActivity;
import com.elnera.multimeter.ui.device.DeviceSaixuanActivity;
import com.elnera.multimeter.ui.recordhistory.RecordDeviceListActivity;
import com.elnera.multimeter.ui.report.AddReportActivity;
import com.elnera.multimeter.ui.report.EditMainInfoActivity;
import com.elnera.multimeter.ui.report.ReportInfoActivity;
import com.elnera.multimeter.ui.report.ReportListActivity;
import com.elnera.multimeter.ui.report.ReportSaixuanActivity;
import com.elnera.multimeter.ui.report.YemianbujuReportActivity;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.ui.recordhistory.SelectRecordActivity;
import com.elnera.multimeter.ui.recordhistory.RecordMarkEditActivity;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.RecordListManager;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.elnera.multimeter.ui.report.FullVideoActivity;
import com.elnera.multimeter.ut505a.ui.UT505ARecordInfoActivity;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.ui.recordhistory.RecordSaixuanActivity;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The records jobs, each run on records saved from a meter's live screen. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class RecordJobsTest extends RecordsTestBase {

    @Test
    public void browseSearchFilterDeleteAndShare() {
        logIn();
        // Two readings; the XLS check below shows 5_000_000 as 5.0 GΩ and 120_000 as 120.0 MΩ.
        List<RecordBean2> saved = saveReadings(new float[]{500f, 1000f}, new int[]{5_000_000, 120_000});
        RecordHistoryActivity history = open(RecordHistoryActivity.class, null);
        ListView list = history.findViewById(R.id.record_listview);
        RecordListAdapter adapter = (RecordListAdapter) list.getAdapter();
        // The adapter holds one item ahead of the records, so two records give a count of three
        // and sit at positions 1 and 2.
        waitUntil("both records listed", () -> adapter.getCount() == 3);
        // The names are compared as sets, since this test does not fix the order of the two
        // records.
        assertEquals(new HashSet<>(Arrays.asList(saved.get(0).getName(), saved.get(1).getName())),
                new HashSet<>(Arrays.asList(adapter.getItem(1).getRecordBean().getName(), adapter.getItem(2).getRecordBean().getName())));

        EditText search = history.findViewById(R.id.search_edittext);
        search.setText(saved.get(0).getName());
        // Setting the text alone does not search; the search key action starts it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A count of two is the leading item plus the single match.
        waitUntil("search", () -> adapter.getCount() == 2);
        assertEquals(saved.get(0).getName(), adapter.getItem(1).getRecordBean().getName());

        // Filter: continuous records only; both are single readings.
        history.onSaixuanAction(null);
        RecordSaixuanActivity filter = open(RecordSaixuanActivity.class, shadowOf(history).getNextStartedActivity());
        // The sort radio's label is checked to pin down the screen's name-descending option.
        assertEquals("Z-A", ((TextView) filter.findViewById(R.id.saixuan_souzimu_radio)).getText().toString()); // name descending
        filter.findViewById(R.id.saixuan_lianxu_radio).performClick();
        filter.onConfirmAction(null);
        // The filter screen's result is not delivered under test; handing code 200 back makes the
        // history reload with the new filter.
        shadowOf(history).receiveResult(new Intent(history, RecordSaixuanActivity.class), 200, null);
        // The count is zero, not one: with no match, even the leading item is gone.
        waitUntil("filter", () -> adapter.getCount() == 0);

        // Share the found one as a QR link (server export), then delete it.
        history.onSaixuanAction(null);
        filter = open(RecordSaixuanActivity.class, shadowOf(history).getNextStartedActivity());
        // Reset clears only the filter; the search text on the history screen stays, so the found
        // record comes back along with the leading item.
        filter.onResetClick(null);
        filter.onConfirmAction(null);
        shadowOf(history).receiveResult(new Intent(history, RecordSaixuanActivity.class), 200, null);
        waitUntil("filter reset, search kept", () -> adapter.getCount() == 2);
        // Long-pressing position 1 selects the found record for the share and delete actions that
        // follow.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle(100);
        history.onShareAction(null);
        // Sharing goes through the server, so the wait is for the dialog that holds the QR image.
        waitUntil("QR dialog", () -> dialogWith(R.id.qr_imageview) != null);
        history.onDeleteAction(null);
        // The confirm dialog is found by its message text.
        Dialog confirm = dialogWith(history.getString(R.string.delete_confirm_info));
        confirm.findViewById(R.id.ok_btn).performClick();
        waitUntil("deleted", () -> adapter.getCount() == 0);
        // Deleting removes the row from LitePal, while the other record must remain.
        assertNull(LitePal.find(RecordBean2.class, saved.get(0).getID()));
        assertNotNull(LitePal.find(RecordBean2.class, saved.get(1).getID()));
    }

    @Test
    public void viewEachFamilysRecordAndRename() {
        RecordBean2 saved = saveReadings(new float[]{500f}, new int[]{5_000_000}).get(0);
        // The intent is chosen from the record's model, so a UT505A reading opens the UT505A
        // viewer.
        Intent intent = SettingUtils.getRecordInfoIntent(RuntimeEnvironment.getApplication(), saved);
        assertEquals(UT505ARecordInfoActivity.class.getName(), intent.getComponent().getClassName());
        UT505ARecordInfoActivity viewer = open(UT505ARecordInfoActivity.class, intent);
        assertNotNull(findText(viewer.getWindow().getDecorView(), saved.getName()));
        // "5.0" is how the viewer shows the 5_000_000 reading.
        assertNotNull(findText(viewer.getWindow().getDecorView(), "5.0"));

        viewer.onChangeNameAction(null);
        // The rename dialog is the newest dialog; its dialog_msg field is the name input.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_msg)).setText("Pump 7");
        input.findViewById(R.id.ok_btn).performClick();
        // The new name is saved asynchronously, so the database is polled until it appears.
        waitUntil("renamed", () -> "Pump 7".equals(LitePal.find(RecordBean2.class, saved.getID()).getName()));

        // A continuous series opens with its data table.
        RecordBean2 series = saveSeries(new float[]{500f, 1000f}, new int[]{5_000_000, 120_000});
        UT505ARecordInfoActivity seriesViewer = open(UT505ARecordInfoActivity.class,
                SettingUtils.getRecordInfoIntent(RuntimeEnvironment.getApplication(), series));
        // A series keeps both readings as data rows, and the viewer's table shows 120.0 from the
        // second one.
        assertEquals(2, series.getData().size());
        assertNotNull(findText(seriesViewer.getWindow().getDecorView(), "120.0"));

        // Each family's records open in its own viewer; other models in the general one.
        String[][] viewers = {{"UT197", "UT197RecordInfoActivity"}, {"UT275A", "UT275ARecordInfoActivity"},
                {"UT251C+", "UT251cRecordInfoActivity"}, {"UT503PV", "UT503pvRecordInfoActivity"},
                {"UT501E", "UT501eRecordInfoActivity"}, {"UT219PV", "UT29PVRecordInfoActivity"},
                {"UT513C", "UT513RecordInfoActivity"}, {"UT117C", "UT117RecordInfoActivity"},
                {"UT219P", "UT219RecordInfoActivityV2"}, {"UT61E", "RecordInfoActivity"}};
        for (String[] v : viewers) {
            // Only the in-memory model changes; the intent depends on the bean passed in, not on
            // the stored row.
            saved.setModel(v[0]);
            String cls = SettingUtils.getRecordInfoIntent(viewer, saved).getComponent().getClassName();
            // Class names are matched by suffix, so the package does not matter; UT61E has no
            // viewer of its own and maps to the general one.
            assertTrue(v[0] + " opens " + cls, cls.endsWith("." + v[1]));
        }
    }

    @Test
    public void textNotePhotoAndVideo() throws Exception {
        RecordBean2 saved = saveReadings(new float[]{500f}, new int[]{5_000_000}).get(0);
        UT505ARecordInfoActivity viewer = open(UT505ARecordInfoActivity.class,
                SettingUtils.getRecordInfoIntent(RuntimeEnvironment.getApplication(), saved));

        viewer.onEditClickAction(null);
        RecordMarkEditActivity edit = open(RecordMarkEditActivity.class, shadowOf(viewer).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.info_inputtext)).setText("Fan noise at 3 kHz");
        edit.inputClickAction(null);
        // Pressing back saves the notes and finishes the screen.
        edit.onBackPressed();
        waitUntil("notes saved", edit::isFinishing);
        // The viewer reloads the notes on this result, here with request code 1.
        shadowOf(viewer).receiveResult(new Intent(viewer, RecordMarkEditActivity.class), 1, null);
        waitUntil("note shown", () -> findText(viewer.findViewById(R.id.mark_info_layout), "Fan noise at 3 kHz") != null);
        // A closed notes screen leaves no listener in the shared player, nor do its voice notes.
        RecordBean2 withVoice = LitePal.find(RecordBean2.class, saved.getID(), true);
        // A voice note is added so the notes screen built below has a player to register with.
        withVoice.addMediaBean(RecordMediaBean.getVoiceMedia(File.createTempFile("voice", ".aac").getPath()));
        withVoice.saveToDB();
        // The map is read by reflection because the player keeps its listeners in a private field;
        // its size must be the same before and after the screen's full lifecycle.
        Map<String, ?> players = ReflectionHelpers.getField(MediaPlayerManager.getInstance(), "listenerMap");
        int listening = players.size();
        // The screen runs its whole lifecycle through destroy, given the record id it reads as
        // "dbID".
        Robolectric.buildActivity(RecordMarkEditActivity.class, new Intent().putExtra("dbID", saved.getID())).setup().pause().stop().destroy();
        assertEquals(listening, players.size());

        File photo = File.createTempFile("photo", ".png");
        // Only the four PNG signature bytes are written; the picker result needs a file path, not
        // a decodable image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The user signs in before picking, since the kept photo is then uploaded.
        logIn();
        // What the image picker hands back (request 21793).
        viewer.onActivityResult(21793, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // Photos are stored as media type 1; a single entry means the pick was kept.
        waitUntil("photo kept", () -> LitePal.find(RecordBean2.class, saved.getID(), true).getMediaWithType(1).size() == 1);
        // The stored parameter turns into a server path once the upload finishes.
        waitUntil("photo uploaded", () -> LitePal.find(RecordBean2.class, saved.getID(), true).getMediaWithType(1).get(0).getParam().startsWith("/Public"));
        viewer.onShowImageAction(null);
        AllImageActivity images = open(AllImageActivity.class, shadowOf(viewer).getNextStartedActivity());
        GridView grid = images.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent preview = shadowOf(images).getNextStartedActivity();
        assertEquals(1, preview.getStringArrayListExtra("urls").size());
        // The preview is handed server URLs, not the local file path.
        assertTrue(preview.getStringArrayListExtra("urls").get(0).startsWith("http"));
        open(PreviewImgeActivity.class, preview);

        File video = File.createTempFile("video", ".mp4");
        // An empty temporary file is enough for the player screen to open and close.
        FullVideoActivity player = open(FullVideoActivity.class, new Intent().putExtra("URL", video.getPath()));
        player.onBackPressed();
        // Pressing back sets result code 200 before the screen finishes.
        assertEquals(200, shadowOf(player).getResultCode());
    }

    @Test
    public void exportToCsvXlsAndPdfAndShare() throws Exception {
        List<RecordBean2> saved = saveReadings(new float[]{500f, 1000f}, new int[]{5_000_000, 120_000});
        // The export screen works on the manager's current selection, which is set here to both
        // records.
        RecordListManager.getInstance().setCurSelectList(new ArrayList<>(saved));

        // CSV, one file per record: both files are zipped for the share sheet.
        RecordExportActivity export = openExport(R.id.record_csv_radio);
        export.onshareAction(null);
        // sharedFiles unpacks the zip that the share sheet carries.
        List<File> files = sharedFiles(export);
        assertEquals(2, files.size());
        String csv = String.join("\n", files.stream().map(RecordJobsTest::read).toArray(String[]::new));
        // Either formatted value is accepted, so the check does not depend on the unit the CSV
        // writes.
        assertTrue(csv, csv.contains("5.00GΩ") || csv.contains("5.0"));
        assertTrue(csv, csv.contains(saved.get(0).getName()) && csv.contains(saved.get(1).getName()));

        // XLS, all records in one file.
        export = openExport(R.id.record_xls_radio);
        // With isShowOneFile set, this radio puts all records into one workbook.
        export.findViewById(R.id.record_onefile_radio).performClick();
        export.onshareAction(null);
        files = sharedFiles(export);
        assertEquals(1, files.size());
        Sheet sheet = Workbook.getWorkbook(files.get(0)).getSheet(0);
        StringBuilder cells = new StringBuilder();
        for (int r = 0; r < sheet.getRows(); r++) {
            // Cells are joined with '|' row by row, so a value cell and its unit cell next to it
            // read as "|5.0|GΩ|".
            for (Cell c : sheet.getRow(r)) {
                cells.append(c.getContents()).append('|');
            }
        }
        assertTrue(cells.toString(), cells.toString().contains("|5.0|GΩ|") && cells.toString().contains("|120.0|MΩ|"));

        // PDF, one file per record, read back with iText.
        export = openExport(R.id.record_pdf_radio);
        export.onshareAction(null);
        files = sharedFiles(export);
        assertEquals(2, files.size());
        PdfReader pdf = new PdfReader(files.get(0).getPath());
        // Page 1 of the first PDF carries the model name.
        String text = PdfTextExtractor.getTextFromPage(pdf, 1);
        assertTrue(text, text.contains("UT505A"));

        // The QR button hands the exported files to the server (signed in) for a QR code.
        logIn();
        export = openExport(R.id.record_pdf_radio);
        export.findViewById(R.id.qrcode_btn).performClick();
        waitUntil("QR dialog", () -> dialogWith(R.id.qr_imageview) != null);
    }

    @Test
    public void managedDevicesAndTheirRecords() throws Exception {
        logIn();
        // Two records: one is assigned to the device and the other is bound later.
        List<RecordBean2> both = saveReadings(new float[]{500f, 1000f}, new int[]{5_000_000, 120_000});
        RecordBean2 saved = both.get(0);
        // Assigning and binding use server record ids, so both records must be uploaded, no longer
        // local, before the steps below.
        waitUntil("records uploaded", () -> !LitePal.find(RecordBean2.class, saved.getID()).isLocal()
                && !LitePal.find(RecordBean2.class, both.get(1).getID()).isLocal());

        // Add a device with a photo.
        DeviceInfoActivity add = open(DeviceInfoActivity.class, new Intent());
        // The first two text fields take the device name and its number.
        List<EditText> fields = editTexts(add.getWindow().getDecorView());
        fields.get(0).setText("Motor M3");
        fields.get(1).setText("M3-001");
        File photo = File.createTempFile("motor", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        add.onActivityResult(21793, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        add.onSaveDeviceInfoAction(null);
        // Saving ends in a dialog with an OK button, and clicking it finishes the screen.
        waitUntil("device saved", () -> dialogWith(R.id.ok_btn) != null);
        dialogWith(R.id.ok_btn).findViewById(R.id.ok_btn).performClick();
        assertTrue(add.isFinishing());

        // The list finds it by name.
        DeviceListActivity devices = open(DeviceListActivity.class, null);
        ListView deviceList = devices.findViewById(R.id.record_listview);
        // The wait accepts either the name showing or any row at all, whichever the list renders
        // first.
        waitUntil("device listed", () -> findText(deviceList, "Motor M3") != null || deviceList.getAdapter().getCount() > 0);
        EditText search = devices.findViewById(R.id.search_edittext);
        search.setText("nothing like it");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no match", () -> deviceList.getAdapter().getCount() == 0);
        search.setText("Motor");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("match", () -> deviceList.getAdapter().getCount() > 0);

        // A start date in 2099 leaves it out; the filter's Clear start time brings it back.
        devices.onSaixuanAction(null);
        DeviceSaixuanActivity filter = open(DeviceSaixuanActivity.class, shadowOf(devices).getNextStartedActivity());
        filter.startTimeAction(null);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A start date far past the device's creation filters it out of the list.
        date.updateDate(2099, 0, 1);
        // The positive button is pressed through onClick, as the dialog's own button would do.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        filter.onConfirmAction(null);
        shadowOf(devices).receiveResult(new Intent(devices, DeviceSaixuanActivity.class), 200, null);
        waitUntil("filtered out", () -> deviceList.getAdapter().getCount() == 0);
        devices.onSaixuanAction(null);
        filter = open(DeviceSaixuanActivity.class, shadowOf(devices).getNextStartedActivity());
        // The "Clear start time" text is clickable; clearing the date and confirming brings the
        // device back.
        findText(filter.getWindow().getDecorView(), "Clear start time").performClick();
        filter.onConfirmAction(null);
        shadowOf(devices).receiveResult(new Intent(devices, DeviceSaixuanActivity.class), 200, null);
        waitUntil("start time cleared", () -> deviceList.getAdapter().getCount() > 0);

        // Assign the record to it from the record viewer.
        UT505ARecordInfoActivity viewer = open(UT505ARecordInfoActivity.class,
                SettingUtils.getRecordInfoIntent(RuntimeEnvironment.getApplication(), LitePal.find(RecordBean2.class, saved.getID())));
        viewer.onFenpeiAction(null);
        // The picker is started after background work, so the test peeks until its intent is there
        // before opening it.
        waitUntil("device picker", () -> shadowOf(viewer).peekNextStartedActivity() != null);
        RecordDeviceListActivity picker = open(RecordDeviceListActivity.class, shadowOf(viewer).getNextStartedActivity());
        ListView pickList = picker.findViewById(R.id.record_listview);
        waitUntil("devices to pick", () -> pickList.getAdapter().getCount() > 0);
        // The last row is picked, the device just added being expected there.
        pickList.performItemClick(null, pickList.getAdapter().getCount() - 1, 0);
        picker.findViewById(R.id.ok_btn).performClick();
        // the accepted assignment is saved on a pool thread
        waitUntil("assigned", () -> picker.isFinishing() && LitePal.find(RecordBean2.class, saved.getID()).getDevice_id() > 0);
        int deviceId = LitePal.find(RecordBean2.class, saved.getID()).getDevice_id();

        // The device's records list it; the picker offers records to bind.
        DeviceRecordListActivity deviceRecords = open(DeviceRecordListActivity.class,
                new Intent().putExtra("deviceID", "" + deviceId));
        ListView recordList = deviceRecords.findViewById(R.id.record_listview);
        waitUntil("device's record", () -> findText(recordList, saved.getName()) != null);
        // So far only the assigned record is on the device.
        assertNull(findText(recordList, both.get(1).getName()));

        // Bind the other record through the picker, which offers only unbound records.
        deviceRecords.onBindRecordAction(null);
        SelectRecordActivity select = open(SelectRecordActivity.class, shadowOf(deviceRecords).getNextStartedActivity());
        ListView selectList = select.findViewById(R.id.record_listview);
        // Two items means the leading item plus the one unbound record; the record already
        // assigned is not offered.
        waitUntil("unbound record offered", () -> selectList.getAdapter().getCount() == 2);
        // Position 1 is the unbound record, after the leading item.
        selectList.performItemClick(null, 1, 1);
        select.findViewById(R.id.ok_btn).performClick();
        shadowOf(deviceRecords).receiveResult(new Intent(deviceRecords, SelectRecordActivity.class), 200, null);
        waitUntil("both records on the device", () -> LitePal.find(RecordBean2.class, both.get(1).getID()).getDevice_id() == deviceId);

        // A long press on a row opens the edit mode, where Unbind takes the record off the device.
        waitUntil("both listed", () -> findText(recordList, both.get(1).getName()) != null);
        View row = findText(recordList, both.get(1).getName());
        // The loop climbs from the name's text view to the row that is a direct child of the list,
        // where the long press is handled.
        while (row.getParent() != recordList) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        findText(deviceRecords.getWindow().getDecorView(), "Unbind").performClick();
        // Unbind asks for confirmation before it acts.
        dialogWith(R.id.ok_btn).findViewById(R.id.ok_btn).performClick();
        waitUntil("unbound record gone", () -> findText(recordList, both.get(1).getName()) == null);
        // The assigned record stays on the device.
        assertNotNull(findText(recordList, saved.getName()));

        // Saving an edit keeps the device's one photo.
        DeviceInfoActivity edit = open(DeviceInfoActivity.class, new Intent().putExtra("deviceID", deviceId));
        waitUntil("device loaded", () -> findText(edit.getWindow().getDecorView(), "Motor M3") != null);
        edit.onSaveDeviceInfoAction(null);
        waitUntil("edit saved", () -> dialogWith(R.id.ok_btn) != null);
        int[] photos = {0};
        // The server's view of the device counts its images; a count of one means the edit neither
        // dropped nor added a photo.
        HttpManager.getInstance().getDeviceInfo(deviceId, observer(r -> photos[0] = r.getContent().getImg().size()));
        waitUntil("one photo", () -> photos[0] == 1);
    }

    @Test
    public void deviceAssignmentThatFailsLeavesTheRecordUnassigned() {
        logIn();
        RecordBean2 saved = saveReadings(new float[]{500f}, new int[]{5_000_000}).get(0);
        // The picker below needs the server record id, which exists only after upload.
        waitUntil("record uploaded", () -> !LitePal.find(RecordBean2.class, saved.getID()).isLocal());
        UniDevice device = new UniDevice();
        device.setName("Motor M4");
        device.setNumber("M4-001");
        boolean[] added = {false};
        // The device is added straight through HttpManager, without the device screen.
        HttpManager.getInstance().addDeviceInfo(device, observer(r -> added[0] = r.getStatus() == 200));
        waitUntil("device added", () -> added[0]);
        RecordDeviceListActivity picker = open(RecordDeviceListActivity.class,
                new Intent().putExtra("recordId", LitePal.find(RecordBean2.class, saved.getID()).getRecord_id()));
        ListView pickList = picker.findViewById(R.id.record_listview);
        waitUntil("device to pick", () -> pickList.getAdapter().getCount() > 0);
        pickList.performItemClick(null, pickList.getAdapter().getCount() - 1, 0);

        // The network is down when the user confirms.
        Retrofit retrofit = ReflectionHelpers.getField(HttpManager.getInstance(), "singleRetrofit");
        // Every request through this client fails with an IOException before it reaches the
        // network.
        OkHttpClient down = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            throw new IOException("network down");
        }).build();
        // The field is swapped by reflection, so HttpManager calls made after this point use the
        // failing client.
        ReflectionHelpers.setField(HttpManager.getInstance(), "singleRetrofit", retrofit.newBuilder().client(down).build());
        try {
            picker.findViewById(R.id.ok_btn).performClick();
            waitUntil("failure shown", () -> dialogWith(picker.getString(R.string.dialog_nonetowrk)) != null);
        } finally {
            // The working client is restored in finally, so later tests get it back even when the
            // wait fails.
            ReflectionHelpers.setField(HttpManager.getInstance(), "singleRetrofit", retrofit);
        }
        // This pause gives any late write time to land before the check that the record stayed
        // unassigned.
        sleep(500);
        assertEquals(0, LitePal.find(RecordBean2.class, saved.getID()).getDevice_id());
    }

    @Test
    public void reportsCreateEditViewShareFilterAndDelete() throws Exception {
        logIn();
        RecordBean2 saved = saveReadings(new float[]{500f}, new int[]{5_000_000}).get(0);
        // Reports pick records by server id, so the record must be uploaded first.
        waitUntil("record uploaded", () -> !LitePal.find(RecordBean2.class, saved.getID()).isLocal());
        ReportListActivity reports = open(ReportListActivity.class, null);
        ListView reportList = reports.findViewById(R.id.record_listview);

        // Create: main info with a logo, the record, the page layout.
        reports.addReportAction(null);
        AddReportActivity add = open(AddReportActivity.class, shadowOf(reports).getNextStartedActivity());
        add.onSetMainInfoAction(null);
        EditMainInfoActivity info = open(EditMainInfoActivity.class, shadowOf(add).getNextStartedActivity());
        // The first two fields take the report title and the second main-info line.
        List<EditText> fields = editTexts(info.getWindow().getDecorView());
        fields.get(0).setText("Insulation check");
        fields.get(1).setText("Pump room");
        File logo = File.createTempFile("logo", ".png");
        Files.write(logo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        info.onActivityResult(21793, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(logo.getPath()))));
        info.onSaveRecordInfoAction(null);
        waitUntil("main info saved", info::isFinishing);
        // The info screen's own result intent is handed back, so the add screen receives the
        // entered main info.
        shadowOf(add).receiveResult(new Intent(add, EditMainInfoActivity.class), 200, shadowOf(info).getResultIntent());

        add.onSelectRecordAction(null);
        SelectRecordActivity select = open(SelectRecordActivity.class, shadowOf(add).getNextStartedActivity());
        ListView selectList = select.findViewById(R.id.record_listview);
        // The count is the one saved record plus the leading item.
        waitUntil("records offered", () -> selectList.getAdapter().getCount() == 2);
        selectList.performItemClick(null, 1, 1);
        // Confirming records the selection, and the result with code 200 makes the add screen take
        // it.
        select.onFenpeiConfirmAction(null);
        shadowOf(add).receiveResult(new Intent(add, SelectRecordActivity.class), 200, null);

        add.onYemianbujuAction(null);
        YemianbujuReportActivity layout = open(YemianbujuReportActivity.class, shadowOf(add).getNextStartedActivity());
        // The catalog option is toggled, so the layout screen returns a changed layout in its
        // result intent.
        layout.findViewById(R.id.catlog_check).performClick();
        layout.onBackPressed();
        shadowOf(add).receiveResult(new Intent(add, YemianbujuReportActivity.class), 200, shadowOf(layout).getResultIntent());

        add.addReportAction(null);
        waitUntil("report added", add::isFinishing);
        shadowOf(reports).receiveResult(new Intent(reports, AddReportActivity.class), 200, null);
        waitUntil("report listed", () -> findText(reportList, "Insulation check") != null);

        // View the PDF and share it.
        reportList.performItemClick(null, 0, 0);
        ReportInfoActivity view = open(ReportInfoActivity.class, shadowOf(reports).getNextStartedActivity());
        // The report counts as shown once its PDF file name appears on screen.
        waitUntil("PDF shown", () -> findText(view.getWindow().getDecorView(), ".pdf") != null);
        view.onExportAction(null);
        dialogWith(R.id.share_btn).findViewById(R.id.share_btn).performClick();
        // The share button starts a chooser whose wrapped intent is the send intent.
        Intent send = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());

        // Edit it from the viewer: the list shows the new title.
        findText(view.getWindow().getDecorView(), view.getString(R.string.deviceinfo_edit)).performClick();
        AddReportActivity edit = open(AddReportActivity.class, shadowOf(view).getNextStartedActivity());
        edit.onSetMainInfoAction(null);
        info = open(EditMainInfoActivity.class, shadowOf(edit).getNextStartedActivity());
        ((EditText) info.findViewById(R.id.title_text)).setText("Insulation recheck");
        info.onSaveRecordInfoAction(null);
        waitUntil("main info saved", info::isFinishing);
        shadowOf(edit).receiveResult(new Intent(edit, EditMainInfoActivity.class), 200, shadowOf(info).getResultIntent());
        // Saving the edit finishes the screen, but no result goes back to the list; the later
        // search reloads it.
        edit.addReportAction(null);
        waitUntil("report edited", edit::isFinishing);

        // Filter out (the list reloads) and delete.
        EditText search = reports.findViewById(R.id.search_edittext);
        search.setText("nothing like it");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("no match", () -> findText(reportList, "Insulation recheck") == null);
        search.setText("Insulation");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("match", () -> findText(reportList, "Insulation recheck") != null);

        // A start date in 2099 leaves it out; the filter's Clear start time brings it back.
        reports.onSaixuanAction(null);
        ReportSaixuanActivity filter = open(ReportSaixuanActivity.class, shadowOf(reports).getNextStartedActivity());
        filter.startTimeAction(null);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2099, 0, 1);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        filter.onConfirmAction(null);
        shadowOf(reports).receiveResult(new Intent(reports, ReportSaixuanActivity.class), 200, null);
        waitUntil("filtered out", () -> findText(reportList, "Insulation recheck") == null);
        reports.onSaixuanAction(null);
        filter = open(ReportSaixuanActivity.class, shadowOf(reports).getNextStartedActivity());
        findText(filter.getWindow().getDecorView(), "Clear start time").performClick();
        filter.onConfirmAction(null);
        shadowOf(reports).receiveResult(new Intent(reports, ReportSaixuanActivity.class), 200, null);
        waitUntil("start time cleared", () -> findText(reportList, "Insulation recheck") != null);

        // The long press on position 0 selects the report for deletion.
        reportList.getOnItemLongClickListener().onItemLongClick(reportList, null, 0, 0);
        reports.onDeleteAction(null);
        dialogWith(R.id.ok_btn).findViewById(R.id.ok_btn).performClick();
        waitUntil("deleted", () -> findText(reportList, "Insulation recheck") == null);
    }

    @Test
    public void savingUnchangedReportInfoKeepsItsUploadedCover() {
        ReportBean report = new ReportBean();
        // The image value is already a remote address, as an uploaded cover would be.
        report.setImg("https://api.meter-cloud.example/upload/logo.png");
        EditMainInfoActivity info = open(EditMainInfoActivity.class, new Intent().putExtra("RecordBeanInfo", report));
        // The info is saved unchanged, with no new logo picked.
        info.onSaveRecordInfoAction(null);
        assertTrue(info.isFinishing());
        // The edited bean comes back in the "ReportBean" extra.
        ReportBean saved = (ReportBean) shadowOf(info).getResultIntent().getSerializableExtra("ReportBean");
        assertEquals("https://api.meter-cloud.example/upload/logo.png", saved.getImg());
    }

    private RecordExportActivity openExport(int fileType) {
        // The isShowOneFile extra makes the one-file option available on the screen.
        RecordExportActivity export = open(RecordExportActivity.class, new Intent().putExtra("isShowOneFile", true));
        export.findViewById(fileType).performClick();
        return export;
    }

    /** The files behind the share sheet the export opened (a zip is unpacked). */
    private List<File> sharedFiles(RecordExportActivity export) throws Exception {
        // The chooser may start after background export work, so it is awaited before being taken.
        waitUntil("share sheet", () -> shadowOf(export).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(export).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the last path segment of the shared URI is used; the file is looked up by that name
        // in the app's export folder.
        File file = new File(SettingUtils.getAPPRootDir() + "/export/" + uri.getLastPathSegment());
        List<File> out = new ArrayList<>();
        // A single export is shared as it is; several files arrive zipped.
        if (!file.getName().endsWith(".zip")) {
            out.add(file);
            return out;
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // The entry name becomes the temp file's suffix, which keeps its extension.
                File part = File.createTempFile("part", e.getName());
                // Reads from a ZipInputStream stop at the end of the current entry, so each copy
                // takes only that entry's bytes.
                Files.copy(zip, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                out.add(part);
            }
        }
        return out;
    }

    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // The IOException is wrapped unchecked so read can serve as a method reference in the
            // stream map above.
            throw new IllegalStateException(e);
        }
    }
}
