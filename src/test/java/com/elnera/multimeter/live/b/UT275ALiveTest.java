/*
 * Feeds one UT275A live frame and checks the reading and unit on Main275AActivity, then presses
 * two keypad buttons and checks the command each writes. f275 and ascii are also used by the other
 * tests to build their frames.
 */
package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ut275a.ui.activity.Main275AActivity;

import org.junit.Test;

/** UT275A live screen: reading from a live frame and the keypad commands. */
public class UT275ALiveTest extends LiveTestBase {

    static int[] f275(int... body) {
        return frame(false, 0, 2, body);
    }

    static int[] ascii(String s) {
        // One int per char with no padding added, so the caller's spaces set the field width.
        int[] a = new int[s.length()];
        for (int i = 0; i < a.length; i++) {
            a[i] = s.charAt(i);
        }
        return a;
    }

    /** Live frame (0x05, 0x00): flags, function/range byte, Ω range, saved count, other and main text, unit. */
    static int[] liveFrame(int flags, int func, String other, String main, int unit) {
        // The tests pass other and main as ten-character strings, joined by a 0 byte and followed
        // by the unit byte.
        return f275(cat(new int[]{0x05, 0x00, flags, 0, func, 0, 0, 0, 0x00, 0x0C}, ascii(other), new int[]{0},
                ascii(main), new int[]{unit}));
    }

    @Test
    public void liveReadingAndKeys() {
        Main275AActivity main = connect("UT275A", Main275AActivity.class);
        send(liveFrame(0, 0x00, "   0.0    ", "  12.34   ", 0));
        View screen = main.getWindow().getDecorView();
        assertShows(screen, R.id.value1_show_textview, "12.34");
        // Function 0x00 with unit byte 0 shows Ω.
        assertEquals("Ω", text(main, R.id.unit1_show_textview));

        main.findViewById(R.id.anjian).performClick();
        idle(100);
        assertEquals("HOLD", text(main, R.id.btn1));
        main.findViewById(R.id.btn1).performClick();
        assertWritten("ABCD0400185A7600");
        main.findViewById(R.id.btn2).performClick(); // OHMA on the Ω function switches to the A test
        assertWritten("ABCD040001010600");
    }
}
