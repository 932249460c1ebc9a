/*
 * Drives the app against older meters reached through a UT-D07B adapter that NearbyMeters
 * advertises. It pushes frames with send, then checks what each screen shows and which command
 * bytes reach the meter through assertWritten. Every test first goes through connectAdapter, which
 * opens the device list, taps the adapter row and a meter-type item, then opens MainViewActivity
 * from the intent the list started. f171 builds framed UT171/UT181 packets, and reading builds the
 * fixed 19-byte older-family reading. series and point build the UT181A recorded-series payloads.
 * pause and idle let key lockouts and delayed UI work run before the next check.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.manager.RecordListManager;
import com.elnera.multimeter.ui.innerdata.InnerData171Activity;
import com.elnera.multimeter.ui.innerdata.InnerDataActivity;
import com.elnera.multimeter.ui.main.LianxuMainViewActivity;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.main.MainViewActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.recordhistory.RecordExportActivity;
import com.elnera.multimeter.ui.shaixuanshezhi.ShaixuanshezhiActivity;
import com.elnera.multimeter.view.chart.LineChartInnerData;
import com.inuker.bluetooth.library.NearbyMeters;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

/** The older meters behind a UT-D07 adapter: MainViewActivity's reading and keys, the memory screens. */
public class OlderMetersTest extends LiveTestBase {

    /** UT171/UT181 frames: AB CD, little-endian length, command and payload, little-endian sum. */
    static int[] f171(int... body) {
        // The written commands asserted below follow this layout: ABCD 0300 07 0A00 has length 3
        // (the command plus two sum bytes) and sum 0x03+0x00+0x07 = 0x0A. The sum therefore covers
        // the length bytes and the payload but not AB CD.
        return frame(true, 2, 2, body);
    }

    static int[] ascii(String s) {
        return UT275ALiveTest.ascii(s);
    }

