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
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.view.IPasswordInputView;
import com.tuya.smart.login.base.view.IRegisterView;
import com.tuya.smart.login.base.view.IVertificationInputView;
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
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        if (TuyaHomeSdk.getUserInstance().isLogin()) TuyaHomeSdk.getUserInstance().logout(null);
        for (int i = 0; i < 500 && TuyaHomeSdk.getUserInstance().isLogin(); i++) HomeFamilyTestSupport.idle();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The view call a(what, result) the presenter made with that message code. */
    static HomeFamilyTestSupport.Call awaitWhat(List<HomeFamilyTestSupport.Call> calls, int what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (HomeFamilyTestSupport.Call c : calls) {
                if (c.name.equals("a") && c.args.length == 2 && Integer.valueOf(what).equals(c.args[0])) return c;
            }
            HomeFamilyTestSupport.idle();
        }
        return null;
    }

    private static String sentCode(String account) {
        return CloudStandIn.state().get("codes", account).getString("code");
    }

    private IPasswordInputView passwordView(List<HomeFamilyTestSupport.Call> calls, int viewType, String account, String code, String password) {
        Map<String, Object> answers = new HashMap<>();
        answers.put("g:int", viewType);
        answers.put("c:int", 0);
        answers.put("d:String", account);
        answers.put("e:String", "44");
        answers.put("h:String", code);
        answers.put("f:String", password);
        answers.put("i:String", "EU");
        return view(IPasswordInputView.class, calls, answers);
    }

    @Test
    public void registerWithTheSentCode() throws Exception {
        List<HomeFamilyTestSupport.Call> calls = calls();
        new RegisterPresenter(activity, view(IRegisterView.class, calls)).sendVerifyCode("44", "new@example.com", "44", 1);
        assertNotNull(awaitWhat(calls, 12));
        String code = sentCode("new@example.com");

        Map<String, Object> answers = new HashMap<>();
        answers.put("i:int", 1);
        List<HomeFamilyTestSupport.Call> codeCalls = calls();
        new VerificationCodeInputPresenter(activity, view(IVertificationInputView.class, codeCalls, answers))
                .checkCode(code, "new@example.com", "EU", "44", 1);
        assertNotNull(awaitWhat(codeCalls, 18));

        new PasswordInputPresenter(activity, passwordView(calls(), 1, "new@example.com", code, "abc12345")).submit();
        for (int i = 0; i < 500 && !TuyaHomeSdk.getUserInstance().isLogin(); i++) HomeFamilyTestSupport.idle();
        assertEquals("new@example.com", TuyaHomeSdk.getUserInstance().getUser().getEmail());
    }

    @Test
    public void resetPasswordNeedsTheSentCode() throws Exception {
        CloudStandIn.state().addUser("ann@example.com", "old", "44");
        TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName("ann@example.com", "", "44", 3, null);
        for (int i = 0; i < 500 && CloudStandIn.state().get("codes", "ann@example.com") == null; i++) HomeFamilyTestSupport.idle();

        List<HomeFamilyTestSupport.Call> wrong = calls();
        new PasswordInputPresenter(activity, passwordView(wrong, 3, "ann@example.com", "000", "new1234")).submit();
        assertEquals("CODE_WRONG", ((Result) awaitWhat(wrong, 15).args[1]).getErrorCode());
        assertEquals("old", CloudStandIn.state().get("users", "ann@example.com").getString("passwd"));

        List<HomeFamilyTestSupport.Call> right = calls();
        new PasswordInputPresenter(activity, passwordView(right, 3, "ann@example.com", sentCode("ann@example.com"), "new1234")).submit();
        for (int i = 0; i < 500 && right.stream().noneMatch(c -> Boolean.FALSE.equals(c.args.length == 1 ? c.args[0] : null)); i++) {
            HomeFamilyTestSupport.idle(); // until the answer is handled (loading hidden)
        }
        assertEquals("new1234", CloudStandIn.state().get("users", "ann@example.com").getString("passwd"));
    }

    @Test
    public void bindPhoneWithItsCode() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        Map<String, Object> answers = new HashMap<>();
        answers.put("i:int", 2);
        List<HomeFamilyTestSupport.Call> calls = calls();
        VerificationCodeInputPresenter presenter = new VerificationCodeInputPresenter(activity, view(IVertificationInputView.class, calls, answers));
        presenter.sendBindVerifyCode2("07700900123", "44");
        for (int i = 0; i < 500 && CloudStandIn.state().get("codes", "07700900123") == null; i++) HomeFamilyTestSupport.idle();

        presenter.bindPhone("44", "07700900123", "1");
        assertEquals("CODE_WRONG", ((Result) awaitWhat(calls, 19).args[1]).getErrorCode());
        presenter.bindPhone("44", "07700900123", sentCode("07700900123"));
        assertNotNull(awaitWhat(calls, 20));
        assertEquals("07700900123", CloudStandIn.state().get("users", "ann@example.com").getString("mobile"));
    }

    @Test
    public void chooseRegion() throws Exception {
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        List<HomeFamilyTestSupport.Call> calls = calls();
        RegionPresenter presenter = new RegionPresenter(activity, view(com.tuya.smart.login_country.view.IDataAreaSelectView.class, calls));
        presenter.loadRegions("44");
        Region region = (Region) HomeFamilyTestSupport.awaitCall(calls, "a", Region.class).args[0];
        assertEquals("EU", region.getServers().get(2).getServer());

        presenter.switchRegion("EU");
        assertNotNull(HomeFamilyTestSupport.awaitCall(calls, "a"));
        for (int i = 0; i < 500 && TuyaHomeSdk.getUserInstance().getUser().getDomain() == null; i++) HomeFamilyTestSupport.idle();
        assertEquals("EU", TuyaHomeSdk.getUserInstance().getUser().getDomain().getRegionCode());
    }
}
