/*
 * Builds records the way a user does on the UT505A live screen. meterScreen lists a nearby meter,
 * clicks its row in the main list and opens the screen that click started. saveReadings or
 * saveSeries then feeds frames from frame505, presses the save actions and reads the results back
 * from LitePal. Activities opened through open are kept in opened and destroyed after each test,
 * newest first. Waits combine real sleeps, for work on other threads, with idling the Robolectric
 * main looper, for posted UI work.
 */
package com.elnera.multimeter.records;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.start.Start;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ut505a.ui.Main505AActivity;
import com.inuker.bluetooth.library.NearbyMeters;

import org.junit.After;
import org.junit.Before;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shared steps of the records jobs' tests: records are made as a user makes them, by saving
 * readings of a UT505A stand-in meter on its live screen.
 */
abstract class RecordsTestBase {
    /**
     * Controllers in opening order, so closeAll can destroy them in reverse.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void prepare() {
        Start.prepare();
        NearbyMeters.reset();
        UserManager.getInstance().logoutSystem();
        // the LitePal stand-in keeps its database from test to test, FileProvider its roots
        LitePal.deleteAll(RecordBean2.class);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void closeAll() {
        // Disconnecting and idling before any screen is destroyed lets the work the disconnect
        // posts run while the screens still exist.
        BleManager.getInstance().disconnectDevice();
        idle(100);
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        NearbyMeters.reset();
    }

    /** Connects a UT505A and opens its live screen. */
    Main505AActivity meterScreen() {
        NearbyMeters.addMeter("UT505A", "AA:BB:CC:DD:EE:04");
        MainListActivity list = open(MainListActivity.class, null);
        View meter = findText(list.getWindow().getDecorView(), "UT505A");
        // The match is the row's label; climbing to the first clickable ancestor reaches the row,
        // whose click starts the meter screen.
        while (!meter.isClickable()) {
            meter = (View) meter.getParent();
        }
        meter.performClick();
        idle(100);
        // Robolectric only queues the started intent, so it is taken from the list's shadow and
        // opened here, which also registers it for teardown.
        return open(Main505AActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Records a continuous series of the readings (one a second) on the UT505A screen; returns the record. */
    RecordBean2 saveSeries(float[] volts, int[] ohms) {
        // volts and ohms are read pairwise, so ohms needs at least volts.length entries. Each
        // frame is followed by twelve 100 ms sleeps and 100 ms idles, about 1.2 s of both real and
        // looper time, so the readings fall in separate seconds.
        Main505AActivity main = meterScreen();
        main.onDanciAction(null);
        for (int i = 0; i < volts.length; i++) {
            NearbyMeters.send(frame505(volts[i], ohms[i]));
            for (int t = 0; t < 12; t++) {
                sleep(100);
                idle(100);
            }
            // Save is pressed once, after the first reading; later readings keep arriving until
            // the stop action below closes the series.
            if (i == 0) {
                main.onSaveSingleRecordAction(null);
            }
        }
        // Counted before stopping so the wait can see the record the stop writes.
        int before = recordCount();
        main.onLianxuControlStopAction(null);
        waitUntil("series saved", () -> recordCount() > before);
        // The highest id is the newest record; find with true also loads its associated rows.
        List<RecordBean2> all = LitePal.order("id").find(RecordBean2.class, true);
        return all.get(all.size() - 1);
    }

    /** Connects a UT505A, sends one reading per value (volts, ohms) and saves each; returns the records. */
    List<RecordBean2> saveReadings(float[] volts, int[] ohms) {
        Main505AActivity main = meterScreen();
        for (int i = 0; i < volts.length; i++) {
            if (i > 0) {
                // a record's temporary id is its save time in seconds: two saves in one second share it
                sleep(1100);
            }
            int before = recordCount();
            // Waiting for the shown value to change makes the save take this reading, not the
            // previous one; two readings in a row that display the same text would make this wait
            // time out.
            String shown = valueShown(main);
            NearbyMeters.send(frame505(volts[i], ohms[i]));
            waitUntil("reading shown", () -> !valueShown(main).equals(shown));
            main.onSaveSingleRecordAction(null);
            waitUntil("record saved", () -> recordCount() > before);
        }
        // prepare clears the table, so these are this test's records in save order.
        return LitePal.order("id").find(RecordBean2.class, true);
    }

    /** A UT505A live-data frame: function 0, 500 V set, the output voltage and the resistance. */
    static byte[] frame505(float volts, int ohms) {
        // The puts fill indexes 0 to 17 and indexes 18 to 23 stay zero; the checksum takes 24 and
        // 25.
        ByteBuffer b = ByteBuffer.allocate(26).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 0xAB).put((byte) 0xCD).putShort((short) 22).put((byte) 2).put((byte) 0).put((byte) 1)
                .putShort((short) 500).put((byte) 1).putFloat(volts).putInt(ohms);
        // The checksum is the unsigned sum of indexes 2 to 23, masked with 0xff so high bytes
        // don't count as negatives, and kept to its low 16 bits. For 0 V and 0 ohms the nonzero
        // bytes are 22, 2, 1, 244, 1 and 1 (500 is 0xF4 0x01), so 271 is written as 0x0F 0x01.
        int sum = 0;
        for (int i = 2; i < 24; i++) {
            sum += b.get(i) & 0xff;
        }
        b.position(24);
        b.putShort((short) sum);
        return b.array();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(c.setup());
        idle(100);
        return c.get();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running each task that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        // The condition is checked before any idling. Between checks, 20 ms pass in real time and
        // 50 ms on the looper, up to 20 s of real time, and fail ends the loop by throwing.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(20);
            idle(50);
        }
    }

    static TextView findText(View view, String text) {
        // Searches depth-first, starting with the root itself, and returns the first TextView
        // (buttons included) whose text contains the string, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    private static String valueShown(Activity main) {
        return ((TextView) main.findViewById(R.id.testvalue_textview)).getText().toString();
    }

    /** Registers a user on the server stand-in and logs in through HttpManager, as the login screen does. */
    static void logIn() {
        String email = "rec" + System.nanoTime() + "@example.org";
        UserInfo info = new UserInfo();
        info.setName("Rec");
        info.setEmail(email);
        info.setPassword("secret12");
        info.setNation_id(2);
        // The array lets the lambda store the status. Only 200 ends the wait, so any other answer
        // fails after the full 20 s.
        int[] status = {0};
        HttpManager.getInstance().registerSystem(info, observer(r -> status[0] = r.getStatus()));
        waitUntil("registration", () -> status[0] == 200);
        HttpManager.getInstance().loginSystem(email, "secret12", observer(r -> {
            UserManager.getInstance().getUserInfo().copyValueFromObj(r.getContent());
            UserManager.getInstance().getUserInfo().update();
        }));
        waitUntil("login", () -> UserManager.getInstance().isUserLogin());
    }

    static <T> Observer<HttpResult<T>> observer(Consumer<HttpResult<T>> onNext) {
        // onError rethrows as AssertionError so a failed request isn't dropped; the other
        // callbacks do nothing.
        return new Observer<HttpResult<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<T> result) {
                onNext.accept(result);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /** The showing dialog with the text, or null. */
    static Dialog dialogWith(String text) {
        // isShowing skips any dialog that has since been dismissed; the first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    /** The showing dialog holding a view with the id, or null. */
    static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** The EditTexts of a view tree in layout order (for fields bound without an id). */
    static List<EditText> editTexts(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static int recordCount() {
        // Loads all records to count them.
        return LitePal.findAll(RecordBean2.class).size();
    }
}
