package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.contrarywind.view.WheelView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.view.chart.PointLineChart;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.ILineDataSet;
import com.elnera.multimeter.ut505a.ui.Main505AActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.LongSupplier;

/** UT505A live screen: reading from a live frame, keypad commands and popups, "test not started". */
public class UT505ALiveTest extends LiveTestBase {

    static int[] f505(int... body) {
        return frame(true, 2, 2, body);
    }

    @Test
    public void liveReadingKeysAndNoTestNotice() {
        Main505AActivity main = connect("UT505A", Main505AActivity.class);
        // IR (function 0): 1000 V range, Vset 500, test off, Vout 500.5 V, 1,234,567 (→ 1234 MΩ), 3 saved
        send(f505(cat(new int[]{0x02, 0, 2, 0xF4, 0x01, 0}, reverse(floatBits(500.5f)),
                new int[]{0x87, 0xD6, 0x12, 0, 0, 0, 0, 0, 0, 3})));
        android.view.View screen = main.getWindow().getDecorView();
        assertShows(screen, R.id.testvalue_textview, "1234");
        assertEquals("MΩ", text(main, R.id.unit_textview));
        assertEquals("Vout: 500", text(main, R.id.vout_textview));
        assertNotNull(findText(screen, "NO: 3"));
        // the trend chart takes the reading too
        PointLineChart chart = find(main.findViewById(R.id.celiang_chat_layout), PointLineChart.class);
        ILineDataSet ohm = chart.getLineData().getDataSetByLabel("Ω", true);
        waitUntil("a chart point", () -> ohm.getEntryCount() > 0);
        assertEquals(1234.567f, ohm.getEntryForIndex(ohm.getEntryCount() - 1).getY(), 0.01f);

        main.findViewById(R.id.anjian).performClick();
        idle(100);
        assertEquals("HOLD", text(main, R.id.btn6));
        main.findViewById(R.id.btn1).performClick(); // TIME: time setting 1
        assertWritten("ABCD06000101BB01C400");
        // the meter answers "NO": the test has not been started
        send(f505(0x01, 0x4E, 0x4F));
        assertTestNotStartedNotice(main);

        main.findViewById(R.id.btn5).performClick(); // Vset: the 1000 V range offers 500 and 1000
        WheelView values = ShadowDialog.getLatestDialog().findViewById(R.id.dianya_wheelview);
        values.setCurrentItem(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertWritten("ABCD06000101FF010801");

        // timed test (function 1) set to 1:15: Time-set opens on 1 min / 15 s and sends row 3*1+1
        send(f505(cat(new int[]{0x02, 1, 2, 0xF4, 0x01, 0}, reverse(floatBits(500.5f)),
                new int[]{0x87, 0xD6, 0x12, 0, 0, 0, 0, 0, 15, 1, 0, 3})));
        assertShows(main.getWindow().getDecorView(), R.id.btn2, "Time-set");
        main.findViewById(R.id.btn2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertWritten("ABCD06000101BB04C700");
        // DAR (function 2, 15 s): Time1-set offers 15S/30S and sends row + 1
        send(f505(cat(new int[]{0x02, 2, 2, 0xF4, 0x01, 0}, reverse(floatBits(500.5f)),
                new int[]{0x87, 0xD6, 0x12, 0, 0, 0x40, 0x42, 0x0F, 0, 0}, reverse(floatBits(1.3f)),
                new int[]{0, 0, 0, 0, 15, 1, 0, 3})));
        assertShows(main.getWindow().getDecorView(), R.id.btn2, "Time1-set");
        main.findViewById(R.id.btn2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertWritten("ABCD06000101DD01E600");
        // compare (function 3) at 2 MΩ on the lowest range: RES-COMP opens on "2MΩ" (row 6), sends 7
        send(f505(cat(new int[]{0x02, 3, 0, 0xF4, 0x01, 0}, reverse(floatBits(500.5f)),
                new int[]{0x87, 0xD6, 0x12, 0, 0, 0xD0, 0x07, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0})));
        assertShows(main.getWindow().getDecorView(), R.id.btn2, "RES-COMP");
        main.findViewById(R.id.btn2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertWritten("ABCD06000101CC07DB00");
    }

    @Test
    public void compareReadingPlotsItsResistance() {
        Main505AActivity main = connect("UT505A", Main505AActivity.class);
        // compare (function 3): 1,234,567 (→ 1234 MΩ) against 2 MΩ; the first frame sets up its chart
        int[] compare = f505(cat(new int[]{0x02, 3, 0, 0xF4, 0x01, 0}, reverse(floatBits(500.5f)),
                new int[]{0x87, 0xD6, 0x12, 0, 0, 0xD0, 0x07, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0}));
        send(compare);
        send(compare);
        PointLineChart chart = find(main.findViewById(R.id.celiang_chat_layout), PointLineChart.class);
        ILineDataSet ohm = chart.getLineData().getDataSetByLabel("Ω", true);
        waitUntil("a chart point", () -> ohm.getEntryCount() > 0);
        assertEquals(1234.567f, ohm.getEntryForIndex(ohm.getEntryCount() - 1).getY(), 0.01f);

        // The chart screen opened again: its marker starts no further looper thread.
        LongSupplier markThreads = () -> Thread.getAllStackTraces().keySet().stream().filter(t -> "MarkThread".equals(t.getName())).count();
        long before = markThreads.getAsLong();
        close(main);
        open(Main505AActivity.class, main.getIntent());
        send(compare);
        assertEquals(before, markThreads.getAsLong());
    }
}
