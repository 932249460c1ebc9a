/*
 * Runs one meter's stored-records flow over the simulated link. A live frame first tells the app
 * how many records the meter holds. Opening the records screen then writes the read command, and
 * two stored-record frames fill the list. Select, export, share and delete are checked against the
 * exported rows and the bytes written. Each step depends on the one before: the list must hold
 * both rows before selecting, and the export's start time is handed to exportedRows along with the
 * expected extension and file count.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut501e.UT501eInnerRecordDataActivity;
import com.elnera.multimeter.ut501e.ui.Main501EActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** UT501E records stored in the meter: read all, export to XLS and share, delete on the meter. */
public class UT501ERecordsTest extends LiveTestBase {

    @Test
    public void readsExportsAndDeletesTheMetersRecords() throws Exception {
        Main501EActivity main = connect("UT501E", Main501EActivity.class);
        send(UT501ELiveTest.irFrame(0x05, 2, 2.5f));
        UT501eInnerRecordDataActivity records = openDeviceRecords(main, UT501eInnerRecordDataActivity.class);

        assertWritten("ABCD0500 07 AAAA 6001");
        assertEquals("/2", text(records, R.id.count_textview));
        send(UT501ELiveTest.irFrame(0x03, 1, 2.5f));
        send(UT501ELiveTest.irFrame(0x03, 2, 40f));
        RecyclerView list = records.findViewById(R.id.record_recyclerview);
        waitUntil("two rows", () -> list.getAdapter().getItemCount() == 2);

        records.onSelectAction(null);
        // Taken just before the export, so exportedRows gets a moment that comes before the file
        // it has to find.
        long start = System.currentTimeMillis();
        records.onExportAction(null);
        List<String> rows = exportedRows(start, ".xls", 1);
        assertEquals(Arrays.asList("", "Model||UT501E||", "", "Records||||||||||",
                "NO.|Mode|RES|Vset|Vout|PI|DAR|Time-set|RES-COMP|Result|VOLT",
                "1|IR|2.50MΩ|100V|498V|2.10|1.30||||", "2|IR|40.0MΩ|100V|498V|2.10|1.30||||"), rows);
        waitUntil("the share sheet", () -> sharedIntent(records) != null);
        assertEquals(Intent.ACTION_CHOOSER, sharedIntent(records).getAction());

        records.onDeleteAction(null);
        assertWritten("ABCD0400 09 FF 0C01");
    }
}
