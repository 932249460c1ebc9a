/*
 * Drives the harmonic screens of two meter models end to end under Robolectric. Synthetic meter
 * frames built by frame and orders go out through NearbyMeters, a reading is saved, and the saved
 * record's first row is tapped to open the harmonic detail screen. connect picks the meter from
 * the list screen, saveAndTapRow runs the save-and-open steps both models share, and row reads one
 * order's value from the detail grid. Each model is checked twice: once with default settings, and
 * once after odd-orders-only and a show count of zero are stored in SpUtils before any screen is
 * built.
 */
package com.elnera.multimeter.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ut219p.ui.Main219PActivity;
import com.elnera.multimeter.ut219p.ui.record.HarmInfoActivity;
import com.elnera.multimeter.ut219p.ui.record.UT219RecordInfoActivityV2;
import com.elnera.multimeter.ut251c.ui.Main251CActivity;
import com.elnera.multimeter.ut251c.ui.UT215CHarmInfoActivity;
import com.elnera.multimeter.ut251c.ui.UT251cRecordInfoActivity;
import com.elnera.multimeter.utils.SpUtils;
import com.inuker.bluetooth.library.NearbyMeters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A harmonic reading saved on the live screen, its row tapped in the record view. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class HarmonicDetailTest extends RecordsTestBase {

    /** UT219P/UT251C+ frame: AB CD, BE body length, body (head bytes in hex, then LE floats), LE sum after AB CD. */
    static byte[] frame(String head, float... values) {
        // The buffer size is six fixed bytes (AB CD, two length bytes, two checksum bytes), plus
        // one byte per hex pair and four per float; for head "050300" with 33 floats that is 6 + 3
        // + 132 = 141.
        ByteBuffer b = ByteBuffer.allocate(6 + head.length() / 2 + 4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        // The length is written as a zero high byte and a single low byte, so it holds only while
        // head bytes plus float bytes stay under 256; the 135-byte body above fits.
        b.put((byte) 0xAB).put((byte) 0xCD).put((byte) 0).put((byte) (head.length() / 2 + 4 * values.length));
        for (int i = 0; i < head.length(); i += 2) {
            // Each two-character hex pair becomes one byte, so head must have an even length.
            b.put((byte) Integer.parseInt(head.substring(i, i + 2), 16));
        }
        for (float v : values) {
            // putFloat uses the little-endian order set on the buffer at allocation.
            b.putFloat(v);
        }
        int sum = 0;
        // The sum starts after AB CD, so it covers the length bytes and the body, with each byte
        // read unsigned.
        for (int i = 2; i < b.position(); i++) {
            sum += b.get(i) & 0xff;
        }
        // The sum is cut to its low 16 bits and written little-endian into the last two bytes,
        // which fills the buffer exactly.
        return b.putShort((short) sum).array();
    }

    /** The head (value, frequency, maybe THD-F and THD-R), then orders 1 to count: the first, then n * step. */
    static float[] orders(int count, float first, float step, float... head) {
        // The result holds the head, then count order slots, with order n at index head.length + n
        // - 1.
        float[] v = new float[head.length + count];
        System.arraycopy(head, 0, v, 0, head.length);
        v[head.length] = first;
        for (int n = 2; n <= count; n++) {
            // Orders from 2 up are n * step, not first plus a multiple; with head (230, 50), first
            // 230 and step 1.5, order 3 lands at index 4 as 4.5, the "4.5V" the first test
            // expects.
            v[head.length + n - 1] = n * step;
        }
        return v;
    }

    <T extends Activity> T connect(String pairName, Class<T> screen) {
        // The pair name registered here must match the text the list shows, since the next steps
        // find the meter by that text.
        NearbyMeters.addMeter(pairName, "AA:BB:CC:DD:EE:08");
        MainListActivity list = open(MainListActivity.class, null);
        View meter = findText(list.getWindow().getDecorView(), pairName);
        // The name is a text view inside the row; climbing the parents stops at its first
        // clickable ancestor, which receives the click.
        while (!meter.isClickable()) {
            meter = (View) meter.getParent();
        }
        meter.performClick();
        idle(100);
        // The list screen only records the started intent; opening it here is what creates the
        // live activity under test.
        return open(screen, shadowOf(list).getNextStartedActivity());
    }

    /** Saves on the live screen, opens the thumbnail's record, taps its first row; returns the detail screen's intent. */
    <T extends Activity> Intent saveAndTapRow(Activity main, Runnable save, Runnable openThumbnail, Class<T> viewerType, int table) {
        // The count is taken before saving, so the wait below is met only by a new record.
        int before = recordCount();
        save.run();
        // The wait also needs the screenshot view to be enabled, since the thumbnail is opened
        // right after.
        waitUntil("harmonic record saved", () -> recordCount() > before
                && main.findViewById(R.id.screenshot_imgview).isEnabled());
        openThumbnail.run();
        T viewer = open(viewerType, shadowOf(main).getNextStartedActivity());
        RecyclerView rows = viewer.findViewById(table);
        waitUntil("a harmonic row", () -> rows.getChildCount() > 0);
        // Only the first laid-out row is tapped; its click must start the detail activity, which
        // is checked for non-null before returning.
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(viewer).getNextStartedActivity();
        assertNotNull(detail);
        return detail;
    }

    static String row(Activity detail, int order) {
        // Only the grid's laid-out children are walked, so an order outside them yields null
        // rather than a value.
        RecyclerView grid = detail.findViewById(R.id.chart_item);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            // Labels are matched as "n:" after trimming, for example "3:" for order 3; value1 in
            // the same item holds that order's reading.
            if (((TextView) item.findViewById(R.id.value)).getText().toString().trim().equals(order + ":")) {
                return ((TextView) item.findViewById(R.id.value1)).getText().toString();
            }
        }
        return null;
    }

    /** Connects a UT219P, saves a voltage-harmonic reading and opens its first row's detail. */
    private HarmInfoActivity ut219pHarmonicDetail() {
        Main219PActivity main = connect("UT219P", Main219PActivity.class);
        // The menu action starts the menu screen, which is opened here from the intent it
        // recorded.
        main.onMenuClickAction(null);
        MenuActivity menu = open(MenuActivity.class, shadowOf(main).getNextStartedActivity());
        menu.onHarmonicAction(null);
        // Main219PActivity is singleTask: the harmonic intent reaches it again
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(menu).getNextStartedActivity()));
        // voltage channel, as the view requests it: type 3 gives each order's volts, type 5 THD-F/R and
        // each order's percent; the save needs both
        for (int i = 0; i < 3; i++) {
            // Type 3 frame: head 230 V and 50 Hz, then 31 orders, with order 1 at 230 V and order
            // n at 1.5n V.
            NearbyMeters.send(frame("050300", orders(31, 230f, 1.5f, 230f, 50f)));
            // Type 5 frame: the head adds THD-F 3.5 and THD-R 3.4, then 31 percents, with order 1
            // at 100 and order n at 0.5n.
            NearbyMeters.send(frame("050500", orders(31, 100f, 0.5f, 230f, 50f, 3.5f, 3.4f)));
            // Three rounds, each with a real sleep and a looper idle, give the background reader
            // and the UI thread time to take both frame types.
            sleep(300);
            idle(300);
        }
        // The THD-F label reading "3.5%" shows the type 5 frame has been applied, and the save
        // needs it.
        waitUntil("harmonic view", () -> "3.5%".equals(((TextView) main.findViewById(R.id.thdf_textview)).getText().toString()));
        Intent intent = saveAndTapRow(main, () -> main.onSaveSingleRecordAction(null),
                () -> main.onRecordShotAction(null), UT219RecordInfoActivityV2.class, R.id.table_recyclerview);
        return open(HarmInfoActivity.class, intent);
    }

    @Test
    public void ut219pHarmonicRowOpensItsDetail() {
        HarmInfoActivity detail = ut219pHarmonicDetail();
        // The detail prints THD-F and THD-R from the head values of the percent frame.
        assertEquals("THD-F: 3.5%", ((TextView) detail.findViewById(R.id.thd_textview)).getText().toString());
        assertEquals("THD-R: 3.4%", ((TextView) detail.findViewById(R.id.thr_textview)).getText().toString());
        // Order 1 is the first value, 230, and order 3 is 3 * 1.5 = 4.5; both are shown with one
        // decimal and a V.
        assertEquals("230.0V", row(detail, 1));
        assertEquals("4.5V", row(detail, 3));
    }

    @Test
    public void ut219pOddHarmonicsWithACountOfZeroOpenTheirDetail() {
        // harmonic settings: odd orders only, show count 0
        SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISODD", true);
        // These settings are stored before connecting, so the screens read them when they are
        // built.
        SpUtils.getInstance().setIntValueToSP("SP_KEY_SHOWCOUNT", 0);
        HarmInfoActivity detail = ut219pHarmonicDetail();
        // Orders 1 and 3 are odd, so they must still appear under these settings.
        assertEquals("230.0V", row(detail, 1));
        assertEquals("4.5V", row(detail, 3));
    }

    /** Connects a UT251C+, saves a current-harmonic reading and opens its first row's detail. */
    private UT215CHarmInfoActivity ut251cHarmonicDetail() {
        Main251CActivity main = connect("UT251C+", Main251CActivity.class);
        // wave status on (harmonic mode), then function 4 (each order's amps) and 6 (THD-F/R, each order's percent)
        StringBuilder head = new StringBuilder("050000000100000112000100000000");
        // Each character of the text is appended as its two-digit hex code, so the text travels as
        // raw bytes after the fixed head.
        for (char c : "   50.0  123.4".toCharArray()) {
            head.append(String.format("%02X", (int) c));
        }
        // The mode frame carries no floats; its body is 15 fixed bytes plus 14 text bytes, 29 in
        // all.
        byte[] mode = frame(head.toString());
        for (int i = 0; i < 3; i++) {
            NearbyMeters.send(mode);
            // Function 4: head 0.0125 A and 50 Hz, then order 1 at 0.125 A and order n at n *
            // 0.0078125 A.
            NearbyMeters.send(frame("050411", orders(20, 0.125f, 0.0078125f, 0.0125f, 50f)));
            // Function 6: THD-F 4.5 and THD-R 4.4 after the same two head values, then percents of
            // 100 for order 1 and 0.5n for the rest.
            NearbyMeters.send(frame("050611", orders(20, 100f, 0.5f, 0.0125f, 50f, 4.5f, 4.4f)));
            sleep(300);
            idle(300);
        }
        // "50Hz" appearing anywhere on the screen shows that the harmonic view has taken a frame.
        waitUntil("harmonic view", () -> findText(main.getWindow().getDecorView(), "50Hz") != null);
        Intent intent = saveAndTapRow(main, () -> main.onSaveSingleRecordAction(null),
                () -> main.onRecordShotAction(null), UT251cRecordInfoActivity.class, R.id.harm_recyclerview);
        return open(UT215CHarmInfoActivity.class, intent);
    }

    @Test
    public void ut251cHarmonicRowOpensItsDetail() {
        UT215CHarmInfoActivity detail = ut251cHarmonicDetail();
        assertEquals("THD-F: 4.5%", ((TextView) detail.findViewById(R.id.thd_textview)).getText().toString());
        // 0.125 A shows as 125.0mA; order 3 is 3 * 0.0078125 = 0.0234375 A, shown as 23.4mA.
        assertEquals("125.0mA", row(detail, 1));
        assertEquals("23.4mA", row(detail, 3));
    }

    @Test
    public void ut251cOddHarmonicsWithACountOfZeroOpenTheirDetail() {
        // harmonic settings: odd orders only, show count 0
        SpUtils.getInstance().setBooleanValueToSP("SP_KEY_ISODD", true);
        SpUtils.getInstance().setIntValueToSP("SP_KEY_SHOWCOUNT", 0);
        UT215CHarmInfoActivity detail = ut251cHarmonicDetail();
        // The same two odd orders are expected as with the default settings.
        assertEquals("125.0mA", row(detail, 1));
        assertEquals("23.4mA", row(detail, 3));
    }
}
