/*
 * Base of the server tests. Before each test, System.out is wrapped so everything printed also
 * goes to a buffer, and the user is logged out; after it, the console is restored. printedCode
 * reads codes back from that buffer, and registerAccount and loggedInAs create users through
 * HttpManager. waitUntil drives the Robolectric main looper while answers arrive on other threads.
 * The view and dialog helpers search view trees for text or EditTexts, so tests can reach controls
 * without ids.
 */
package com.elnera.multimeter.server;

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

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.UserInfo;
import com.elnera.multimeter.http.HttpResult;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shared steps of the server jobs' tests: the app runs against the server stand-in (AppRunner),
 * each test starts logged out, and what the stand-in prints (the codes it would send) is kept.
 */
abstract class JobTestBase {
    /**
     * Console before the test, put back by restoreOut.
     */
    private PrintStream plainOut;
    /**
     * JUnit makes a new instance per test, so this holds only the current test's output. It is
     * guarded by its own monitor because printing threads write to it while printedCode reads it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void startLoggedOut() {
        plainOut = System.out;
        // Captured in a local so the wrapper keeps writing to the console it started with.
        PrintStream console = plainOut;
        // Each byte goes to the console and to the buffer.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
        UserManager.getInstance().logoutSystem();
    }

    @After
    public void restoreOut() {
        System.setOut(plainOut);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
        // Idles 50 ms of looper time before each check, so posted results are delivered before the
        // condition is read. The limit is 30 s of real time, and fail ends the loop by throwing.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The last code the stand-in printed for the given phone or email. */
    String printedCode(String kind, String to) {
        // kind is used raw while the address is quoted, since dots and plus signs in it are regex
        // syntax. A line such as sms code for 1380123: 4821 yields 4821.
        Pattern p = Pattern.compile(kind + " code for " + Pattern.quote(to) + ": (\\d+)");
        String last = null;
        synchronized (printed) {
            Matcher m = p.matcher(printed.toString());
            // Keeps the last match, so a code sent again supersedes the earlier one; null if none
            // was printed.
            while (m.find()) {
                last = m.group(1);
            }
        }
        return last;
    }

    static String uniqueEmail(String name) {
        return name + System.nanoTime() + "@example.org";
    }

    /** Registers an account through the app's HttpManager and waits for the answer. */
    static void registerAccount(String name, String email, String password) {
        UserInfo info = new UserInfo();
        info.setName(name);
        info.setEmail(email);
        info.setPassword(password);
        info.setNation_id(2);
        // Any non-zero status ends the wait, and anything but 200 fails at once with that status.
        int[] status = {0};
        HttpManager.getInstance().registerSystem(info, observer(r -> status[0] = r.getStatus()));
        waitUntil("registration", () -> status[0] != 0);
        if (status[0] != 200) {
            fail("registration answered " + status[0]);
        }
    }

    /** Registers and logs in through the app's HttpManager, as the login screen does. */
    static void loggedInAs(String name, String email, String password) {
        registerAccount(name, email, password);
        // The answer's content is copied into the current user, which is then saved with update.
        HttpManager.getInstance().loginSystem(email, password, observer(r -> {
            UserManager.getInstance().getUserInfo().copyValueFromObj(r.getContent());
            UserManager.getInstance().getUserInfo().update();
        }));
        // Also requires the name, so the logged-in user must be the one just registered.
        waitUntil("login", () -> UserManager.getInstance().isUserLogin() && name.equals(UserManager.getInstance().getUserInfo().getName()));
    }

    /**
     * Callback shape for observer, taking one HttpResult.
     */
    interface OnResult<T> {
        void accept(HttpResult<T> result);
    }

    static <T> Observer<HttpResult<T>> observer(OnResult<T> onNext) {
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
                // A failed request becomes an AssertionError instead of being dropped.
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup runs create, start, resume and visible before the activity is returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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

    static TextView findText(View view, String text) {
        // Searches depth-first from the root itself and returns the first TextView (buttons
        // included) containing the string, or null.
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

    static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** A showing dialog with the text, or null. */
    static Dialog dialogWith(String text) {
        // isShowing skips dialogs that have since been dismissed; the first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    static void pressOk(Dialog dialog) {
        // Throws if the dialog has no ok_btn. idle then runs everything queued on the main looper,
        // so the click's effects land before the caller's checks.
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Takes the next intent the activity started, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The server's answer of a call made through HttpManager, waited for. */
    static JsonObject userInfoOnServer() {
        // The one-element array holds the answer for the lambda; its type is fixed by the cast
        // below.
        Object[] got = {null};
        HttpManager.getInstance().requestUserInfo(observer(r -> got[0] = r));
        waitUntil("user info", () -> got[0] != null);
        @SuppressWarnings("unchecked")
        HttpResult<UserInfo> r = (HttpResult<UserInfo>) got[0];
        // Status is always set; name and company are added only when the answer has content.
        JsonObject o = new JsonObject();
        o.addProperty("status", r.getStatus());
        if (r.getContent() != null) {
            o.addProperty("name", r.getContent().getName());
            o.addProperty("company", r.getContent().getCompany());
        }
        return o;
    }
}
