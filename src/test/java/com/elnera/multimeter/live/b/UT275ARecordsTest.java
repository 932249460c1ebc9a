/*
 * Runs the UT275A records screen against simulated replies: it asks for the count, sends one
 * read-all request, the two stored records arrive, and the test exports them to XLS, checks the
 * whole sheet, sees the share chooser and checks one delete command per record.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut275a.ui.activity.Main275AActivity;
import com.elnera.multimeter.ut275a.ui.activity.UT275aInnerRecordDataActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** UT275A records stored in the meter: count, read all, export to XLS and share, delete each on the meter. */
public class UT275ARecordsTest extends LiveTestBase {

    /** Stored record (0x07): flags, function/range byte, Ω range, other and main text, unit. */
    static int[] record(int func, String other, String main, int unit) {
        // Unlike liveFrame, three fixed bytes come between the command and func and there is no
        // saved-count field.
        return UT275ALiveTest.f275(cat(new int[]{0x07, 0, 0, func, 0, 0, 0, 0, 0}, UT275ALiveTest.ascii(other),
                new int[]{0}, UT275ALiveTest.ascii(main), new int[]{unit}));
    }

    @Test
    public void readsExportsAndDeletesTheMetersRecords() throws Exception {
        Main275AActivity main = connect("UT275A", Main275AActivity.class);
        UT275aInnerRecordDataActivity records = openDeviceRecords(main, UT275aInnerRecordDataActivity.class);

        assertWritten("ABCD040008000C00");
        // Count 2 as the last body byte, shown as "/2".
        send(UT275ALiveTest.f275(0x08, 0, 0, 0, 2)); // 2 records
        assertEquals("/2", text(records, R.id.count_textview));
        // One request covers all records, so both record frames follow without another
        // assertWritten.
        assertWritten("ABCD050007AAAA6001");
        send(record(0x00, "   0.0    ", "  12.34   ", 0));
        // func 0x12 with unit 2 exports as A; the first record, func 0x00 with unit 0, as Ω.
        send(record(0x12, "          ", "  1.250   ", 2));
        RecyclerView list = records.findViewById(R.id.record_recyclerview);
        waitUntil("two rows", () -> list.getAdapter().getItemCount() == 2);

        records.onSelectAction(null);
        long start = System.currentTimeMillis();
        records.onExportAction(null);
        List<String> rows = exportedRows(start, ".xls", 1);
        // The sheet starts with a blank row, the model, another blank and a Records label before
        // the header.
        assertEquals(Arrays.asList("", "Model||UT275A||", "", "Records||", "NO.|MainValue|MainUnit",
                "1|12.34|Ω", "2|1.250|A"), rows);
        waitUntil("the share sheet", () -> sharedIntent(records) != null);
        assertEquals(Intent.ACTION_CHOOSER, sharedIntent(records).getAction());

        records.onDeleteAction(null);
        // Deletes go one record at a time: index 01 then 02, with the byte after the index rising
        // from 0F to 10.
        assertWritten("ABCD05000900010F00");
        // replace drops the space kept only for reading.
        assertWritten("ABCD050009000210 00".replace(" ", ""));
    }
}
