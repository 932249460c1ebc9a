/*
 * Drives MainListActivity through its Bluetooth jobs against simulated meters placed with
 * NearbyMeters: scanning, tapping a meter to connect and open its screen, choosing a meter type
 * from the overlay menu, a connect that gets no answer, disconnecting from the menu, and
 * connecting from a scanned QR code. Each test opens activities through open(), which records
 * their controllers so tearDown can disconnect and destroy them newest first. Time on the main
 * thread moves only through idle(), which advances Robolectric's paused looper clock. waitUntil
 * also sleeps for real, for work done on other threads. EventBus messages reach the test through
 * onEvent into a queue that next() drains by message code.
 */
package com.elnera.multimeter.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.EventBusMessage;
import com.elnera.multimeter.manager.BleManager;
import com.elnera.multimeter.start.Start;
import com.elnera.multimeter.ui.main.MainListActivity;
import com.elnera.multimeter.ui.main.MainViewActivity;
import com.elnera.multimeter.ui.menuview.MenuActivity;
import com.elnera.multimeter.ui.qrcode.CustomCaptureActivity;
import com.elnera.multimeter.ut219p.ui.Main219PActivity;
import com.elnera.multimeter.ut505a.ui.Main505AActivity;
import com.google.zxing.client.android.Intents;
import com.inuker.bluetooth.library.NearbyMeters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The BLE jobs from MainList (find, connect and open, UT-D07 type menu, QR connect, disconnect) against
 * meters put nearby, with permissions granted and Bluetooth on as the start does.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class BleJobsTest {
    /**
     * Controllers in the order they were opened; tearDown walks this list backwards, so later
     * screens are torn down before the screens that started them.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * A blocking queue, so next() can wait with a timeout for a message that onEvent adds.
     */
    private final BlockingQueue<EventBusMessage> events = new LinkedBlockingQueue<>();

    /**
     * Runs before each test; the nearby-meter list is emptied so no meter from an earlier test is
     * found.
     */
    @Before
    public void setUp() {
        Start.prepare();
        // utilcode keeps the first test's Application; the scan asks it for the top activity
        Utils.init(RuntimeEnvironment.getApplication());
        // Without this reset, meters added by an earlier test would still show in this test's
        // scan.
        NearbyMeters.reset();
    }

    /**
     * Disconnects first and lets the looper run for 100 ms so the disconnect's callbacks finish
     * while the screens still exist; only then are the screens destroyed.
     */
    @After
    public void tearDown() {
        BleManager.getInstance().disconnectDevice();
        idle(100);
        // Reverse order: index size-1 down to 0, the newest screen first.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        NearbyMeters.reset();
    }

    /**
     * Only the test that calls EventBus register receives messages here; every message is queued
     * whatever its code.
     */
    @Subscribe
    public void onEvent(EventBusMessage message) {
        events.add(message);
    }

    @Test
    public void findsNearbySupportedMeters() {
        NearbyMeters.addMeter("UT219P", "00:11:22:33:44:01");
        NearbyMeters.addMeter("UT505A", "00:11:22:33:44:02");
        NearbyMeters.addMeter("XY100", "00:11:22:33:44:03");
        // Opening the list starts the scan; open() then idles 100 ms, which gives the scan time to
        // report the meters.
        MainListActivity list = open(MainListActivity.class, null);

        assertNotNull(findText(list, "UT219P"));
        assertNotNull(findText(list, "UT505A"));
        // XY100 is put nearby but must not be listed, so the list keeps only some meter names.
        assertNull(findText(list, "XY100"));
    }

    @Test
    public void connectsOpensTheMeterScreenAndPassesItsFrames() throws Exception {
        NearbyMeters.addMeter("UT219P", "00:11:22:33:44:01");
        MainListActivity list = open(MainListActivity.class, null);
        // Registered after the list is open, so the queue holds only messages from the connect
        // onward.
        EventBus.getDefault().register(this);

        clickText(list, "UT219P");
        idle(100);

        // The tap connects and starts the UT219P screen; Robolectric records the started intent
        // instead of launching it.
        assertEquals(Main219PActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BleManager.getInstance().isDeviceConnected());
        // A battery frame (AB CD, length 3, command 0x20, 100 %, checksum) reaches UT219pManager.
        assertTrue(NearbyMeters.send(new byte[]{(byte) 0xAB, (byte) 0xCD, 0, 3, 0x20, 100, 0, (byte) 0x87, 0}));
        idle(100);
        // Waits for the first message with code 29; messages with other codes that come before it
        // are taken off the queue and dropped.
        EventBusMessage battery = next(29);
        assertNotNull(battery);
        assertEquals(100, battery.getValue());
    }

    @Test
    public void adapterAsksForTheMeterTypeThenOpensTheMainView() {
        NearbyMeters.addMeter("UT-D07B", "00:11:22:33:44:07");
        MainListActivity list = open(MainListActivity.class, null);

        // Tapping this adapter does not connect at once: it shows the mask layer and the menu for
        // choosing the meter type.
        clickText(list, "UT-D07B");
        assertEquals(View.VISIBLE, list.findViewById(R.id.mask_layout).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.menu_item1).getVisibility());
        list.findViewById(R.id.menu_item2).performClick();
        idle(100);

        assertEquals(MainViewActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The second menu item sets device type 2, whose type name is UT171C; the main view opens
        // for that model.
        assertEquals(2, BleManager.getInstance().getCurConnectModel().getDeviceTypeInt());
        assertEquals("UT171C", BleManager.getInstance().getCurConnectModel().getTypeName());
    }

    @Test
    public void aMeterThatNeverAnswersIsShownNotConnected() {
        NearbyMeters.addMeter("UT505A", "00:11:22:33:44:02");
        MainListActivity list = open(MainListActivity.class, null);
        // the meter is switched off before the tap: each of the connect's tries times out
        NearbyMeters.reset();
        clickText(list, "UT505A");
        idle(100);
        // 100 ms after the tap, the row shows the connecting text.
        assertNotNull(findText(list, list.getString(R.string.mainlist_connecting)));

        // 4 × 30 000 = 120 000 ms of looper time passes at once, with no real waiting; by then the
        // connect has given up, the connecting set is empty and the row shows the not-connected
        // text.
        idle(4 * 30_000);
        assertTrue(BleManager.getInstance().getConnectingDevices().isEmpty());
        assertNotNull(findText(list, list.getString(R.string.mainlist_noconnect)));
    }

    @Test
    public void disconnectFromTheMenuGoesBackToMainList() {
        NearbyMeters.addMeter("UT505A", "00:11:22:33:44:02");
        MainListActivity list = open(MainListActivity.class, null);
        clickText(list, "UT505A");
        idle(100);
        // The intent the list started opens the meter screen, so that screen runs with the extras
        // the list set.
        Intent screen = shadowOf(list).getNextStartedActivity();
        Main505AActivity main = open(Main505AActivity.class, screen);

        // The menu is told which screen opened it through the requestActivity extra, here the
        // UT505A screen's class name.
        MenuActivity menu = open(MenuActivity.class, new Intent().putExtra("requestActivity", Main505AActivity.class.getName()));
        menu.onFoundAction(null);
        idle(100);

        // The menu action drops the connection before any dialog is answered.
        assertTrue(!BleManager.getInstance().isDeviceConnected());
        // Confirming the dialog makes the meter screen, not the menu, start MainListActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(MainListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedQRCodeConnectsItsMeterOnceSeenAndTheTitleShowsItsID() {
        MainListActivity list = open(MainListActivity.class, null);
        list.scanQRCodeAction(null);
        // The scan action starts the capture screen; its result is then delivered to the list as
        // if the scan had finished.
        Intent scan = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The server stand-in pairs this barcode with the MAC; the meter turns up after the answer.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "UT219P2026000001"));
        // Waits for the progress dialog to close, since the answer for the barcode comes from
        // another thread.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No screen starts while the paired meter has not been seen nearby.
        assertNull(shadowOf(list).getNextStartedActivity());
        // The meter turns up only now, under the MAC paired with the barcode, and the list
        // connects to it by itself.
        NearbyMeters.addMeter("UT219P", "C0:00:00:00:21:9F");
        idle(100);

        Intent screen = shadowOf(list).getNextStartedActivity();
        assertEquals(Main219PActivity.class.getName(), screen.getComponent().getClassName());
        TextView id = open(Main219PActivity.class, screen).findViewById(R.id.titleid_textview);
        // The title shows the scanned ID after a slash, once the screen has loaded it.
        waitUntil(() -> "/UT219P2026000001".contentEquals(id.getText()));
    }

    /**
     * With a null intent the activity is built with its default intent. setup() runs create, start
     * and resume; the 100 ms idle lets tasks posted during startup run before the activity is
     * returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        opened.add(controller.setup());
        idle(100);
        return controller.get();
    }

    /**
     * Each poll waits up to 5 s. The first message with the wanted code is returned. When a poll
     * gets nothing, null is returned, so a missing message fails the caller's assertNotNull.
     */
    private EventBusMessage next(int code) throws InterruptedException {
        for (EventBusMessage m; (m = events.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (m.getCode() == code) {
                return m;
            }
        }
        return null;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due in that span; other
     * threads are not waited for.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    private static void waitUntil(BooleanSupplier condition) {
        // Each round idles the looper 20 ms, then sleeps 20 ms of wall time. The condition is
        // checked before each round, so at most 500 rounds (about 10 s of sleep) pass before
        // "timed out" fails the test.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked exception so the BooleanSupplier loop needs no
                // throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Precondition: the text is on screen and the view or one of its ancestors is clickable. Rows
     * are often clickable only on a parent layout, so the loop climbs from the TextView to the
     * first clickable view.
     */
    private static void clickText(Activity activity, String text) {
        View view = findText(activity, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order; the first match is returned. contentEquals compares the
     * characters, so styled text matches the same plain string.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
