/*
 * Drives the account screens the way a user would and checks the outcome in UserManager's user, on
 * screen, or in the server's own messages shown in dialogs. Accounts are made up front through
 * JobTestBase's HttpManager helpers with unique addresses, so each test works on its own account.
 * Buttons are reached either by clicking the labelled view, so its enabled state counts, or by
 * calling the screen's handler with a null view. Codes the server would send by SMS or email are
 * read back from console output.
 */
package com.elnera.multimeter.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.manager.HttpManager;
import com.elnera.multimeter.manager.UserManager;
import com.elnera.multimeter.start.WeChat;
import com.elnera.multimeter.ui.login.ForgetActivity;
import com.elnera.multimeter.ui.login.LoginActivity;
import com.elnera.multimeter.ui.login.ModifyPwdActivity;
import com.elnera.multimeter.ui.login.ModifyUserinfoActivity;
import com.elnera.multimeter.ui.login.RegisterActivity;
import com.elnera.multimeter.ui.login.UserinfoActivity;
import com.elnera.multimeter.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/** The account pages against the server stand-in, and their error paths. */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class AccountJobsTest extends JobTestBase {

    /**
     * Ticks the agreement box, which the login and register actions need; logInWithWeChat shows
     * what happens without it.
     */
    private static void agree(android.app.Activity activity) {
        CheckBox box = activity.findViewById(R.id.use_check);
        box.setPressed(true); // the screens take only a user's touch on the box
        box.performClick();
    }

    @Test
    public void logInWithEmailAndPassword() {
        String email = uniqueEmail("ann");
        registerAccount("Ann", email, "secret1");
        LoginActivity login = start(LoginActivity.class);
        View signIn = findText(login.getWindow().getDecorView(), login.getString(R.string.menu_denglu));
        assertFalse(signIn.isEnabled()); // until both fields are filled
        type(login, R.id.usename_text, email);
        type(login, R.id.password_text, "secret1");
        // Waited for rather than asserted, as the change may land on a later looper pass.
        waitUntil("sign-in enabled", signIn::isEnabled);
        agree(login);
        // Clicking the labelled view goes through its enabled state, unlike calling the handler.
        signIn.performClick();
        // Success means both a logged-in user and the login screen closing itself.
        waitUntil("login", () -> UserManager.getInstance().isUserLogin() && login.isFinishing());
        assertEquals("Ann", UserManager.getInstance().getUserInfo().getName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        String email = uniqueEmail("bob");
        registerAccount("Bob", email, "secret1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.usename_text, email);
        type(login, R.id.password_text, "nope");
        agree(login);
        // The handler is called directly. The screen must stay open and logged out, with the
        // server's text shown in a dialog.
        login.onLoginClickAction(null);
        waitUntil("error dialog", () -> dialogWith("Wrong password") != null);
        assertFalse(UserManager.getInstance().isUserLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        // The phone number comes from the clock: nanoTime 123456789012 leaves 6789012, giving
        // 13806789012.
        String phone = "1380" + (System.nanoTime() % 10000000);
        LoginActivity login = start(LoginActivity.class);
        login.onChangeLogin(null);
        type(login, R.id.phone_text, phone);
        login.onGetCodeAction(null);
        // The SMS code appears only in console output, so the test waits until printedCode finds
        // one for this number.
        waitUntil("sms code", () -> printedCode("sms", phone) != null);
        type(login, R.id.verifycode_text, printedCode("sms", phone));
        agree(login);
        login.onLoginClickAction(null);
        waitUntil("login", () -> UserManager.getInstance().isUserLogin() && login.isFinishing());
        // An account made by phone login carries the phone number as its name.
        assertEquals(phone, UserManager.getInstance().getUserInfo().getName());
    }

    @Test
    public void logInWithWeChat() {
        LoginActivity login = start(LoginActivity.class);
        // Clicking WeChat before agreeing must show the read-info dialog and start nothing.
        findText(login.getWindow().getDecorView(), login.getString(R.string.login_type_wx)).performClick();
        assertNotNull(dialogWith(login.getString(R.string.login_readinfo)));
        assertNull(shadowOf(login).getNextStartedActivity()); // nothing goes to WeChat unticked
        agree(login);
        login.onWxAction(null);
        // Each getNextStartedActivity call takes the next queued intent: the first goes to
        // WeChat.answer, and the second opens WXEntryActivity, after which the login is awaited.
        WeChat.answer(shadowOf(login).getNextStartedActivity());
        start(WXEntryActivity.class, shadowOf(login).getNextStartedActivity());
        waitUntil("login", () -> UserManager.getInstance().isUserLogin() && login.isFinishing());
        assertTrue(UserManager.getInstance().getUserInfo().getName().startsWith("WeChat"));
    }

    private static void pick(androidx.fragment.app.FragmentActivity activity, String tag, String name) {
        // Waits until the tagged fragment exists, has a view and lists the name.
        waitUntil(tag + " picker", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null && findText(f.getView(), name) != null;
        });
        View item = findText(activity.getSupportFragmentManager().findFragmentByTag(tag).getView(), name);
        // Climbs from the label to the RecyclerView's direct child, the row whose click picks the
        // item; the label must sit inside such a row.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    @Test
    public void registerWithCountryAndProvince() {
        // The pickers list HttpManager's country and province data, so both must have loaded
        // before the screen opens.
        waitUntil("nation list", () -> !HttpManager.getInstance().getCountryList().isEmpty()
                && !HttpManager.getInstance().getProvinceList().isEmpty());
        String email = uniqueEmail("cai");
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.usename_text, "Cai");
        type(register, R.id.email_text, email);
        type(register, R.id.password_text, "secret1");
        agree(register);
        register.onCountryClick(null);
        // Province is picked after country, from a second fragment tagged province.
        pick(register, "country", "China");
        pick(register, "province", "Beijing");
        register.onRegisterClickAction(null);
        // Waits for the login and the province together, so the registration's answer has filled
        // the user before country and email are checked.
        waitUntil("registered and logged in", () -> UserManager.getInstance().isUserLogin()
                && "Beijing".equals(UserManager.getInstance().getUserInfo().getProvince_name()));
        assertEquals("China", UserManager.getInstance().getUserInfo().getNation_name());
        assertEquals(email, UserManager.getInstance().getUserInfo().getEmail());
    }

    @Test
    public void registerWithABadEmailShowsTheServerMessage() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.usename_text, "Dan");
        type(register, R.id.email_text, "not-an-email");
        type(register, R.id.password_text, "secret1");
        agree(register);
        register.onRegisterClickAction(null);
        // Matched by a substring of the server's message.
        waitUntil("error dialog", () -> dialogWith("valid email") != null);
        assertFalse(UserManager.getInstance().isUserLogin());
    }

    @Test
    public void resetAForgottenPassword() {
        String email = uniqueEmail("eve");
        registerAccount("Eve", email, "secret1");
        ForgetActivity forget = start(ForgetActivity.class);
        View confirm = findText(forget.getWindow().getDecorView(), forget.getString(R.string.common_confirm));
        // The email goes in the field with the phone_text id, and its code is printed under the
        // kind email.
        type(forget, R.id.phone_text, email);
        forget.onGetCodeAction(null);
        waitUntil("email code", () -> printedCode("email", email) != null);
        type(forget, R.id.verifycode_text, printedCode("email", email));
        assertFalse(confirm.isEnabled()); // until the new password is typed too
        type(forget, R.id.password_text, "newpass1");
        waitUntil("confirm enabled", confirm::isEnabled);
        confirm.performClick();
        // The screen closing marks the reset; logging in with the new password below confirms it
        // on the server.
        waitUntil("reset", forget::isFinishing);

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.usename_text, email);
        type(login, R.id.password_text, "newpass1");
        agree(login);
        login.onLoginClickAction(null);
        waitUntil("login with the new password", () -> UserManager.getInstance().isUserLogin());
    }

    @Test
    public void viewProfileThenLogOut() {
        // The account is made and logged in through HttpManager, so only the profile screen is
        // driven.
        loggedInAs("Fay", uniqueEmail("fay"), "secret1");
        UserinfoActivity profile = start(UserinfoActivity.class);
        waitUntil("profile", () -> shows(profile, "Fay"));
        profile.onExitLoginAction(null);
        Dialog confirm = dialogWith(profile.getString(R.string.dialog_exit_msg));
        assertNotNull(confirm);
        // pressOk runs the looper's queued tasks, so logout is asserted without waiting.
        pressOk(confirm);
        assertFalse(UserManager.getInstance().isUserLogin());
    }

    @Test
    public void deleteTheAccount() {
        String email = uniqueEmail("gus");
        loggedInAs("Gus", email, "secret1");
        UserinfoActivity profile = start(UserinfoActivity.class);
        profile.onDeleteUserAction(null);
        // Confirms in the dialog showing delete_user, then waits for the logout that follows.
        pressOk(dialogWith(profile.getString(R.string.delete_user)));
        waitUntil("logged out", () -> !UserManager.getInstance().isUserLogin());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.usename_text, email);
        type(login, R.id.password_text, "secret1");
        agree(login);
        login.onLoginClickAction(null);
        // Logging in again with the same credentials must now bring the server's no-account
        // message.
        waitUntil("no such account", () -> dialogWith("No such account") != null);
    }

    @Test
    public void expiredTokenLeadsToLoggingInAgain() {
        loggedInAs("Hal", uniqueEmail("hal"), "secret1");
        // Replacing the token makes the profile's request answer with Login expired; OK must then
        // log out and close the profile.
        UserManager.getInstance().getUserInfo().setLoginToken("token-the-server-forgot");
        UserinfoActivity profile = start(UserinfoActivity.class);
        waitUntil("expiry dialog", () -> dialogWith("Login expired") != null);
        pressOk(dialogWith("Login expired"));
        assertFalse(UserManager.getInstance().isUserLogin());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void editProfileAndChangePassword() {
        String email = uniqueEmail("ivy");
        loggedInAs("Ivy", email, "secret1");
        ModifyUserinfoActivity edit = start(ModifyUserinfoActivity.class);
        edit.onCompanyClick(null);
        Dialog input = dialogWith(edit.getString(R.string.register_company_input));
        // The company input has no id, so its first EditText is used.
        editTexts(input.getWindow().getDecorView()).get(0).setText("Volt Works");
        pressOk(input);
        edit.onSaveModifyAction(null);
        waitUntil("saved", edit::isFinishing);
        // Read back from the server, not from the local user, so the save is shown to have reached
        // it.
        assertEquals("Volt Works", userInfoOnServer().get("company").getAsString());

        ModifyPwdActivity pwd = start(ModifyPwdActivity.class);
        // Fields taken in layout order as old password, new password and confirmation.
        List<android.widget.EditText> fields = editTexts(pwd.getWindow().getDecorView());
        fields.get(0).setText("secret1");
        fields.get(1).setText("secret2");
        fields.get(2).setText("secret3");
        pwd.onChangePwdAction(null);
        // A confirmation that differs from the new password shows modifypwd_inputerror on the
        // screen itself, not in a dialog.
        waitUntil("mismatch shown", () -> shows(pwd, pwd.getString(R.string.modifypwd_inputerror)));
        fields.get(2).setText("secret2");
        pwd.onChangePwdAction(null);
        waitUntil("changed", pwd::isFinishing);
        // Only the local session is dropped, so the next login tests the changed password on the
        // server.
        UserManager.getInstance().logoutSystem();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.usename_text, email);
        type(login, R.id.password_text, "secret2");
        agree(login);
        login.onLoginClickAction(null);
        waitUntil("login with the new password", () -> UserManager.getInstance().isUserLogin());
    }

    @Test
    public void wrongOldPasswordShowsTheServerMessage() {
        loggedInAs("Jo", uniqueEmail("jo"), "secret1");
        ModifyPwdActivity pwd = start(ModifyPwdActivity.class);
        List<android.widget.EditText> fields = editTexts(pwd.getWindow().getDecorView());
        fields.get(0).setText("guess12");
        fields.get(1).setText("secret2");
        fields.get(2).setText("secret2");
        pwd.onChangePwdAction(null);
        // New password and confirmation match, so the refusal comes from the server's check of the
        // old password.
        waitUntil("error dialog", () -> dialogWith("old password is wrong") != null);
        assertFalse(pwd.isFinishing());
    }
}
