package com.elnera.multimeter.live.b;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.start.Start;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.utils.SettingUtils;
import com.inuker.bluetooth.library.NearbyMeters;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the live-screen tests (part B): a meter is put nearby, tapped on the main list,
 * its screen opened; frames are sent from the meter and what the app writes back is read.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public abstract class LiveTestBase {
    static final String MAC = "AA:BB:CC:DD:EE:02";
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    final List<EventBusMessage> events = new ArrayList<>();

    @Before
    public void setUp() {
        Start.prepare();
        // a phone's shared storage is mounted (the exports go there, where the FileProvider shares from)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots it first read; each test has new folders
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Utils.init(RuntimeEnvironment.getApplication());
        NearbyMeters.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        BleManager.getInstance().disconnectDevice();
        idle(100);
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        NearbyMeters.reset();
    }

    @Subscribe
    public void onEvent(EventBusMessage message) {
        synchronized (events) {
            events.add(message);
        }
    }

    EventBusMessage event(int code) {
        synchronized (events) {
            for (EventBusMessage m : events) {
                if (m.getCode() == code) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Puts the meter nearby, taps it on the main list and opens the screen the app starts. */
    <T extends Activity> T connect(String pairName, Class<T> screen) {
        NearbyMeters.addMeter(pairName, MAC);
        MainListActivity list = open(MainListActivity.class, null);
        View item = findText(list.getWindow().getDecorView(), pairName);
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle(100);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        return open(screen, next);
    }

    /** Menu → device records from the live screen; returns the screen it starts (null for a popup). */
    <T extends Activity> T openDeviceRecords(Activity main, Class<T> screen) {
        MenuActivity menu = open(MenuActivity.class, new Intent().putExtra("requestActivity", main.getClass().getName()));
        menu.onUt513InnerDataAction(null);
        idle(100);
        if (screen == null) {
            return null;
        }
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        return open(screen, next);
    }

    /**
     * The rows of the export files with that ending written from now on (count of them awaited),
     * in name order, cells joined by '|'; each file's rows start with "# name".
     */
    static List<String> exportedRows(long since, String ending, int count) throws Exception {
        File dir = new File(SettingUtils.getAPPRootDir() + "/export/");
        File[][] found = {null};
        waitUntil(count + " export files", () -> {
            File[] files = dir.listFiles((d, n) -> n.endsWith(ending) && new File(d, n).lastModified() >= since - 1000);
            found[0] = files;
            return files != null && files.length == count && Arrays.stream(files).allMatch(f -> f.length() > 0);
        });
        pause(300);
        Arrays.sort(found[0]);
        List<String> rows = new ArrayList<>();
        for (File file : found[0]) {
            if (ending.equals(".csv")) {
                rows.addAll(Files.readAllLines(file.toPath()));
                continue;
            }
            Workbook book = Workbook.getWorkbook(file);
            for (Sheet sheet : book.getSheets()) {
                for (int r = 0; r < sheet.getRows(); r++) {
                    StringBuilder row = new StringBuilder();
                    for (Cell c : sheet.getRow(r)) {
                        row.append(row.length() == 0 ? "" : "|").append(c.getContents());
                    }
                    rows.add(row.toString());
                }
            }
            book.close();
        }
        return rows;
    }

    private Intent shared;

    /** The last activity the screen started (kept once seen). */
    Intent sharedIntent(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            shared = next;
        }
        return shared;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(controller.setup());
        idle(100);
        return controller.get();
    }

    /** The user leaves the screen: it is paused, stopped and destroyed. */
    void close(Activity screen) {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get() == screen) {
                opened.remove(i).pause().stop().destroy();
            }
        }
        idle(100);
    }

    /** The meter sends the frame; the screen gets it on the sampling timer. */
    static void send(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        NearbyMeters.send(b);
        pause(100);
        idle(400);
    }

    /** Whether the meter was written exactly these bytes, waited for (commands go out on their own thread). */
    static void assertWritten(String hex) {
        waitUntil("meter got " + hex, () -> {
            for (byte[] w : NearbyMeters.written()) {
                if (hex(w).equals(hex.replace(" ", ""))) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * A frame AB CD, length, body (command first), 16-bit sum: lengthExtra is what the family's
     * length adds to the body's size, sumFrom the first summed index, little or big endian.
     */
    static int[] frame(boolean littleEndian, int lengthExtra, int sumFrom, int... body) {
        int n = body.length + lengthExtra;
        int[] f = new int[body.length + 6];
        f[0] = 0xAB;
        f[1] = 0xCD;
        f[littleEndian ? 2 : 3] = n & 0xff;
        f[littleEndian ? 3 : 2] = (n >> 8) & 0xff;
        System.arraycopy(body, 0, f, 4, body.length);
        int sum = 0;
        for (int i = sumFrom; i < f.length - 2; i++) {
            sum += f[i];
        }
        f[f.length - (littleEndian ? 2 : 1)] = sum & 0xff;
        f[f.length - (littleEndian ? 1 : 2)] = (sum >> 8) & 0xff;
        return f;
    }

    /** Bytes of a float, big endian (as the managers' getIntValue reads four bytes, first highest). */
    static int[] floatBits(float v) {
        int b = Float.floatToIntBits(v);
        return new int[]{(b >>> 24) & 0xff, (b >>> 16) & 0xff, (b >>> 8) & 0xff, b & 0xff};
    }

    static int[] cat(int[]... parts) {
        int n = 0;
        for (int[] p : parts) {
            n += p.length;
        }
        int[] out = new int[n];
        int i = 0;
        for (int[] p : parts) {
            System.arraycopy(p, 0, out, i, p.length);
            i += p.length;
        }
        return out;
    }

    static int[] reverse(int[] a) {
        int[] r = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            r[i] = a[a.length - 1 - i];
        }
        return r;
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            pause(20);
            idle(50);
        }
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the view shows the text (values reach the screen on the sampling timer). */
    static void assertShows(View root, int id, String expected) {
        waitUntil("\"" + expected + "\" on screen", () -> expected.equals(text(root, id)));
    }

    /** Waits for the "test not started" notice (EventBus 33) over the screen. */
    static void assertTestNotStartedNotice(Activity screen) {
        String notice = screen.getString(R.string.dialogtip_nostarttest);
        waitUntil("the notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notice) != null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
