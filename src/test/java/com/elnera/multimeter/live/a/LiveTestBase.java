/*
 * Drives the app's screens under Robolectric against a simulated nearby meter. setUp clears
 * NearbyMeters and stored RecordBean2 rows. connect taps the meter on MainListActivity and opens
 * the wanted screen from the intent that tap started. send and wrote carry hex frames to and from
 * the meter. Every opened activity goes onto a stack, which tearDown destroys top first after
 * disconnecting. The frame helpers build checksummed hex strings in two layouts; idle moves only
 * the main looper's clock, while waitUntil also lets real time pass for background threads.
 */
package com.elnera.multimeter.live.a;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.start.Start;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.inuker.bluetooth.library.NearbyMeters;
import com.inuker.bluetooth.library.utils.ByteUtils;

import org.junit.After;
import org.junit.Before;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Live screens: a meter put nearby is connected from MainList as the start does, its main screen
 * opened from the intent MainList starts, frames sent as the meter would and writes read back.
 */
abstract class LiveTestBase {
    /**
     * Controllers in opening order; the last one is the screen on top, which reopen and tearDown
     * rely on.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Start.prepare();
        Utils.init(RuntimeEnvironment.getApplication());
        NearbyMeters.reset();
        // Stored records are wiped so records() returns only rows the current test made.
        LitePal.deleteAll(RecordBean2.class);
    }

    @After
    public void tearDown() {
        // The meter is disconnected and given 100 ms of looper time while the screens still exist;
        // only then are the screens destroyed, top first.
        BleManager.getInstance().disconnectDevice();
        idle(100);
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        NearbyMeters.reset();
    }

    /** Connects the meter from MainList and opens the screen MainList starts for it. */
    <T extends Activity> T connect(String pairName, Class<T> screen) {
        // Each connect gets its own address from the count of open screens, e.g. the first connect
        // with nothing open uses AA:BB:CC:DD:EE:01.
        NearbyMeters.addMeter(pairName, "AA:BB:CC:DD:EE:0" + (opened.size() + 1));
        MainListActivity list = open(MainListActivity.class, null);
        View item = findText(list.getWindow().getDecorView(), pairName);
        // The matched label need not be clickable itself, so the walk climbs to the nearest
        // clickable ancestor and clicks that.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle(100);
        // The tap must have started an activity; its intent is reused to build the screen class
        // the caller asked for.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertNotNull(intent);
        return open(screen, intent);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
        opened.add(controller.setup());
        idle(100);
        return controller.get();
    }

    /** A singleTask screen started again from the screen above it: those above close, it gets the intent. */
    void reopen(Activity target, Activity from) {
        // Consumes the intent that 'from' started; target must be among the opened screens for the
        // popping loop to stop.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        while (opened.get(opened.size() - 1).get() != target) {
            opened.remove(opened.size() - 1).pause().stop().destroy();
        }
        // Only the target gets the new intent and is resumed; the screens above it were destroyed
        // first, as singleTask clears them.
        opened.get(opened.size() - 1).newIntent(intent).resume();
        idle(100);
    }

    /** Clicks the view with this id in any window (popups included). */
    static void clickInWindows(int id) {
        try {
            // WindowManagerGlobal keeps every attached root view, dialogs and popup windows
            // included, in its private mViews list; reading it by reflection reaches views that no
            // activity's findViewById would.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getDeclaredField("mViews");
            f.setAccessible(true);
            for (Object root : (List<?>) f.get(instance)) {
                View v = ((View) root).findViewById(id);
                // The first shown match in attach order is clicked; hidden copies are passed over.
                if (v != null && v.isShown()) {
                    v.performClick();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when no root has a shown view with this id.
        fail("no view to click");
    }

    /** The started activity the screen asked for, opened on top. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        return open(type, intent);
    }

    /** UT117C/UT197/UT219PV frame: AB CD, BE length (body + checksum), body, BE sum of all bytes. */
    static String beFrame(String body) {
        // Length counts the body bytes plus the two sum bytes; e.g. body "0100" gives
        // "ABCD00040100", sum 0xAB+0xCD+0x04+0x01 = 0x17D, so "ABCD00040100017D".
        String f = String.format("ABCD%04X", body.length() / 2 + 2) + body;
        return f + String.format("%04X", sum(f, 0));
    }

    /** UT219P/UT251C+ frame: AB CD, BE length of the body, body, LE sum of the bytes after AB CD. */
    static String leFrame(String body) {
        // Here the length is the body alone and the sum skips AB CD, low byte first: body "0100"
        // gives "ABCD00020100", sum 0x02+0x01 = 3, so "ABCD000201000300".
        String f = String.format("ABCD%04X", body.length() / 2) + body;
        int s = sum(f, 2);
        return f + String.format("%02X%02X", s & 0xFF, (s >> 8) & 0xFF);
    }

    /**
     * from is a byte index, doubled to reach the hex character; the total is kept to 16 bits, so a
     * sum of 0x10005 becomes 0x0005.
     */
    private static int sum(String hex, int from) {
        int s = 0;
        for (int i = from * 2; i < hex.length(); i += 2) {
            s += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return s & 0xFFFF;
    }

    /**
     * Each char becomes two hex digits of its code, e.g. "UT" gives "5554".
     */
    static String ascii(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(String.format("%02X", (int) c));
        }
        return sb.toString();
    }

    /** A float as the meters send it: IEEE 754, little-endian. */
    static String le(float value) {
        int bits = Float.floatToIntBits(value);
        // Lowest byte first; 1.0f (bits 0x3F800000) gives "0000803F". The unsigned shift keeps the
        // top byte in 0..255 for negative values.
        return String.format("%02X%02X%02X%02X", bits & 0xFF, (bits >> 8) & 0xFF, (bits >> 16) & 0xFF, (bits >>> 24));
    }

    static void send(String hex) {
        // Spaces are allowed in the hex for readability and are stripped before conversion.
        NearbyMeters.send(ByteUtils.stringToBytes(hex.replace(" ", "")));
    }

    /** Whether the meter was written exactly these bytes (hex, spaces ignored). */
    static boolean wrote(String hex) {
        String want = hex.replace(" ", "");
        for (byte[] b : NearbyMeters.written()) {
            // Each written packet is compared whole, ignoring letter case, so the bytes must have
            // gone out in a single write.
            if (ByteUtils.byteToString(b).equalsIgnoreCase(want)) {
                return true;
            }
        }
        return false;
    }

    static void idle(long ms) {
        // Moves only the paused main looper's clock by ms, running what falls due; background
        // threads are not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper while the meter's threads and SamplingManager's timer go on. */
    static void waitUntil(String what, BooleanSupplier condition) {
        // Wall-clock limit of 15 s; the condition is checked before any wait, so one that already
        // holds returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The real sleep gives background threads time; the looper idle then delivers what
                // they posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle(50);
        }
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView on the screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    static TextView findText(View view, String text) {
        // Only shown views match; the search is depth-first and returns the first match in child
        // order, or null.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<RecordBean2> records() {
        // Ordered by the add_time column; the true argument asks LitePal to load associated rows
        // eagerly.
        return LitePal.order("add_time").find(RecordBean2.class, true);
    }
}
