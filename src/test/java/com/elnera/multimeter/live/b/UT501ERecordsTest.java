/*
 * Checks the UT501E record paths: records read from the meter's memory through
 * UT501eInnerRecordDataActivity, exported to XLS and deleted. A second path saves a single reading
 * on the live screen and exports it through RecordExportActivity. Frames come from
 * UT501ELiveTest's builders, and exported files come back as rows whose cells are joined by "|".
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.ut501e.UT501eInnerRecordDataActivity;
import com.elnera.multimeter.ut501e.ui.Main501EActivity;

import org.junit.Test;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** UT501E records: those stored in the meter read, exported to XLS and deleted; a saved reading exported. */
public class UT501ERecordsTest extends LiveTestBase {

    @Test
    public void readsExportsAndDeletesTheMetersRecords() throws Exception {
        Main501EActivity main = connect("UT501E", Main501EActivity.class);
        // The live frame carries a saved count of 2 before the records screen opens.
        send(UT501ELiveTest.irFrame(0x05, 2, 2.5f));
        UT501eInnerRecordDataActivity records = openDeviceRecords(main, UT501eInnerRecordDataActivity.class);

        // Sum 0x05+0x07+0xAA+0xAA = 0x160, sent as 60 01.
        assertWritten("ABCD0500 07 AAAA 6001");
        // The count shows the saved count from the live frame.
        assertEquals("/2", text(records, R.id.count_textview));
        // Stored frames for records 1 and 2, with resistances 2.5 and 40.
        send(UT501ELiveTest.irFrame(0x03, 1, 2.5f));
        send(UT501ELiveTest.irFrame(0x03, 2, 40f));
        RecyclerView list = records.findViewById(R.id.record_recyclerview);
        waitUntil("two rows", () -> list.getAdapter().getItemCount() == 2);

        records.onSelectAction(null);
        // start is taken just before the export and passed with the extension to exportedRows.
        long start = System.currentTimeMillis();
        records.onExportAction(null);
        List<String> rows = exportedRows(start, ".xls", 1);
        // 2.5 formats as 2.50MΩ and 40 as 40.0MΩ.
        assertEquals(Arrays.asList("", "Model||UT501E||", "", "Records||||||||||",
                "NO.|Mode|RES|Vset|Vout|PI|DAR|Time-set|RES-COMP|Result|VOLT",
                "1|IR|2.50MΩ|100V|498V|2.10|1.30||||", "2|IR|40.0MΩ|100V|498V|2.10|1.30||||"), rows);
        waitUntil("the share sheet", () -> sharedIntent(records) != null);
        assertEquals(Intent.ACTION_CHOOSER, sharedIntent(records).getAction());

        records.onDeleteAction(null);
        // Sum 0x04+0x09+0xFF = 0x10C, sent as 0C 01.
        assertWritten("ABCD0400 09 FF 0C01");
    }

    @Test
    public void savedCompareReadingExportsItsResistanceUnderRes() throws Exception {
        Main501EActivity main = connect("UT501E", Main501EActivity.class);
        // live, compare mode (2), held: 40 MΩ measured against a set value of 5 MΩ, PASS
        int[] b = UT501ELiveTest.body501(0x05, 54);
        UT501ELiveTest.put(b, 5, 2, 1, 0, 80, 0, 2, 0, 0, 1);
        UT501ELiveTest.put(b, 17, 1);
        UT501ELiveTest.put(b, 19, reverse(floatBits(498.5f)));
        UT501ELiveTest.put(b, 23, reverse(floatBits(40f)));
        // The set value 5 as four bytes low first, exported as 5MΩ.
        UT501ELiveTest.put(b, 31, 5, 0, 0, 0);
        send(UT501ELiveTest.f501(b));
        assertShows(main.getWindow().getDecorView(), R.id.testvalue_textview, "40.0");
        main.onSaveSingleRecordAction(null);
        waitUntil("the saved record", () -> LitePal.findAll(RecordBean2.class).size() == 1);

        // The selection is every saved row ordered by id, eager-loaded through LitePal's find with
        // true so the rows' associated data come along.
        RecordListManager.getInstance().setCurSelectList(new ArrayList<>(LitePal.order("id").find(RecordBean2.class, true)));
        RecordExportActivity export = open(RecordExportActivity.class, new Intent());
        export.findViewById(R.id.record_xls_radio).performClick();
        long start = System.currentTimeMillis();
        export.onshareAction(null);
        List<String> rows = exportedRows(start, ".xls", 1);
        // The title order is NO., Date/Time, Mode, RES, RES-COMP, Result, so cells 2..5 of the
        // next row hold Mode, RES, RES-COMP and Result.
        int titles = rows.indexOf("NO.|Date/Time|Mode|RES|RES-COMP|Result|Vset|Vout");
        String[] cells = rows.get(titles + 1).split("\\|");
        // rows.toString() is the failure message, so a mismatch prints the whole export.
        assertEquals(rows.toString(), Arrays.asList("COMP", "40.0MΩ", "5MΩ", "PASS"), Arrays.asList(cells).subList(2, 6));
    }
}
