/*
 * Each test connects one meter model and sends frames its manager must ignore: one with a flipped
 * last byte, one that is too short, or half a frame. It checks that the value is still absent
 * after a full second, then sends the matching good frame and waits for the value to appear. Good
 * frames come from LiveJobsTest's builders, so they are the same frames those tests show.
 */
package com.elnera.multimeter.live.a;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.ut117c.ui.Main117cActivity;
import com.elnera.multimeter.ut197.ui.activity.Main197Activity;
import com.elnera.multimeter.ut219p.ui.Main219PActivity;
import com.elnera.multimeter.ut219pv.ui.Main219pvActivity;
import com.elnera.multimeter.ut251c.ui.Main251CActivity;
import com.elnera.multimeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The checks each manager makes on a frame before its values reach the screen. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class FrameChecksTest extends LiveTestBase {

    /** Sends the rejected frames, lets SamplingManager post a few times, then the good one. */
    private static void rejectsThenShows(Activity screen, String value, String good, String... rejected) {
        for (String frame : rejected) {
            send(frame);
        }
        // Waits one second of real time while SamplingManager posts several times; the value must
        // still be missing, so a rejected frame that slipped through fails here instead of being
        // hidden by the good one.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("samples posted", () -> System.currentTimeMillis() > end);
        assertFalse(shows(screen, value));
        send(good);
        waitUntil("good frame shown", () -> shows(screen, value));
    }

    private static String badSum(String frame) {
        // Flips the lowest bit of the last byte and writes it back as two upper-case hex digits,
        // so the result always differs: a frame ending "3C" ends "3D", and one ending "3D" ends
        // "3C".
        return frame.substring(0, frame.length() - 2) + String.format("%02X", Integer.parseInt(frame.substring(frame.length() - 2), 16) ^ 1);
    }

    @Test
    public void ut117cDropsABadChecksumAndAShortLiveFrame() {
        Main117cActivity main = connect("UT117C", Main117cActivity.class);
        String good = LiveJobsTest.ut117c("  12.34", "V  ");
        rejectsThenShows(main, "12.34", good, badSum(good), beFrame("0201313020203132"));
    }

    @Test
    public void ut219pDropsABadChecksum() {
        Main219PActivity main = connect("UT219P", Main219PActivity.class);
        main.findViewById(R.id.qushitu2).performClick();
        String good = LiveJobsTest.ut219p(0, "01000000000000000000000000", 230.5f, 50f, 1f);
        rejectsThenShows(main, "230.5", good, badSum(good));
    }

    @Test
    public void ut251cDropsABadChecksum() {
        Main251CActivity main = connect("UT251C+", Main251CActivity.class);
        String good = LiveJobsTest.ut251c(0, "   50.0", "  123.4");
        rejectsThenShows(main, "123.4", good, badSum(good));
    }

    @Test
    public void ut197DropsAShortLiveFrame() {
        Main197Activity main = connect("UT197", Main197Activity.class);
        rejectsThenShows(main, "3.456", LiveJobsTest.ut197("DCV", " 3.456", "V"), beFrame("02444356000000" + ascii("3.456")));
    }

    @Test
    public void ut219pvWaitsForTheRestOfAFrame() {
        Main219pvActivity main = connect("UT219PV", Main219pvActivity.class);
        String frame = LiveJobsTest.ut219pv(" 230.5", "V  ", " 50.01", "Hz ");
        // 40 hex digits, the first 20 bytes; the rest follows in a second send.
        send(frame.substring(0, 40));
        long end = System.currentTimeMillis() + 1000;
        waitUntil("samples posted", () -> System.currentTimeMillis() > end);
        assertFalse(shows(main, "230.5"));
        send(frame.substring(40));
        waitUntil("whole frame shown", () -> shows(main, "230.5"));
    }
}
