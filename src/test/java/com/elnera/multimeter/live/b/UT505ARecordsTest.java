/*
 * Checks that this meter's stored records are fetched one at a time. After a live frame announces
 * two saved records, opening the records screen asks for record 1. The request for record 2 is
 * written only once record 1's frame has arrived. The two records have different modes, so the
 * export writes two files with different columns, which are shared together. Delete then writes
 * the erase command.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut505a.ui.Main505AActivity;
import com.elnera.multimeter.ut505a.ui.UT505AInnerRecordDataActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** UT505A records stored in the meter: read one by one, export to XLS, delete on the meter. */
public class UT505ARecordsTest extends LiveTestBase {

    @Test
    public void readsExportsAndDeletesTheMetersRecords() throws Exception {
        Main505AActivity main = connect("UT505A", Main505AActivity.class);
        // a live frame telling 2 records are saved
        send(UT505ALiveTest.f505(cat(new int[]{0x02, 0, 2, 0xF4, 0x01, 0}, reverse(floatBits(500.5f)),
                new int[]{0x87, 0xD6, 0x12, 0, 0, 0, 0, 0, 0, 2})));
        UT505AInnerRecordDataActivity records = openDeviceRecords(main, UT505AInnerRecordDataActivity.class);

        // The spaces only group the hex for reading and are removed before comparing.
        assertWritten("ABCD050007010 10E00".replace(" ", ""));
        // record 1, mode 3 (insulation): 1000 V range, 4987.0/10 V, 3,500,000 → 3.50 (unit 2)
        send(UT505ALiveTest.f505(cat(new int[]{0x03, 3, 0}, reverse(floatBits(4987.0f)),
                new int[]{0xE0, 0x67, 0x35, 0, 0, 0, 0})));
        assertWritten("ABCD050007020 10F00".replace(" ", ""));
        // record 2, mode 1 (DC volts): 230.4 V
        send(UT505ALiveTest.f505(0x03, 1, 0x00, 0x09, 0, 0, 0, 0));
        // The list view may not exist yet when the wait starts, so its presence is checked before
        // its adapter is used.
        waitUntil("two rows", () -> records.findViewById(R.id.record_recyclerview) != null
                && ((androidx.recyclerview.widget.RecyclerView) records.findViewById(R.id.record_recyclerview)).getAdapter().getItemCount() == 2);

        // The value view shows the first record's 3.5 once the list is filled.
        assertEquals("3.5", text(records, R.id.testvalue_textview));
        records.onSelectAction(null);
        long start = System.currentTimeMillis();
        records.onExportAction(null);
        List<String> rows = exportedRows(start, ".xls", 2);
        assertEquals(Arrays.asList("", "Model||UT505A||", "", "Records||||", "NO.|Mode|RES|Vset|Vout", "1|IR|3.5GΩ|0V|498V",
                "", "Model||UT505A||", "", "Records||", "NO.|Mode|VOLT", "1|VDC|230.4V"), rows);
        // both files go to the share sheet (zipped together)
        waitUntil("the share sheet", () -> sharedIntent(records) != null);
        assertEquals(Intent.ACTION_CHOOSER, sharedIntent(records).getAction());
        records.onDeleteAction(null);
        assertWritten("ABCD050009FFFF0C02");
    }
}
