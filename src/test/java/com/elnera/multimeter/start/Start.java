/*
 * Runs the app as a scriptable session: run reads one step per line, step acts on the views on
 * screen, settle lets the main looper work and mirrors the activities the app starts or finishes,
 * and print writes out the resulting screen. The stack list holds the open activities' controllers
 * in order, with the top last. launch, settle and the restart step are the code that changes it,
 * and they keep each controller's lifecycle matched, pausing the one below and destroying the ones
 * removed. find and clickLink look views up by id name, text or hint across every shown window.
 * Intents aimed at other apps are gathered in outside and reported once by the next print.
 */
package com.elnera.multimeter.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.ui.LaunchActivity;
import com.inuker.bluetooth.library.NearbyMeters;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: MyBaseApplication (from the manifest), then LaunchActivity,
 * then one step a line from the file named by -Dsteps (else standard input), printing the screen
 * after each: click, type, action, longpress, doubletap, pull, back, wait, meter, send, scan, restart,
 * screen. See README.md, "Start".
 */
@RunWith(AppRunner.class)
public class Start {
    /**
     * Index 0 is the first activity opened and top() reads the last; an empty list means the app
     * has closed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The toast printed last, compared by identity, so one toast is printed once while a new toast
     * with the same text is printed again.
     */
    private CharSequence lastToast;
    /**
     * Lines about other apps' screens, filled by settle and cleared by print after writing them.
     */
    private final List<String> outside = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // With no -Dsteps file the steps come from standard input, so the session can be typed
        // interactively.
        String file = System.getProperty("steps", "");
        BufferedReader in = new BufferedReader(file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        // prepare runs before launch so permissions, cameras and Bluetooth already exist when
        // LaunchActivity starts.
        prepare();
        launch(new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
        settle();
        print("start");
        // Reads until end of input; blank lines and lines starting with # are skipped without
        // settling or printing.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // A failing step is reported and the run goes on; settle and print still run, so the
            // screen after the failure is shown.
            try {
                step(line);
            } catch (Throwable e) {
                System.out.println("! " + line + " failed: " + e);
                e.printStackTrace(System.out);
            }
            settle();
            print(line);
        }
    }

