/*
 * Drives account flows through real screens under Robolectric: signing up with a sent code,
 * resetting a password, binding a phone and choosing a data region. setUp starts and resets the
 * in-process cloud, initialises the SDK and logs out any user left signed in, so every test begins
 * signed out. Most tests click through activities and build each next screen from the intent the
 * previous one started. One test instead drives a presenter directly with a proxied view that
 * answers getters from a map and records its calls. Every wait is a loop of at most 500 idle
 * steps, so a missing reaction fails an assertion instead of hanging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.view.IPasswordInputView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Registering with a sent code, resetting a password, binding a phone, choosing the region. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountJobsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Reset follows start so codes and users stored by an earlier test cannot satisfy this
        // test's polls.
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        // Logout may finish later, so the next loop polls up to 500 idle steps until the user
        // instance no longer reports a login.
        if (TuyaHomeSdk.getUserInstance().isLogin()) TuyaHomeSdk.getUserInstance().logout(null);
        for (int i = 0; i < 500 && TuyaHomeSdk.getUserInstance().isLogin(); i++) HomeFamilyTestSupport.idle();
        // A plain host activity; routers start their screens from it, and the tests read its
        // started intents.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The view call a(what, result) the presenter made with that message code. */
    static HomeFamilyTestSupport.Call awaitWhat(List<HomeFamilyTestSupport.Call> calls, int what) throws InterruptedException {
        // Rescans the whole recorded list on every round because calls are appended as the
        // presenter's work completes; boxing what lets equals match the boxed first argument.
        // After 500 rounds it returns null, and a caller that reads args then throws, which fails
        // the test.
        for (int i = 0; i < 500; i++) {
            for (HomeFamilyTestSupport.Call c : calls) {
                if (c.name.equals("showResult") && c.args.length == 2 && Integer.valueOf(what).equals(c.args[0])) return c;
            }
            HomeFamilyTestSupport.idle();
        }
        return null;
    }

    private static String sentCode(String account) {
        // Reads back the exact code the cloud recorded under "codes" for that account, so the test
        // can type the right one.
        return CloudStandIn.state().get("codes", account).getString("code");
    }

    /**
     * Keys are "method:returnType", and the view returns each mapped value when that getter is
     * called. For example getAccount returns account and getCountryCode returns "44", so the
     * presenter reads its input as if typed on screen.
     */
    private IPasswordInputView passwordView(List<HomeFamilyTestSupport.Call> calls, int viewType, String account, String code, String password) {
        Map<String, Object> answers = new HashMap<>();
        answers.put("getMode:int", viewType);
        answers.put("getAccountType:int", 0);
        answers.put("getAccount:String", account);
        answers.put("getCountryCode:String", "44");
        answers.put("getVerifyCode:String", code);
        answers.put("getPasswordText:String", password);
        answers.put("getRegion:String", "EU");
        return view(IPasswordInputView.class, calls, answers);
    }

    @Test
    public void registerWithTheSentCode() throws Exception {
        new LoginServiceImpl().a(activity); // route "login", then its "Sign up" button
        android.app.Activity login = Robolectric.buildActivity(com.tuya.smart.login.base.activity.LoginActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(login).getContentView()).getChildAt(4).performClick();
        // The country code is put on the intent before the register screen is built, so it is
        // present when that activity starts.
        android.content.Intent open = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
        open.putExtra("countryCode", "44");
        com.tuya.smart.login.base.activity.RegisterActivity screen =
                Robolectric.buildActivity(com.tuya.smart.login.base.activity.RegisterActivity.class, open).setup().get();
        screen.getAccount().setText("new@example.com");
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(screen).getContentView()).getChildAt(2).performClick();
        android.content.Intent next = null; // the sent code opens the code screen (sign-up), a right code the password screen
        // Sending the code completes asynchronously, so this polls until the register screen has
        // started its next activity.
        for (int i = 0; i < 500 && (next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()) == null; i++) HomeFamilyTestSupport.idle();
        com.tuya.smart.login.base.activity.VerificationCodeInputActivity codeScreen = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.VerificationCodeInputActivity.class, next).setup().get();
        codeScreen.getCode().setText(sentCode("new@example.com"));
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(codeScreen).getContentView()).getChildAt(3).performClick();
        // The code screen finishing is the sign that the code was accepted and the password screen
        // was started.
        for (int i = 0; i < 500 && !codeScreen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        com.tuya.smart.login.base.activity.PasswordInputActivity passwordScreen = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.PasswordInputActivity.class,
                org.robolectric.Shadows.shadowOf(codeScreen).getNextStartedActivity()).setup().get();
        passwordScreen.getPassword().setText("abc12345");
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(passwordScreen).getContentView()).getChildAt(1).performClick();
        // Signing up ends in a login, so the test waits for it before checking the account's
        // e-mail.
        for (int i = 0; i < 500 && !TuyaHomeSdk.getUserInstance().isLogin(); i++) HomeFamilyTestSupport.idle();
        assertEquals("new@example.com", TuyaHomeSdk.getUserInstance().getUser().getEmail());
        // Peek leaves the intent queued; the two gets that follow then take the two started
        // intents in turn.
        for (int i = 0; i < 500 && org.robolectric.Shadows.shadowOf(passwordScreen).peekNextStartedActivity() == null; i++) HomeFamilyTestSupport.idle();
        org.robolectric.Shadows.shadowOf(passwordScreen).getNextStartedActivity(); // (last started first) the page the navigator opens after home
        android.content.Intent home = org.robolectric.Shadows.shadowOf(passwordScreen).getNextStartedActivity(); // opens alone: the sign-up screens close
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The clear-task flag is what closes the sign-up screens behind home.
        assertTrue((home.getFlags() & android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void guestSignUpOffersTheCountrySignInWould() throws Exception {
        // Built with a null second argument; only openRegister is exercised.
        new ExperienceExitPresenter(activity, null).openRegister(); // "Leave the experience", then "Sign up"
        android.app.Activity register = Robolectric.buildActivity(com.tuya.smart.login.base.activity.RegisterActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        String country = ((android.widget.TextView) ((android.view.ViewGroup) org.robolectric.Shadows
                .shadowOf(register).getContentView()).getChildAt(0)).getText().toString();
        // For example "United Kingdom +44" matches: letters and spaces, a space, a plus, then
        // digits. "null +null" fails because no digits follow the plus.
        assertTrue(country, country.matches("[A-Za-z ]+ \\+\\d+")); // a country and its code, not "null +null"

    }

    @Test
    public void forgotPasswordOnTheLoginScreenResetsItWithTheSentCode() throws Exception {
        // Stored with the password "old", so a successful reset shows as a changed passwd field.
        CloudStandIn.state().addUser("ann@example.com", "old", "44");
        SchemeRouter.openScheme(activity, "login");
        com.tuya.smart.login.base.activity.LoginActivity login = Robolectric.buildActivity(com.tuya.smart.login.base.activity.LoginActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        login.getAccount().setText("ann@example.com");
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(login).getContentView()).getChildAt(5).performClick();
        com.tuya.smart.login.base.activity.VerificationCodeInputActivity codeScreen = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.VerificationCodeInputActivity.class,
                org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()).setup().get(); // sends the code
        // Polls until the cloud holds a code for the account, so the correct one can be read
        // later.
        for (int i = 0; i < 500 && CloudStandIn.state().get("codes", "ann@example.com") == null; i++) HomeFamilyTestSupport.idle();
        android.view.ViewGroup root = (android.view.ViewGroup) org.robolectric.Shadows.shadowOf(codeScreen).getContentView();
        codeScreen.getCode().setText("000");
        root.getChildAt(3).performClick();
        // A toast is taken as the sign that the wrong code got an answer; the screen must still be
        // open after it.
        for (int i = 0; i < 500 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) HomeFamilyTestSupport.idle();
        assertFalse(codeScreen.isFinishing()); // a wrong code is refused
        codeScreen.getCode().setText(sentCode("ann@example.com"));
        root.getChildAt(3).performClick();
        for (int i = 0; i < 500 && !codeScreen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        com.tuya.smart.login.base.activity.PasswordInputActivity passwordScreen = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.PasswordInputActivity.class,
                org.robolectric.Shadows.shadowOf(codeScreen).getNextStartedActivity()).setup().get();
        passwordScreen.getPassword().setText("new1234");
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(passwordScreen).getContentView()).getChildAt(1).performClick();
        // The reset is asynchronous, so the cloud's stored password is polled before the final
        // assertion.
        for (int i = 0; i < 500 && !"new1234".equals(CloudStandIn.state().get("users", "ann@example.com").getString("passwd")); i++) HomeFamilyTestSupport.idle();
        assertEquals("new1234", CloudStandIn.state().get("users", "ann@example.com").getString("passwd"));
    }

    @Test
    public void resetPasswordWithAWrongCodeIsRefused() throws Exception {
        CloudStandIn.state().addUser("ann@example.com", "old", "44");
        // Sends the code with a null callback; the loop below waits for the cloud to record it.
        TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName("ann@example.com", "", "44", 3, null);
        for (int i = 0; i < 500 && CloudStandIn.state().get("codes", "ann@example.com") == null; i++) HomeFamilyTestSupport.idle();

        List<HomeFamilyTestSupport.Call> wrong = calls();
        // The view's mode is 3, matching the value passed when sending the code, and its code
        // "000" is not the one sent.
        new PasswordInputPresenter(activity, passwordView(wrong, 3, "ann@example.com", "000", "new1234")).submit();
        // The presenter's showResult call for message 15 carries a Result whose error code is
        // CODE_WRONG.
        assertEquals("CODE_WRONG", ((Result) awaitWhat(wrong, 15).args[1]).getErrorCode());
        // The stored password is still "old", so the refused code changed nothing.
        assertEquals("old", CloudStandIn.state().get("users", "ann@example.com").getString("passwd"));
    }

    @Test
    public void bindPhoneWithItsCode() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        SchemeRouter.openScheme(activity, "bind_cellphone"); // the profile's "bind_phone" row, no phone yet
        android.content.Intent open = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        open.putExtra("countryCode", "44");
        com.tuya.smart.login.base.activity.VerificationCodeInputActivity screen =
                Robolectric.buildActivity(com.tuya.smart.login.base.activity.VerificationCodeInputActivity.class, open).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) org.robolectric.Shadows.shadowOf(screen).getContentView();
        screen.getPhone().setText("07700900123");
        // Sends a code to the typed phone number; the loop below waits until the cloud has
        // recorded it.
        root.getChildAt(1).performClick();
        for (int i = 0; i < 500 && CloudStandIn.state().get("codes", "07700900123") == null; i++) HomeFamilyTestSupport.idle();

        // "1" differs from the code that was sent, so this submission has to be refused.
        screen.getCode().setText("1");
        root.getChildAt(3).performClick();
        for (int i = 0; i < 500 && org.robolectric.shadows.ShadowToast.getLatestToast() == null; i++) HomeFamilyTestSupport.idle();
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast()); // the wrong code is refused
        assertFalse(screen.isFinishing());
        screen.getCode().setText(sentCode("07700900123"));
        root.getChildAt(3).performClick();
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        // Only the right code binds the number to the signed-in account's record in the cloud.
        assertEquals("07700900123", CloudStandIn.state().get("users", "ann@example.com").getString("mobile"));
    }

    @Test
    public void chooseRegionOnSignUp() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret"); // e.g. a guest signing up moves to the region
        // Initialises the launcher agent before the register screen is built.
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        com.tuya.smart.login.base.activity.RegisterActivity register = Robolectric.buildActivity(
                com.tuya.smart.login.base.activity.RegisterActivity.class, new android.content.Intent().putExtra("countryCode", "44")).setup().get();
        ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(register).getContentView()).getChildAt(3).performClick();
        android.content.Intent open = org.robolectric.Shadows.shadowOf(register).getNextStartedActivity();
        com.tuya.smart.login_country.activity.DataAreaSelectActivity picker = Robolectric.buildActivity(
                com.tuya.smart.login_country.activity.DataAreaSelectActivity.class, open).setup().get();
        // The server list loads asynchronously; until it arrives, get(2) would fail.
        for (int i = 0; i < 500 && picker.getServers().isEmpty(); i++) HomeFamilyTestSupport.idle();
        assertEquals("EU", picker.getServers().get(2).getServer());
        ((android.widget.ListView) org.robolectric.Shadows.shadowOf(picker).getContentView()).performItemClick(null, 2, 0);
        for (int i = 0; i < 500 && !picker.isFinishing(); i++) HomeFamilyTestSupport.idle();
        // Choosing the region writes its code into the signed-in user's domain record in the
        // cloud.
        assertEquals("EU", CloudStandIn.state().get("users", "ann@example.com").getJSONObject("domain").getString("regionCode"));
        // The picker and the register screen are built separately, so the picker's result code and
        // intent are handed to the register screen by hand.
        org.robolectric.Shadows.shadowOf(register).receiveResult(open, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
                org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        // After the result arrives, the region button shows the region's name rather than its
        // code.
        assertEquals("Europe", ((android.widget.Button) ((android.view.ViewGroup) org.robolectric.Shadows.shadowOf(register).getContentView()).getChildAt(3)).getText().toString());
    }
}
