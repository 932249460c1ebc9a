/*
 * Checks that one meter's stored records are read. A live frame with a saved count of 2 comes
 * first, so the records screen shows "/2" when it opens. Opening it writes the read command, and
 * each stored frame (command 0x03, last argument 1 then 2) adds one row. With both rows loaded,
 * select and export must write one XLS file whose rows carry each record's resistance, and the
 * share sheet must open.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut503pv.Main503pvActivity;
import com.elnera.multimeter.ut503pv.UT503pvInnerRecordDataActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** UT503PV records stored in the meter: read all, export the selected to XLS and share. */
public class UT503PVRecordsTest extends LiveTestBase {

    @Test
    public void readsAndExportsTheMetersRecords() throws Exception {
        Main503pvActivity main = connect("UT503PV", Main503pvActivity.class);
        send(UT503PVLiveTest.irFrame(0x02, 35.2f, 2));
        UT503pvInnerRecordDataActivity records = openDeviceRecords(main, UT503pvInnerRecordDataActivity.class);

        assertWritten("ABCD0005 07 AAAA 0160");
        assertEquals("/2", text(records, R.id.count_textview));
        send(UT503PVLiveTest.irFrame(0x03, 35.2f, 1));
        send(UT503PVLiveTest.irFrame(0x03, 120f, 2));
        RecyclerView list = records.findViewById(R.id.record_recyclerview);
        waitUntil("two rows", () -> list.getAdapter().getItemCount() == 2);
        // The loaded counter has to match the two rows before selecting, so that the export covers
        // both of them.
        assertEquals("2", text(records, R.id.loaded_textview));

        records.onSelectAction(null);
        long start = System.currentTimeMillis();
        records.onExportAction(null);
        List<String> rows = exportedRows(start, ".xls", 1);
        assertEquals(Arrays.asList("", "Model||UT503PV||", "", "Records||||||||||",
                "NO.|Mode|RES|Vset|Vout|VExt|Time|Time-set|RES-COMP|Result|VOLT",
                "1|IR|35.2MΩ|250V|248V|3.0V|00:12||||", "2|IR|120.0MΩ|250V|248V|3.0V|00:12||||"), rows);
        waitUntil("the share sheet", () -> sharedIntent(records) != null);
        assertEquals(Intent.ACTION_CHOOSER, sharedIntent(records).getAction());
    }
}
