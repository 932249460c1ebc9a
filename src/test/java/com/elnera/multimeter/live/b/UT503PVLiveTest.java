/*
 * Checks the live screen of one insulation meter. A live IR frame built by irFrame must reach the
 * screen's text views, one keypad button must write one exact command, and a refusal frame must
 * bring up the test-not-started notice. irFrame is also used by UT503PVRecordsTest, so changing
 * its layout changes both files.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut503pv.Main503pvActivity;

import org.junit.Test;

/** UT503PV live screen: IR reading from a live frame, keypad commands, "test not started". */
public class UT503PVLiveTest extends LiveTestBase {

    static int[] f503(int... body) {
        return frame(false, 2, 2, body);
    }

    /** IR test (function 0 0), live (2) or stored (3): range 1, 100 %, set 250 V, 00:12, out 248 V, ohm, saved count. */
    static int[] irFrame(int command, float ohm, int saved) {
        return f503(cat(new int[]{command, 0, 0, 0, 1, 100, 0, 0x00, 0xFA, 0, 0, 0, 0, 12, 0x00, 0xF8},
                floatBits(3.0f), floatBits(ohm), new int[]{0, saved, 0}, new int[11], floatBits(0)));
    }

    @Test
    public void liveReadingKeysAndNoTestNotice() {
        Main503pvActivity main = connect("UT503PV", Main503pvActivity.class);
        send(irFrame(0x02, 35.2f, 4));
        View screen = main.getWindow().getDecorView();
        assertShows(screen, R.id.testvalue_textview, "35.2");
        assertEquals("MΩ", text(main, R.id.unit_textview));
        assertEquals("Vout: 248", text(main, R.id.vout_textview));
        assertEquals("Vext: 3.0", text(main, R.id.v1_textview));
        assertEquals("00:12", text(main, R.id.testtime_textview));

        // The keypad panel is opened and given time to settle before its button is clicked.
        main.findViewById(R.id.anjian).performClick();
        idle(100);
        // TIME: IR timed test, range 1, 100 %, 250 V, raised to the 5:00 floor
        main.findViewById(R.id.btn2).performClick();
        assertWritten("ABCD0012 01 00 01 00 01 64 00FA 05 00 00000000 0000 0178");
        // The reply body is 0x01 followed by the ASCII letters N and O, the refusal that the
        // notice answers.
        send(f503(0x01, 0x4E, 0x4F));
        assertTestNotStartedNotice(main);
    }
}
