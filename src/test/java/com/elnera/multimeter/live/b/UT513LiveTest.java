/*
 * Checks one meter's live screen. An IR frame and a capacitance frame built by f513 must land in
 * their own views, the keypad's TIME button must write one exact command, and a refusal frame must
 * show the test-not-started notice. f513 is shared with UT513ExportTest, so its layout serves both
 * files. The second test opens the keypad before any reading and checks that it still shows the IR
 * page once the first IR frame comes.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut513.ui.Main513Activity;

import org.junit.Test;

/** UT513C live screen: IR and capacitance readings from live frames, keypad commands, "test not started". */
public class UT513LiveTest extends LiveTestBase {

    static int[] f513(int... body) {
        return frame(false, 2, 4, body);
    }

    @Test
    public void liveReadingKeysAndNoTestNotice() {
        Main513Activity main = connect("UT513C", Main513Activity.class);
        // IR (function 0): leakage 1.5 (unit 0), set 500 V, out 498 V, 12.5 GΩ (unit 2), 7 saved, test off
        send(f513(cat(new int[]{0x02, 0x00}, floatBits(1.5f), new int[]{0, 0x01, 0xF4, 0x01, 0xF2},
                floatBits(12.5f), new int[]{2, 0, 7, 0, 0}, floatBits(0), floatBits(0), new int[]{0, 0, 0})));
        View screen = main.getWindow().getDecorView();
        assertShows(screen, R.id.testvalue_textview, "12.5");
        assertEquals("TΩ", text(main, R.id.unit_textview));
        assertEquals("Vset: 500", text(main, R.id.vset_textview));
        assertEquals("LC: 1.50nA", text(main, R.id.lc_textview));

        main.findViewById(R.id.anjian).performClick();
        idle(100);
        // The keypad must be on the IR page for btn1 to be TIME.
        assertEquals("TIME", text(main, R.id.btn1));
        // TIME with its first-use 5:00, the 500 V range (group 3 of the voltage table), 500 V
        main.findViewById(R.id.btn1).performClick();
        assertWritten("ABCD000A0101050003 01F4 00 00FF");
        send(f513(0x01, 0x4E, 0x4F));
        assertTestNotStartedNotice(main);

        // capacitance (function 5): 0.47 µF measured at 500 V
        send(f513(cat(new int[]{0x02, 0x05}, floatBits(0.47f), new int[]{0x01, 0xF4, 0, 7, 0, 0})));
        // Capacitance has its own view, and the same text view ids are looked up inside it rather
        // than in the activity.
        View cap = main.findViewById(R.id.cap_showview);
        assertShows(cap, R.id.testvalue_textview, "0.47");
        assertEquals("μF", text(cap, R.id.unit_textview));
        assertEquals("Vset: 500", text(cap, R.id.vset_textview));
    }

    @Test
    public void keysOpenedBeforeTheFirstReadingShowTheIrPage() {
        Main513Activity main = connect("UT513C", Main513Activity.class);
        main.findViewById(R.id.anjian).performClick();
        idle(100);
        // the first reading is IR (function 0)
        send(f513(cat(new int[]{0x02, 0x00}, floatBits(1.5f), new int[]{0, 0x01, 0xF4, 0x01, 0xF2},
                floatBits(12.5f), new int[]{2, 0, 7, 0, 0}, floatBits(0), floatBits(0), new int[]{0, 0, 0})));
        assertShows(main.getWindow().getDecorView(), R.id.btn1, "TIME");
    }
}