    /** What a phone gives the app: its permissions granted and Bluetooth on. */
    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the utilcode library the application before any screen uses it.
        com.blankj.utilcode.util.Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // the live screens' alarm beep (MediaPlayer.create on a raw sound) plays on any source
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        // the back camera "0" with a 16:9 JPEG size, which the live screens' camera panels query
        android.hardware.camera2.CameraCharacteristics camera = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder()
                        .addOutputSize(0x21 /* HAL_PIXEL_FORMAT_BLOB: JPEG */, new android.util.Size(1920, 1080)).build());
        // Registers the camera under id "0" so the camera panels find the back camera with its
        // 1920x1080 JPEG size.
        shadowOf(app.getSystemService(android.hardware.camera2.CameraManager.class)).addCamera("0", camera);
        // and on the older camera API, which the QR scanner opens
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null when the device has no Bluetooth; in that case enabling
        // is skipped.
        if (adapter != null) {
            shadowOf(adapter).setEnabled(true);
        }
    }

    private void step(String line) throws Exception {
        // Splits into at most three parts, so w[2] keeps the spaces of everything after the second
        // word; most steps instead reread line after their own command word.
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click":
                // substring(6) drops "click " and the trim drops padding, while spaces inside the
                // key are kept.
                String key = line.substring(6).trim();
                View v = find(key);
                // A list row that is not clickable itself is clicked through its AdapterView, so
                // the list's OnItemClickListener runs at that row's position and id.
                if (v != null && v.getParent() instanceof android.widget.AdapterView && !v.isClickable()) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int at = list.getPositionForView(v);
                    list.performItemClick(v, at, list.getItemIdAtPosition(at));
                } else if (v != null) {
                    // The pressed state is set around the click for views and listeners that look
                    // at isPressed.
                    v.setPressed(true);
                    v.performClick();
                    v.setPressed(false);
                } else if (!clickLink(key)) {
                    System.out.println("! nothing to click: " + key);
                }
                break;
            case "type":
                String rest = line.substring(4).trim();
                // A quoted field name runs to its closing quote, otherwise the name ends at the
                // first space. E.g. for rest "\"User name\" abc", cut is 11, the field is User
                // name and the text is abc. With no space (cut -1) or an unclosed quote (cut 0),
                // the whole rest is the field and it is cleared.
                int cut = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf(' ');
                String field = cut <= 0 ? rest : rest.substring(0, cut).replace("\"", "");
                View e = find(field);
                ((EditText) e).setText(cut <= 0 ? "" : rest.substring(cut).trim());
                break;
            case "action":
                // the keyboard's action key on an input: its own IME action (search, done…)
                TextView input = (TextView) find(line.substring(6).trim().replace("\"", ""));
                // Keeps only the action bits of the input's IME options; an input with no action
                // set (0) gets IME_ACTION_DONE instead.
                int ime = input.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                input.onEditorAction(ime == 0 ? EditorInfo.IME_ACTION_DONE : ime);
                break;
            case "longpress":
                // substring(9) drops the word longpress; a key matching nothing throws and is
                // reported by run.
                find(line.substring(9).trim()).performLongClick();
                break;
            case "doubletap":
                View tapped = find(line.substring(9).trim());
                // Taps land at the view's centre, in its own coordinates.
                float x = tapped.getWidth() / 2f, y = tapped.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                // Two taps 100 ms apart, each a down followed by an up 50 ms later, so a gesture
                // detector on the view can recognise a double tap.
                for (long at : new long[]{t, t + 100}) {
                    tapped.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
                    tapped.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
                break;
            case "pull":
                // SmartRefreshLayout's own refresh, on the layout around the named view
                View list = find(line.substring(4).trim());
                // Climbs the parents until a RefreshLayout; if there is none, the walk reaches a
                // non-View parent or null and the step fails with an exception.
                while (!(list instanceof RefreshLayout)) {
                    list = (View) list.getParent();
                }
                ((RefreshLayout) list).autoRefresh();
                break;
            case "back":
                // Back always goes to the top activity, even while a dialog is shown over it.
                top().onBackPressed();
                break;
            case "wait":
                long ms = Long.parseLong(w[1]);
                // Sleeps and advances the main looper in 50 ms slices, so both real background
                // threads and looper-timed posts make progress; e.g. wait 120 runs three slices,
                // 150 ms in all.
                for (long done = 0; done < ms; done += 50) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                break;
            case "meter":
                // Passes the second word and the whole rest of the line, spaces included.
                NearbyMeters.addMeter(w[1], w[2]);
                break;
            case "send":
                // Hex digits with any spacing, two per byte; e.g. "send 0A ff" gives {0x0A, -1}. A
                // lone trailing digit is left out because the length is halved.
                String hex = line.substring(4).replaceAll("\\s+", "");
                byte[] bytes = new byte[hex.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                }
                NearbyMeters.send(bytes);
                break;
            case "scan":
                // the scanner in front read this code: its result as zxing hands it back (Intents.Scan.RESULT)
                top().setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", line.substring(4).trim()));
                // Finishing lets settle remove this activity and deliver the result to the one
                // below.
                top().finish();
                break;
            case "restart":
                // Destroys from the top down, as a device tears down a task, then launches
                // LaunchActivity afresh; the application object and its data stay.
                for (int i = stack.size() - 1; i >= 0; i--) {
                    stack.get(i).pause().stop().destroy();
                }
                stack.clear();
                launch(new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
                break;
            case "screen":
                break;
            default:
                System.out.println("! unknown step: " + line);
        }
    }

    private Activity top() {
        // Fails with an index error when the stack is empty, so callers check isEmpty first where
        // the app may have closed.
        return stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; its class is what the stack is searched for.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // a singleTask activity already in the stack comes to the front with the new intent
        for (int i = stack.size() - 1; i >= 0 && singleTask(intent); i--) {
            // Matches on the exact class, so a subclass of the wanted activity does not count.
            if (stack.get(i).get().getClass() == cls) {
                // Every activity above the reused one is destroyed, top first.
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                // The reused activity gets the new intent through onNewIntent, then comes back to
                // the front.
                stack.get(i).newIntent(intent).start().resume();
                return;
            }
        }
        // The old top is paused and stopped but stays on the stack, so back can return to it.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // setup takes the new activity through create, start and resume.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private static boolean singleTask(Intent intent) {
        // Reads the activity's launch mode from the manifest; a component that is not declared
        // counts as not singleTask.
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Runs the main looper, opens the activities the app started and drops the finished ones. */
    private void settle() throws Exception {
        // At most 20 rounds, so activities that keep starting each other cannot loop forever; a
        // round in which nothing changed ends the call early.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Starts made through the application are taken first, then those made by the top
            // activity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) {
                next = shadowOf(top()).getNextStartedActivity();
            }
            boolean changed = false;
            String app = RuntimeEnvironment.getApplication().getPackageName();
            // Only intents for this app's own package are opened here; any other target is just
            // recorded.
            if (next != null && next.getComponent() != null && app.equals(next.getComponent().getPackageName())) {
                launch(next);
                changed = true;
            } else if (next != null) {
                // another app's screen (a browser, a share sheet, WeChat): a phone opens it, the run goes on
                String pkg = next.getComponent() != null ? next.getComponent().getPackageName() : next.getPackage();
                // a share sheet is told by the intent it offers
                Intent shown = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                // A chooser is described by the intent it wraps, e.g. "action …CHOOSER of …SEND",
                // with the data of the wrapped intent.
                outside.add("other app: action " + next.getAction() + (shown != next ? " of " + shown.getAction() : "")
                        + ", package " + pkg + ", data " + shown.getData());
                // Intents for WeChat.PACKAGE are handed to WeChat.answer so the app sees a reply.
                if (WeChat.PACKAGE.equals(pkg)) {
                    WeChat.answer(next);
                }
                changed = true;
            }
            Activity gone = null;
            // Finished or destroyed activities are removed from any position, but only a finished
            // top one leads to a result being delivered.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    if (i == stack.size() - 1) {
                        gone = a;
                    }
                    ActivityController<? extends Activity> c = stack.remove(i);
                    // An activity that is already destroyed has run its lifecycle, so only the
                    // merely finishing ones are taken down here.
                    if (!a.isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    changed = true;
                }
            }
            if (gone != null && !stack.isEmpty()) {
                Activity caller = top();
                try {
                    // the request is known by the intent it started (its action too, as zxing's has)
                    shadowOf(caller).receiveResult(gone.getIntent(),
                            shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
                } catch (RuntimeException notAskedFor) {
                    // the caller started it without asking for a result
                }
                // The new top resumes only after receiving the result, matching onActivityResult
                // coming before onResume on a device.
                stack.get(stack.size() - 1).start().resume();
            }
            // Returns once a full round opened nothing and closed nothing.
            if (!changed) {
                return;
            }
        }
    }

    private List<View> windows() throws Exception {
        // Reads WindowManagerGlobal's private mViews by reflection to get every attached root
        // view, including dialogs and popups over the activity.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field f = global.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> below = new ArrayList<>();
        // The decor views of activities below the top are left out, so their views can neither be
        // found nor printed.
        for (int i = 0; i < stack.size() - 1; i++) {
            below.add(stack.get(i).get().getWindow().getDecorView());
        }
        List<View> out = new ArrayList<>();
        for (Object v : (List<?>) f.get(instance)) {
            if (((View) v).isShown() && !below.contains(v)) {
                out.add((View) v);
            }
        }
        // If no shown window is left, the top activity's decor view is used anyway so find and
        // print still have a root.
        if (out.isEmpty() && !stack.isEmpty()) {
            out.add(top().getWindow().getDecorView());
        }
        return out;
    }

    /** Clicks a link (a clickable span) whose text is the key, in any text on the screen. */
    private boolean clickLink(String key) throws Exception {
        // A breadth-first walk: group children are appended to the same list as it is read, so no
        // recursion is needed.
        List<View> views = new ArrayList<>(windows());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    views.add(((ViewGroup) v).getChildAt(c));
                }
            } else if (v instanceof TextView && v.isShown() && ((TextView) v).getText() instanceof Spanned) {
                Spanned text = (Spanned) ((TextView) v).getText();
                for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                    // The span's covered text must equal the key exactly; partial matches are not
                    // clicked.
                    if (key.contentEquals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) {
                        span.onClick(v);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private View find(String key) throws Exception {
        List<View> roots = windows();
        // Windows are searched from last to first, so a dialog attached over the activity wins
        // over a view behind it with the same key.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), key);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View find(View v, String key) {
        // Views that are not shown are skipped together with their whole subtree.
        if (!v.isShown()) {
            return null;
        }
        // a text with the spaces at its ends left out; a hint on an input, or on a text view that shows no text
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
        // Matches by resource id name, by trimmed text, or by hint, the hint counting only on
        // inputs or on text views showing no text.
        if (key.equals(idName(v)) || (text != null && key.equals(text.toString().trim()))
                || (hint != null && (v instanceof EditText || text.length() == 0) && key.contentEquals(hint))) {
            View c = v;
            // Climbs to the nearest clickable ancestor, so a label inside a button-like row clicks
            // the row; inputs stay themselves, and the climb stops at a list row.
            while (!c.isClickable() && c.getParent() instanceof View && !(v instanceof EditText)
                    && !(c.getParent() instanceof android.widget.AdapterView)) {
                c = (View) c.getParent();
            }
            // A non-clickable list row is returned as it is, so click can tap it through its
            // AdapterView.
            if (c.getParent() instanceof android.widget.AdapterView && !c.isClickable()) {
                return c; // a list row: clicking it taps the row
            }
            // With no clickable ancestor found, the matched view itself is returned.
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), key);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String idName(View v) {
        // Views without an id, or with an id that has no resource entry (one generated at run
        // time), have no name.
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private void print(String step) throws Exception {
        StringBuilder sb = new StringBuilder("== after: ").append(step).append('\n');
        // Reports "(none: the app closed)" once the stack is empty, e.g. after back on the last
        // screen.
        sb.append("activity: ").append(stack.isEmpty() ? "(none: the app closed)" : top().getClass().getName()).append('\n');
        for (String intent : outside) {
            sb.append(intent).append('\n');
        }
        // Cleared after writing, so each other-app line is shown under one step only.
        outside.clear();
        if (!stack.isEmpty()) {
            for (View root : windows()) {
                sb.append("window: ").append(root.getClass().getSimpleName()).append('\n');
                describe(root, 1, sb);
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Only a toast object not printed before is shown.
        if (toast != null && toast != lastToast) {
            sb.append("toast: ").append(toast).append('\n');
            lastToast = toast;
        }
        System.out.print(sb);
        System.out.flush();
    }

    private void describe(View v, int depth, StringBuilder sb) {
        // A hidden view is skipped together with its children.
        if (!v.isShown()) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        boolean leaf = !(v instanceof ViewGroup);
        // Only views with an id, some text, a clickable leaf or an input get a line; other
        // containers print nothing, but their children keep the deeper indent.
        if (id != null || (text != null && text.length() > 0) || (leaf && v.isClickable()) || v instanceof EditText) {
            sb.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                // Newlines are escaped so each view stays on one output line.
                sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            }
            // A hint is shown under the same rule that lets find match it: on inputs, or on text
            // views showing no text.
            if (v instanceof TextView && ((TextView) v).getHint() != null && (v instanceof EditText || text.length() == 0)) {
                sb.append(" hint \"").append(((TextView) v).getHint()).append('"');
            }
            if (v instanceof Checkable) {
                sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            }
            if (!v.isEnabled()) {
                sb.append(" [disabled]");
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                describe(((ViewGroup) v).getChildAt(i), depth + 1, sb);
            }
        }
    }
}
