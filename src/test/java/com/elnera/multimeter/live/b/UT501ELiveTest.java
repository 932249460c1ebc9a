package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut501e.ui.Main501EActivity;
import com.elnera.multimeter.ut501e.ui.UT501eRecordInfoActivity;

import org.junit.Test;

/** UT501E live screen: IR reading with PI/DAR from a live frame, keypad commands, the saved reading's viewer. */
public class UT501ELiveTest extends LiveTestBase {

    /** A frame's bytes 4.. (command first), the fields put at their frame index. */
    static int[] body501(int command, int size) {
        int[] b = new int[size - 4];
        b[0] = command;
        return b;
    }

    static void put(int[] body, int frameIndex, int... values) {
        System.arraycopy(values, 0, body, frameIndex - 4, values.length);
    }

    static int[] f501(int[] body) {
        return frame(true, 2, 2, body);
    }

    /**
     * Live (0x05) or stored (0x03) frame: function 2, saved count, insulation mode (0), held,
     * 498.5 V, the resistance, DAR 1.3, PI 2.1, 10:05.
     */
    static int[] irFrame(int command, int saved, float ohm) {
        int[] b = body501(command, command == 0x05 ? 54 : 53);
        put(b, 5, 2, saved, 0, 80, 0, 0, 0, 0, 1);
        put(b, 19, reverse(floatBits(498.5f)));
        put(b, 23, reverse(floatBits(ohm)));
        put(b, 15, 1, 1);
        put(b, 37, reverse(floatBits(1.3f)));
        put(b, 41, reverse(floatBits(2.1f)));
        put(b, 50, 1, 10, 5);
        return f501(b);
    }

    @Test
    public void liveReadingAndKeys() {
        Main501EActivity main = connect("UT501E", Main501EActivity.class);
        send(irFrame(0x05, 5, 2.5f));
        View screen = main.getWindow().getDecorView();
        assertShows(screen, R.id.testvalue_textview, "2.50");
        assertEquals("Vout: 498", text(main, R.id.vout_textview));
        assertEquals("DAR: 1.30", text(main, R.id.v1_textview));
        assertEquals("PI: 2.10", text(main, R.id.v2_textview));
        assertEquals("10:05", text(main, R.id.testtime_textview));

        main.findViewById(R.id.anjian).performClick();
        idle(100);
        assertEquals("TIME", text(main, R.id.btn1));
        main.findViewById(R.id.btn1).performClick(); // timed test at 10:00 on function 2
        assertWritten("ABCD0800 01 02 01 0A 00 00 1600");

        // a single save, then its thumbnail opens the UT501E record viewer
        main.onSaveSingleRecordAction(null);
        waitUntil("the saved record", () -> {
            main.onRecordShotAction(null);
            return sharedIntent(main) != null;
        });
        assertEquals(UT501eRecordInfoActivity.class.getName(), sharedIntent(main).getComponent().getClassName());
    }

    /** TRIC setting flashes the set time; once the screen is closed the flashing stops. */
    @Test
    public void setTimeStopsFlashingWhenTheScreenCloses() {
        Main501EActivity main = connect("UT501E", Main501EActivity.class);
        int[] b = body501(0x05, 54);
        put(b, 5, 2, 0, 0, 80, 0, 1); // function 2, TRIC
        put(b, 35, 1, 0); // set time 1:00
        put(b, 46, 1); // in setting
        send(f501(b));
        View time = main.findViewById(R.id.v1_textview);
        waitUntil("set time flashing", () -> time.getVisibility() == View.INVISIBLE);
        close(main);
        int shown = time.getVisibility();
        for (int i = 0; i < 6; i++) {
            pause(100);
            idle(300);
            assertEquals("flashing after the screen closed", shown, time.getVisibility());
        }
    }

    @Test
    public void irKeyBeforeTheFirstReading() {
        Main501EActivity main = connect("UT501E", Main501EActivity.class);
        main.findViewById(R.id.anjian).performClick();
        idle(100);
        main.findViewById(R.id.value1_textview).performClick();
        idle(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.value1_textview).getVisibility());
    }
}
