/*
 * Checks UT219PV stored records end to end: a live frame sets the saved count, the records screen
 * requests each record by index, answered by stored frames from frame219, and the two rows are
 * exported to XLS, shared, and cleared on the meter once the delete dialog is confirmed.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut219pv.ui.Main219pvActivity;
import com.elnera.multimeter.ut219pv.ui.UT219pvInnerRecordDataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** UT219PV records stored in the meter: read one by one, export to XLS and share, clear on the meter. */
public class UT219PVRecordsTest extends LiveTestBase {

    /** Live (2) or stored (7) frame: the two display lines as ASCII, the saved count, flags (auto). */
    static int[] frame219(int command, String value1, String unit1, String value2, String unit2, String saved) {
        // Each display line is a '1' byte, value text and unit text; the callers pad values to six
        // chars, units to three and the saved count to three, which keeps every field at a fixed
        // offset.
        int[] body = cat(new int[]{command, 1, '1'}, UT275ALiveTest.ascii(value1), UT275ALiveTest.ascii(unit1),
                new int[]{'1'}, UT275ALiveTest.ascii(value2), UT275ALiveTest.ascii(unit2), UT275ALiveTest.ascii(saved),
                new int[]{0, 0, 0, '4', 0x08, 0, 0});
        return frame(false, 2, 2, body);
    }

    @Test
    public void readsExportsAndClearsTheMetersRecords() throws Exception {
        Main219pvActivity main = connect("UT219PV", Main219pvActivity.class);
        // Saved "  2" tells the app the meter holds two records.
        send(frame219(0x02, " 230.1", "V  ", "  50.0", "Hz ", "  2"));
        UT219pvInnerRecordDataActivity records = openDeviceRecords(main, UT219pvInnerRecordDataActivity.class);

        // Request for record 1; the request for record 2 differs only in the index byte and the
        // last byte, 01 85 against 02 86.
        assertWritten("ABCD00050700010185");
        send(frame219(0x07, " 229.8", "V  ", "  49.9", "Hz ", "  1"));
        assertWritten("ABCD00050700020186");
        send(frame219(0x07, "  12.5", "A  ", "  50.0", "Hz ", "  2"));
        RecyclerView list = records.findViewById(R.id.record_recyclerview);
        waitUntil("two rows", () -> list.getAdapter().getItemCount() == 2);

        records.onSelectAction(null);
        long start = System.currentTimeMillis();
        records.onExportAction(null);
        List<String> rows = exportedRows(start, ".xls", 1);
        // Four rows precede the column header, so the data rows start at index 5.
        assertEquals("NO.|Mode|MainRange|MainValue|MainUnit|Aux1Range|Aux1Value|Aux1Unit", rows.get(4));
        assertEquals("1|DCA|999.9A|229.8|V|||", rows.get(5));
        assertEquals("2|DCA|999.9A|12.5|A|||", rows.get(6));
        waitUntil("the share sheet", () -> sharedIntent(records) != null);
        assertEquals(Intent.ACTION_CHOOSER, sharedIntent(records).getAction());

        records.onDeleteAction(null);
        // onDeleteAction only opens a confirmation dialog; the clear command is written once its
        // ok_btn is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertWritten("ABCD0004095A01DF");
    }
}
