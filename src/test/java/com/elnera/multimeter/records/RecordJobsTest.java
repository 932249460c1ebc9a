package com.elnera.multimeter.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.adapter.RecordListAdapter;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.ui.AllImageActivity;
import com.elnera.multimeter.ui.PreviewImgeActivity;
import com.elnera.multimeter.ui.recordhistory.RecordHistoryActivity;
import com.elnera.multimeter.ui.recordhistory.RecordMarkEditActivity;
import com.elnera.multimeter.ui.report.FullVideoActivity;
import com.elnera.multimeter.ut505a.ui.UT505ARecordInfoActivity;
import com.elnera.multimeter.utils.SettingUtils;
import com.elnera.multimeter.ui.recordhistory.RecordSaixuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The records jobs (issue 9), each run on records saved from a meter's live screen. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class RecordJobsTest extends RecordsTestBase {

    @Test
    public void browseSearchFilterDeleteAndShare() {
        logIn();
        List<RecordBean2> saved = saveReadings(new float[]{500f, 1000f}, new int[]{5_000_000, 120_000});
        RecordHistoryActivity history = open(RecordHistoryActivity.class, null);
        ListView list = history.findViewById(R.id.record_listview);
        RecordListAdapter adapter = (RecordListAdapter) list.getAdapter();
        waitUntil("both records listed", () -> adapter.getCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList(saved.get(0).getName(), saved.get(1).getName())),
                new HashSet<>(Arrays.asList(adapter.getItem(1).getRecordBean().getName(), adapter.getItem(2).getRecordBean().getName())));

        EditText search = history.findViewById(R.id.search_edittext);
        search.setText(saved.get(0).getName());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search", () -> adapter.getCount() == 2);
        assertEquals(saved.get(0).getName(), adapter.getItem(1).getRecordBean().getName());

        // Filter: continuous records only; both are single readings.
        history.onSaixuanAction(null);
        RecordSaixuanActivity filter = open(RecordSaixuanActivity.class, shadowOf(history).getNextStartedActivity());
        filter.findViewById(R.id.saixuan_lianxu_radio).performClick();
        filter.onConfirmAction(null);
        shadowOf(history).receiveResult(new Intent(history, RecordSaixuanActivity.class), 200, null);
        waitUntil("filter", () -> adapter.getCount() == 0);

        // Share the found one as a QR link (server export), then delete it.
        history.onSaixuanAction(null);
        filter = open(RecordSaixuanActivity.class, shadowOf(history).getNextStartedActivity());
        filter.onResetClick(null);
        filter.onConfirmAction(null);
        shadowOf(history).receiveResult(new Intent(history, RecordSaixuanActivity.class), 200, null);
        waitUntil("filter reset, search kept", () -> adapter.getCount() == 2);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        idle(100);
        history.onShareAction(null);
        waitUntil("QR dialog", () -> dialogWith(R.id.qr_imageview) != null);
        history.onDeleteAction(null);
        Dialog confirm = dialogWith(history.getString(R.string.delete_confirm_info));
        confirm.findViewById(R.id.ok_btn).performClick();
        waitUntil("deleted", () -> adapter.getCount() == 0);
        assertNull(LitePal.find(RecordBean2.class, saved.get(0).getID()));
        assertNotNull(LitePal.find(RecordBean2.class, saved.get(1).getID()));
    }

    @Test
    public void viewEachFamilysRecordAndRename() {
        RecordBean2 saved = saveReadings(new float[]{500f}, new int[]{5_000_000}).get(0);
        Intent intent = SettingUtils.getRecordInfoIntent(RuntimeEnvironment.getApplication(), saved);
        assertEquals(UT505ARecordInfoActivity.class.getName(), intent.getComponent().getClassName());
        UT505ARecordInfoActivity viewer = open(UT505ARecordInfoActivity.class, intent);
        assertNotNull(findText(viewer.getWindow().getDecorView(), saved.getName()));
        assertNotNull(findText(viewer.getWindow().getDecorView(), "5.0"));

        viewer.onChangeNameAction(null);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_msg)).setText("Pump 7");
        input.findViewById(R.id.ok_btn).performClick();
        waitUntil("renamed", () -> "Pump 7".equals(LitePal.find(RecordBean2.class, saved.getID()).getName()));

        // Each family's records open in its own viewer; other models in the general one.
        String[][] viewers = {{"UT197", "UT197RecordInfoActivity"}, {"UT275A", "UT275ARecordInfoActivity"},
                {"UT251C+", "UT251cRecordInfoActivity"}, {"UT503PV", "UT503pvRecordInfoActivity"},
                {"UT501E", "UT501eRecordInfoActivity"}, {"UT219PV", "UT29PVRecordInfoActivity"},
                {"UT513C", "UT513RecordInfoActivity"}, {"UT117C", "UT117RecordInfoActivity"},
                {"UT219P", "UT219RecordInfoActivityV2"}, {"UT61E", "RecordInfoActivity"}};
        for (String[] v : viewers) {
            saved.setModel(v[0]);
            String cls = SettingUtils.getRecordInfoIntent(viewer, saved).getComponent().getClassName();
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
        edit.onBackPressed();
        waitUntil("notes saved", edit::isFinishing);
        shadowOf(viewer).receiveResult(new Intent(viewer, RecordMarkEditActivity.class), 1, null);
        waitUntil("note shown", () -> findText(viewer.findViewById(R.id.mark_info_layout), "Fan noise at 3 kHz") != null);

        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // What the image picker hands back (request 21793).
        viewer.onActivityResult(21793, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        waitUntil("photo kept", () -> LitePal.find(RecordBean2.class, saved.getID(), true).getMediaWithType(1).size() == 1);
        viewer.onShowImageAction(null);
        AllImageActivity images = open(AllImageActivity.class, shadowOf(viewer).getNextStartedActivity());
        GridView grid = images.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent preview = shadowOf(images).getNextStartedActivity();
        assertEquals(1, preview.getStringArrayListExtra("urls").size());
        open(PreviewImgeActivity.class, preview);

        File video = File.createTempFile("video", ".mp4");
        FullVideoActivity player = open(FullVideoActivity.class, new Intent().putExtra("URL", video.getPath()));
        player.onBackPressed();
        assertEquals(200, shadowOf(player).getResultCode());
    }
}