    /** Taps the adapter, picks the meter type (menu_item1..3) and opens MainViewActivity. */
    MainViewActivity connectAdapter(int typeItem) {
        NearbyMeters.addMeter("UT-D07B", MAC);
        MainListActivity list = open(MainListActivity.class, null);
        // findText returns the view holding the label, so the loop climbs through parents until it
        // reaches the clickable row; clicking the bare label would not select the adapter.
        View item = findText(list.getWindow().getDecorView(), "UT-D07B");
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // typeItem picks the meter family: in these tests menu_item1 leads to the UT161D reading,
        // menu_item2 to the UT171C and menu_item3 to the UT181A.
        list.findViewById(typeItem).performClick();
        // Lets posted work run so the list has started MainViewActivity before its intent is read.
        idle(100);
        return open(MainViewActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void ut171cReadingKeysAndMemory() {
        MainViewActivity main = connectAdapter(R.id.menu_item2);
        // Written on opening: length 3, sum 0x03+0x16 = 0x19, low byte first.
        assertWritten("ABCD0300161900"); // asks the meter for its model
        // The model reply comes before any live frame, in the order the meter would answer the
        // request just checked.
        send(f171(cat(new int[]{0x72, 0x16}, ascii("UT171C     "), ascii("1234"))));
        // live: auto range, function 1, range 1, 12.345 (3 decimals), VDC
        send(f171(cat(new int[]{0x02, 0x00, 0x01, 0x01, 0x01}, reverse(floatBits(12.345f)), new int[]{0x30, 0})));
        View reading = main.findViewById(R.id.datashow_comm171);
        assertShows(reading, R.id.value_textview, "12.345");
        assertEquals("V", text(reading, R.id.unitvalue_textview_new));

        // the limit filter compares the reading: 12.345 is outside -5..5
        main.shaixuanEditAction(null);
        // Robolectric does not carry a result back between activities, so the result intent the
        // limits screen set is handed to main by hand below, with result code 200.
        Intent ask = shadowOf(main).getNextStartedActivity();
        ShaixuanshezhiActivity limits = open(ShaixuanshezhiActivity.class, ask);
        ((EditText) limits.findViewById(R.id.xiaxian_value_text)).setText("-5");
        ((EditText) limits.findViewById(R.id.shangxian_value_text)).setText("5");
        limits.onCeliangOKAction(null);
        shadowOf(main).receiveResult(ask, 200, shadowOf(limits).getResultIntent());
        // 12.345 lies above the upper limit 5, so the fail label must appear; waitUntil polls
        // because the verdict follows the handled result.
        waitUntil("FAIL", () -> findText(main.getWindow().getDecorView(), main.getString(R.string.shaixuan_fail)) != null);

        // Opens the key panel; idle lets it lay out before buttons inside it are clicked.
        main.findViewById(R.id.anjian).performClick();
        idle(100);
        main.findViewById(R.id.anjian_171_layout).findViewById(R.id.btn1).performClick(); // HOLD
        // HOLD: length 3, sum 0x03+0x07 = 0x0A.
        assertWritten("ABCD0300070A00");
        // RANGE (keys unlock 600 ms after a press) opens the range overlay; picking range 2 sends it
        pause(700);
        // The 700 ms pause outlasts the 600 ms key lockout, and idle then runs what the lockout
        // posted.
        idle(700);
        main.findViewById(R.id.anjian_171_layout).findViewById(R.id.btn5).performClick();
        idle(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.range_select_layout).getVisibility());
        main.findViewById(R.id.rang_btn2).performClick();
        // Length 4 covers the command, the range byte and two sum bytes; sum 0x04+0x02+0x02 =
        // 0x08.
        assertWritten("ABCD04000202 0800");
        assertEquals(View.GONE, main.findViewById(R.id.range_select_layout).getVisibility());
        // REL with a typed value: 3 goes to the meter as a little-endian float
        pause(700);
        idle(700);
        main.findViewById(R.id.anjian_171_layout).findViewById(R.id.btn6).performClick();
        // The dialog btn6 opened is the latest one, which takes the typed REL value.
        Dialog rel = ShadowDialog.getLatestDialog();
        ((EditText) rel.findViewById(R.id.dialog_msg)).setText("3");
        rel.findViewById(R.id.ok_btn).performClick();
        // 3.0f is 0x40400000, sent as 00 00 40 40; sum 0x07+0x04+0x40+0x40 = 0x8B.
        assertWritten("ABCD0700 04 00004040 8B00");
        // pulse output 100 Hz, 50 %: a tap on its frequency-up key sends 100.1 Hz with the duty
        send(f171(cat(new int[]{0x02, 0x00, 0x01, 0x1D, 0x01}, reverse(floatBits(100f)), reverse(floatBits(50f)),
                reverse(floatBits(5f)), new int[]{0x02, 0, 0})));
        // The frame above puts the meter in pulse output at 100 Hz and 50 % duty, each float
        // reversed into little-endian order.
        View up = main.findViewById(R.id.anjian_171_layout).findViewById(R.id.out_btn2);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // ACTION_UP 50 ms after ACTION_DOWN makes a quick tap rather than a held press.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // 100.1f is 0x42C83333, sent as 33 33 C8 42, and 50f as 00 00 48 42. Length 0x0B is the
        // command, eight float bytes and two sum bytes. The sum is
        // 0x0B+0x14+0x33+0x33+0xC8+0x42+0x48+0x42 = 0x219, sent as 19 02.
        assertWritten("ABCD0B00 14 3333C842 00004842 1902");

        // Menu → built-in data: count, then each record in turn
        MenuActivity menu = open(MenuActivity.class, new Intent().putExtra("requestActivity", MainViewActivity.class.getName()));
        // MenuActivity opened with requestActivity naming MainViewActivity starts
        // InnerData171Activity from its built-in data action here.
        menu.onInnerDataAction(null);
        InnerData171Activity memory = open(InnerData171Activity.class, shadowOf(menu).getNextStartedActivity());
        assertWritten("ABCD0300111400");
        // The count reply gives 2 as two bytes, low first.
        send(f171(0x72, 0x11, 2, 0));
        // Sum 0x05+0x0E+0x01 = 0x14; each record reply triggers the request for the next index.
        assertWritten("ABCD0500 0E 0100 1400"); // record 1 (its index two bytes, low first), then record 2
        send(f171(cat(new int[]{0x03, 0x18, 0x18, 0x2E, 0x28, 0x00, 0x01, 0x01, 0x01}, reverse(floatBits(4.5f)), new int[]{0x10, 1})));
        // Asked only after record 1 arrived: sum 0x05+0x0E+0x02 = 0x15.
        assertWritten("ABCD0500 0E 0200 1500");
        send(f171(cat(new int[]{0x03, 0x18, 0x18, 0x2E, 0x28, 0x00, 0x01, 0x01, 0x01}, reverse(floatBits(230.1f)), new int[]{0x10, 1})));
        RecyclerView rows = memory.findViewById(R.id.setting_view_recylerview);
        // Waits because the rows are added after the replies are handled.
        waitUntil("two records", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("4.5", text(rows.getChildAt(0), R.id.value_textview));
        assertEquals("V", text(rows.getChildAt(0), R.id.unitvalue_textview_new));
        memory.findViewById(R.id.selectall_textview).performClick();
        memory.onDeleteAction(null);
        // Sum 0x05+0x0F+0x01 = 0x15, and 0x16 for record 2.
        assertWritten("ABCD0500 0F 0100 1500"); // delete record 1 on the meter, then record 2
        assertWritten("ABCD0500 0F 0200 1600");
        // The list empties only after the delete requests have gone out.
        waitUntil("the list emptied", () -> rows.getAdapter().getItemCount() == 0);
    }

    /** Older-family reading: 19 bytes, AB CD 10, function, range digit, 7 ASCII, flags, sum of 0-16 high byte first. */
    static int[] reading(int function, char range, String value, int status, int mode) {
        // 3 header, function, range, 7 value, status and mode bytes and five zeros make 19; slots
        // 17 and 18 start as zeros and are then replaced by the sum.
        int[] f = cat(new int[]{0xAB, 0xCD, 0x10, function, range}, ascii(value), new int[]{status, mode, 0, 0, 0, 0, 0});
        int sum = 0;
        // Sums indices 0..16: header, function, range, value, status, mode and three reserved
        // zeros.
        for (int i = 0; i < 17; i++) {
            sum += f[i];
        }
        // For reading(2, '1', "  12.34", 0, 0x08) the sum is 171+205+16+2+49+312+0+8 = 763 =
        // 0x2FB, giving 0x02 then 0xFB.
        f[17] = sum >> 8;
        f[18] = sum & 0xff;
        return f;
    }

    @Test
    public void ut161dReadingAndHoldKey() {
        MainViewActivity main = connectAdapter(R.id.menu_item1);
        send(reading(2, '1', "  12.34", 0, 0x08)); // DCV, 60.00 V range, auto
        View reading = main.findViewById(R.id.celiangshuju_show1_view);
        assertShows(reading, R.id.testvalue_textview, "12.34");
        assertEquals("V", text(reading, R.id.testunit_textview));
        main.findViewById(R.id.anjian).performClick();
        idle(100);
        main.findViewById(R.id.anjian_layout).findViewById(R.id.hold_layout).performClick();
        // On this family HOLD is a six-byte frame without the little-endian length used by the
        // UT171/UT181 framing.
        assertWritten("ABCD034A01C5"); // HOLD, BleManager.sendCmd's frame
    }

    @Test
    public void ut181aReadingHoldKeyAndMemory() {
        MainViewActivity main = connectAdapter(R.id.menu_item3);
        // Sum 0x03+0x11 = 0x14.
        assertWritten("ABCD0300111400"); // asks the meter for its model
        send(f171(cat(new int[]{0x72, 0x11}, ascii("UT181A     "), ascii("5678"))));
        // live: auto range, measure code 0x1111 (VAC), range 2, 23.5 (1 decimal), unit text
        send(f171(cat(new int[]{0x02, 0x00, 0x01, 0x11, 0x11, 0x02}, reverse(floatBits(23.5f)), new int[]{0x10},
                ascii("VAC     "))));
        View reading = main.findViewById(R.id.datashow_comm);
        assertShows(reading, R.id.value_textview, "23.5");
        assertEquals("VAC", text(reading, R.id.mainunit_textview));
        // The auto-range flag in the frame shows as AUTO.
        assertEquals("AUTO", text(reading, R.id.manual_textview));
        // MAX/MIN mode with its three aux values: DataViewMaxMin shows present, maximum, average, minimum
        send(f171(cat(new int[]{0x02, 0x27, 0x01, 0x11, 0x11, 0x02}, reverse(floatBits(23.5f)), new int[]{0x10},
                reverse(floatBits(24.1f)), new int[]{0x10, 65, 0, 0, 0}, reverse(floatBits(23.8f)), new int[]{0x10, 65, 0, 0, 0},
                reverse(floatBits(23.2f)), new int[]{0x10, 3, 0, 0, 0}, ascii("VAC     "))));
        // The MAX/MIN frame carries three extra floats, each followed by a decimals byte and four
        // more bytes, before the unit text. They land in value_textview1..3 while the present
        // reading stays in value_textview.
        View maxMin = main.findViewById(R.id.datashow_maxmin);
        assertShows(maxMin, R.id.value_textview1, "24.1");
        assertEquals("23.8", text(maxMin, R.id.value_textview2));
        assertEquals("23.2", text(maxMin, R.id.value_textview3));
        assertEquals("23.5", text(maxMin, R.id.value_textview));

        main.findViewById(R.id.anjian).performClick();
        idle(100);
        main.findViewById(R.id.anjian_181_layout).findViewById(R.id.hold_btn).performClick();
        // Sum 0x03+0x12 = 0x15.
        assertWritten("ABCD0300121500"); // HOLD
        // the REL item (keys unlock 600 ms after a press): measure code 0x1112, low byte first
        pause(700);
        idle(700);
        main.findViewById(R.id.anjian_181_layout).findViewById(R.id.select_item_img2).performClick();
        // Measure code 0x1112 sent as 12 11; sum 0x05+0x01+0x12+0x11 = 0x29.
        assertWritten("ABCD0500 01 1211 2900");

        MenuActivity menu = open(MenuActivity.class, new Intent().putExtra("requestActivity", MainViewActivity.class.getName()));
        menu.onInnerDataAction(null);
        InnerDataActivity memory = open(InnerDataActivity.class, shadowOf(menu).getNextStartedActivity());
        // Sum 0x03+0x08 = 0x0B.
        assertWritten("ABCD0300080B00"); // record count
        send(f171(0x72, 0x08, 2, 0));
        // Sum 0x05+0x07+0x01 = 0x0D; record 2 is asked after record 1 arrives.
        assertWritten("ABCD0500 07 0100 0D00"); // record 1 (its index two bytes, low first), then record 2
        send(f171(cat(new int[]{0x03, 0x18, 0x18, 0x2E, 0x28, 0x00, 0x01, 0x11, 0x11, 0x02}, reverse(floatBits(12.5f)),
                new int[]{0x10}, ascii("VAC     "))));
        assertWritten("ABCD0500 07 0200 0E00");
        send(f171(cat(new int[]{0x03, 0x18, 0x18, 0x2E, 0x28, 0x00, 0x01, 0x11, 0x11, 0x02}, reverse(floatBits(230.1f)),
                new int[]{0x10}, ascii("VAC     "))));
        RecyclerView rows = memory.findViewById(R.id.setting_view_recylerview);
        // Waits on laid-out children rather than the adapter count, since getChildAt is read next.
        waitUntil("two rows", () -> rows.getChildCount() == 2);
        assertEquals("12.5", text(rows.getChildAt(0), R.id.value_textview));
        assertEquals("VAC", text(rows.getChildAt(0), R.id.mainunit_textview));
        assertEquals("230.1", text(rows.getChildAt(1), R.id.value_textview));
        // Upload hands the selected record to the export screen
        rows.getChildAt(1).performClick();
        findText(memory.getWindow().getDecorView(), "Upload").performClick();
        assertEquals(RecordExportActivity.class.getName(), shadowOf(memory).getNextStartedActivity().getComponent().getClassName());
        // RecordListManager holds the selection given to the export screen: one record whose first
        // data point is 230.1.
        assertEquals(1, RecordListManager.getInstance().getCurSelectList().size());
        assertEquals("230.1", RecordListManager.getInstance().getCurSelectList().get(0).getData().get(0).getValue());
        memory.findViewById(R.id.selectall_textview).performClick();
        memory.onDeleteAction(null);
        assertWritten("ABCD0500 09 0100 0F00"); // delete record 1 on the meter, then record 2
        assertWritten("ABCD0500 09 0200 1000");
        // Checked at once after the deletes, without waitUntil.
        assertEquals(0, rows.getAdapter().getItemCount());

        // the type switch: the recorded series, its summary and chart, paged left and right
        memory.findViewById(R.id.typechange_textview).performClick();
        // Sum 0x03+0x0E = 0x11.
        assertWritten("ABCD03000E1100"); // series count
        send(f171(0x72, 0x0e, 2, 0));
        // Sum 0x05+0x0C+0x01 = 0x12.
        assertWritten("ABCD0500 0C 0100 1200"); // series 1's description
        send(series("REC1", 3));
        // Points are asked only after the description: sum 0x03+0x0D = 0x10.
        assertWritten("ABCD03000D1000"); // its points
        // The point reply carries a count of 3, then three 9-byte points.
        send(f171(cat(new int[]{0x05, 3}, point(22f), point(23f), point(24f))));
        assertEquals("REC1", text(memory, R.id.info_more_title));
        // The maximum comes from the description's first float, 24.5, not from the points, whose
        // largest is 24.
        assertEquals("24.5", text(memory, R.id.max_valuetext));
        ViewGroup chart = memory.findViewById(R.id.celiangshuju_show_view);
        // A nonzero height shows the chart was laid out before its entries are counted.
        assertTrue(chart.getHeight() > 0 && chart.getChildAt(0).getHeight() > 0);
        // One chart entry per point.
        assertEquals(3, ((LineChartInnerData) chart.getChildAt(0)).getData().getDataSetByIndex(0).getEntryCount());
        findText(memory.getWindow().getDecorView(), ">").performClick();
        // Sum 0x05+0x0C+0x02 = 0x13.
        assertWritten("ABCD0500 0C 0200 1300"); // series 2's description
        send(series("REC2", 2));
        assertEquals("REC2", text(memory, R.id.info_more_title));
        // Page 2 of the 2 series the count reply gave.
        assertEquals("2/2", text(memory, R.id.page_textview));
        findText(memory.getWindow().getDecorView(), "<").performClick();
        idle(100);
        // Paging back shows REC1 with no new frame sent.
        assertEquals("REC1", text(memory, R.id.info_more_title));
        memory.onDeleteAction(null);
        // Deletes the series on show, index 1: sum 0x05+0x0F+0x01 = 0x15.
        assertWritten("ABCD0500 0F 0100 1500"); // delete series 1 on the meter
    }

    @Test
    public void ut181aRelativeValue() {
        MainViewActivity main = connectAdapter(R.id.menu_item3);
        send(f171(cat(new int[]{0x72, 0x11}, ascii("UT181A     "), ascii("5678"))));
        // live in VAC REL (measure code 0x1112), whose REL item takes a typed relative value
        send(f171(cat(new int[]{0x02, 0x00, 0x01, 0x12, 0x11, 0x02}, reverse(floatBits(23.5f)), new int[]{0x10},
                ascii("VAC     "))));
        assertShows(main.findViewById(R.id.datashow_comm), R.id.value_textview, "23.5");
        main.findViewById(R.id.anjian).performClick();
        idle(100);
        // A long click on the REL item opens the typed-value dialog, while a short click sends the
        // measure code.
        main.findViewById(R.id.anjian_181_layout).findViewById(R.id.select_item_img2).performLongClick();
        Dialog rel = ShadowDialog.getLatestDialog();
        ((EditText) rel.findViewById(R.id.dialog_msg)).setText("12.5");
        rel.findViewById(R.id.ok_btn).performClick();
        // 12.5f is 0x41480000, sent as 00 00 48 41; sum 0x07+0x03+0x48+0x41 = 0x93.
        assertWritten("ABCD0700 03 00004841 9300"); // 12.5 as a little-endian float
    }

    @Test
    public void ut181aUploadWithNoRecordedSeries() {
        MainViewActivity main = connectAdapter(R.id.menu_item3);
        send(f171(cat(new int[]{0x72, 0x11}, ascii("UT181A     "), ascii("5678"))));
        send(f171(cat(new int[]{0x02, 0x00, 0x01, 0x11, 0x11, 0x02}, reverse(floatBits(23.5f)), new int[]{0x10},
                ascii("VAC     "))));
        assertShows(main.findViewById(R.id.datashow_comm), R.id.value_textview, "23.5");

        MenuActivity menu = open(MenuActivity.class, new Intent().putExtra("requestActivity", MainViewActivity.class.getName()));
        menu.onInnerDataAction(null);
        InnerDataActivity memory = open(InnerDataActivity.class, shadowOf(menu).getNextStartedActivity());
        // The record count reply is 0.
        send(f171(0x72, 0x08, 0, 0));
        // the meter holds no recorded series: Upload has nothing to hand over
        memory.findViewById(R.id.typechange_textview).performClick();
        assertWritten("ABCD03000E1100");
        // The series count reply is 0.
        send(f171(0x72, 0x0e, 0, 0));
        idle(100);
        findText(memory.getWindow().getDecorView(), "Upload").performClick();
        // A null intent means Upload started no activity.
        assertNull(shadowOf(memory).getNextStartedActivity());
    }

    /** A UT181A series description: name, unit, 1 s interval, duration and samples, max/avg/min, start time. */
    static int[] series(String name, int samples) {
        // The name is padded right to 11 characters and the unit is 8 characters. Then come
        // interval 1, and duration and sample count as four-byte little-endian ints. Last are
        // maximum 24.5, average 23 and minimum 21.5, each with decimals byte 0x10.
        return f171(cat(new int[]{0x04}, ascii(String.format("%-11s", name)), ascii("VAC     "), new int[]{1, 0, samples, 0, 0, 0, samples, 0, 0, 0},
                reverse(floatBits(24.5f)), new int[]{0x10}, reverse(floatBits(23f)), new int[]{0x10}, reverse(floatBits(21.5f)), new int[]{0x10},
                new int[]{0x58, 0x19, 0x0A, 0x00}));
    }

    /** One point of a UT181A series: value, decimals, save time. */
    static int[] point(float value) {
        // Nine bytes per point: four float bytes low first, decimals byte 0x10 and four time
        // bytes.
        return cat(reverse(floatBits(value)), new int[]{0x10, 0x58, 0x18, 0x0A, 0x00});
    }

    @Test
    public void continuousFullScreenView() {
        MainViewActivity main = connectAdapter(R.id.menu_item1);
        send(reading(2, '1', "  12.34", 0, 0x08));
        // In continuous mode a double tap on the reading opens the full screen.
        main.findViewById(R.id.danci_lianxu).performClick(); // continuous mode
        View reading = main.findViewById(R.id.testview_touch);
        // Two down/up pairs at the same event time form the double tap.
        for (int i = 0; i < 2; i++) {
            reading.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            reading.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // The intent is checked and then opened by hand, since Robolectric does not start it.
        assertEquals(LianxuMainViewActivity.class.getName(), next.getComponent().getClassName());
        LianxuMainViewActivity full = open(LianxuMainViewActivity.class, next);
        // The full screen also receives the live readings.
        send(reading(2, '1', "  12.56", 0, 0x08));
        View big = full.findViewById(R.id.unishwoview);
        assertShows(big, R.id.testvalue_textview, "12.56");
        assertEquals("V", text(big, R.id.testunit_textview));

        // Start on the full screen records on the main screen (it first fixes the auto range: RANGE key)
        full.onTakeAction(null);
        idle(100);
        // RANGE key frame, written before recording starts.
        assertWritten("ABCD034601C1");
        // Sends 12.50, 12.51 and 12.52, each followed by pause and idle so the running record
        // picks it up.
        for (int i = 0; i < 3; i++) {
            send(reading(2, '1', "  12.5" + i, 0, 0x08));
            pause(300);
            idle(600);
        }
        full.onLianxuControlStopAction(null);
        idle(500);
        // The series row is written later, so waitUntil polls LitePal; its model is the UT161D
        // that menu_item1 chose.
        waitUntil("the series saved", () -> !LitePal.where("type = ?", "2").find(RecordBean2.class).isEmpty());
        RecordBean2 series = LitePal.where("type = ?", "2").find(RecordBean2.class).get(0);
        assertEquals("UT161D", series.getModel());
        assertTrue(series.getNum() > 0);
    }
}
