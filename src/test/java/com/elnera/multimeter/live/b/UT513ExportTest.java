/*
 * Checks the export popup of one meter, which reads the meter's records itself instead of opening
 * a records screen. A live frame announces the saved count, the popup's share button writes the
 * read-all command, and each stored frame built by record fills one CSV file. The second test
 * checks that once a read has been delivered, a later record is not delivered again together with
 * the earlier ones.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut513.manager.UT513Manager;
import com.elnera.multimeter.ut513.ui.Main513Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** UT513C records stored in the meter: the export popup reads them all, writes CSV files and shares them. */
public class UT513ExportTest extends LiveTestBase {

    /** Stored IR record (3, function 0): leakage, set voltage, out voltage, resistance and unit, DAR, PI, time. */
    static int[] record(float ohm, int unit) {
        // Only the resistance float and its unit byte vary; every other field is fixed, so the two
        // rows differ only in RES.
        return UT513LiveTest.f513(cat(new int[]{0x03, 0x00}, floatBits(1.5f), new int[]{0, 0x01, 0xF4, 0x01, 0xF2},
                floatBits(ohm), new int[]{unit, 0}, floatBits(1.2f), floatBits(2.4f), new int[]{0, 1, 5}));
    }

    @Test
    public void exportPopupReadsAndSharesTheMetersRecords() throws Exception {
        Main513Activity main = connect("UT513C", Main513Activity.class);
        // a live IR frame telling 2 records are saved
        send(UT513LiveTest.f513(cat(new int[]{0x02, 0x00}, floatBits(1.5f), new int[]{0, 0x01, 0xF4, 0x01, 0xF2},
                floatBits(12.5f), new int[]{2, 0, 2, 0, 0}, floatBits(0), floatBits(0), new int[]{0, 0, 0})));
        // No screen class is passed because the records open in a popup dialog, which is taken
        // next as the latest dialog.
        openDeviceRecords(main, null);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.share_btn).performClick();
        assertWritten("ABCD0005 07 AAAA 015B");

        long start = System.currentTimeMillis();
        send(record(12.5f, 1));
        send(record(830f, 0));
        List<String> rows = exportedRows(start, ".csv", 2); // CSV is the popup's default
        assertEquals("NO.,Mode,RES,LC,Vset,Vout,DAR,PI,Time", rows.get(4));
        // Each file has six rows, so row 5 is the first file's record and row 11 the second's.
        // Both are numbered 1 because each file holds a single record.
        assertEquals("1,IR,12.5GΩ,1.50nA,500V,498V,1.20,2.40,01:05", rows.get(5));
        assertEquals("1,IR,830MΩ,1.50nA,500V,498V,1.20,2.40,01:05", rows.get(11));
        waitUntil("the share sheet", () -> sharedIntent(main) != null);
        assertEquals(Intent.ACTION_CHOOSER, sharedIntent(main).getAction());
    }

    @Test
    public void aRecordAfterTheReadIsNotDeliveredWithTheOldOnes() {
        connect("UT513C", Main513Activity.class);
        // a live IR frame telling 1 record is saved
        send(UT513LiveTest.f513(cat(new int[]{0x02, 0x00}, floatBits(1.5f), new int[]{0, 0x01, 0xF4, 0x01, 0xF2},
                floatBits(12.5f), new int[]{2, 0, 1, 0, 0}, floatBits(0), floatBits(0), new int[]{0, 0, 0})));
        // The manager is driven directly here, without the popup.
        UT513Manager.getInstance().readAllRecordDataCMD();
        assertWritten("ABCD0005 07 AAAA 015B");
        send(record(12.5f, 1));
        waitUntil("the records read", () -> event(34) != null);

        // Clearing under the events lock drops the first delivery, so the wait below can only see
        // a delivery made after the extra record.
        synchronized (events) {
            events.clear();
        }
        // one more record comes after the read has completed
        send(record(830f, 0));
        waitUntil("the next delivery", () -> event(34) != null);
        Object list = event(34).getObj();
        assertTrue("old records delivered again: " + list, list == null || ((List<?>) list).size() <= 1);
    }
}
