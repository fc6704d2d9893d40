package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Message;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.feedback.base.bean.FeedbackMsgBean;
import com.tuya.smart.feedback.base.bean.FeedbackTypeViewBean;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.NetworkState;
import com.tuya.share.core.ShareCallback;
import com.tuya.smart.android.push.bean.PushAlarmBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.message.base.view.INoDisturbView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.push.PushType;
import com.tuya.social.amazon.activity.AmazonBindProcessActivity;
import com.tuya.social.amazon.view.IAlexaBindView;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.CloudState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Services jobs through the program's own models, presenters and repositories against the cloud
 * stand-in: feedback, the message centre, Alexa linking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesJobsTest {

    private CloudState cloud;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        cloud = CloudStandIn.state();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret1");
    }

    private static SafeHandler recorder(final AtomicReference<Message> out) {
        return new SafeHandler(msg -> {
            out.set(Message.obtain(msg));
            return true;
        });
    }

    @Test
    public void feedbackIsSentAndListed() throws Exception {
        AtomicReference<Message> out = new AtomicReference<>();
        new FeedbackAddModel(RuntimeEnvironment.getApplication(), recorder(out)).a("Lamp drops off", "ann@example.com", "dev1", 2);
        Message msg = HomeFamilyTestSupport.await(out);
        assertEquals(FeedbackAddModel.ADD_SUCCESS, msg.what);
        assertEquals("Lamp drops off", ((FeedbackMsgBean) ((Result<?>) msg.obj).getObj()).getContent());
        JSONObject kept = cloud.where("feedback", "hdId", "dev1").get(0);
        assertEquals("ann@example.com", kept.getString("contact"));
        assertEquals(2, kept.getIntValue("hdType"));
    }

    @Test
    public void feedbackTypesBecomeHeaderAndPlacedRows() throws Exception {
        cloud.put("feedbackTypes", "a", JSONObject.parseObject("{\"type\":\"Device\",\"list\":[{\"title\":\"Lamp\",\"hdId\":\"d1\",\"hdType\":2},{\"title\":\"Plug\",\"hdId\":\"d2\",\"hdType\":2}]}"));
        cloud.put("feedbackTypes", "b", JSONObject.parseObject("{\"type\":\"Other\",\"list\":[{\"title\":\"App\",\"hdId\":\"0\",\"hdType\":0}]}"));
        AtomicReference<Message> out = new AtomicReference<>();
        new ChooseFeedbackTypeModel(RuntimeEnvironment.getApplication(), recorder(out)).a();
        Message msg = HomeFamilyTestSupport.await(out);
        assertEquals(ChooseFeedbackTypeModel.FEEDBACK_TYPE_SUCCESS, msg.what);
        @SuppressWarnings("unchecked")
        List<FeedbackTypeViewBean> rows = (List<FeedbackTypeViewBean>) ((Result<?>) msg.obj).getObj();
        List<String> shape = new ArrayList<>();
        for (FeedbackTypeViewBean row : rows) shape.add(row.getType() + ":" + row.getPlace() + ":" + row.getTitle());
        assertEquals(Arrays.asList("0:0:Device", "1:1:Lamp", "1:2:Plug", "0:0:Other", "1:2:App"), shape);
        assertEquals("feedback_type_other", rows.get(4).getContentDescription());
    }

    private void addMessage(String id, int msgType, long time, boolean unread) {
        cloud.put("messages", id, new JSONObject().fluentPut("id", id).fluentPut("msgSrcId", "src" + id)
                .fluentPut("msgType", msgType).fluentPut("time", time).fluentPut("hasNotRead", unread)
                .fluentPut("msgContent", "message " + id));
    }

    private static <T> com.tuya.smart.message.base.bean.result.Result<T> result() {
        return new com.tuya.smart.message.base.bean.result.Result<>(new MutableLiveData<T>(), new MutableLiveData<NetworkState>());
    }

    private static <T> T awaitValue(MutableLiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 500 && live.getValue() == null; i++) HomeFamilyTestSupport.idle();
        return live.getValue();
    }

    @Test
    public void messageCentreListsMarksReadAndRemoves() throws Exception {
        addMessage("1", 1, 1700000000L, true);
        addMessage("2", 1, 1700000500L, true);
        addMessage("3", 2, 1700000600L, true);
        MessageRepositoryImpl repository = new MessageRepositoryImpl();

        com.tuya.smart.message.base.bean.result.Result<List<MessageStatusBean>> list = result();
        repository.a(1, 0, 15, list);
        List<MessageStatusBean> alarms = awaitValue(list.t);
        assertEquals(2, alarms.size());
        assertEquals("2", alarms.get(0).getData().getId());
        assertEquals(5, alarms.get(0).getType());

        com.tuya.smart.message.base.bean.result.Result<Boolean> read = result();
        repository.a(1, "1", read);
        assertTrue(awaitValue(read.t));
        assertFalse(cloud.get("messages", "1").getBooleanValue("hasNotRead"));
        assertTrue(cloud.get("messages", "2").getBooleanValue("hasNotRead"));

        com.tuya.smart.message.base.bean.result.Result<Boolean> removed = result();
        repository.a(1, "", "src2", removed);
        assertTrue(awaitValue(removed.t));
        assertEquals(null, cloud.get("messages", "2"));
        assertNotNull(cloud.get("messages", "3"));
    }

    @Test
    public void alexaBindWithAmazonCode() throws Exception {
        cloud.put("amazonCodes", "good", new JSONObject().fluentPut("skillName", "Smart Life"));
        List<HomeFamilyTestSupport.Call> calls = new ArrayList<>();
        AlexaBindPresenter presenter = new AlexaBindPresenter(RuntimeEnvironment.getApplication(),
                HomeFamilyTestSupport.view(IAlexaBindView.class, calls));
        presenter.bindAccount("bad");
        HomeFamilyTestSupport.Call error = HomeFamilyTestSupport.awaitCall(calls, "showError");
        assertEquals("AMAZON_CODE_INVALID", error.args[0]);
        assertNotNull(HomeFamilyTestSupport.awaitCall(calls, "onBindFailure"));

        presenter.bindAccount("good");
        assertEquals("Smart Life", HomeFamilyTestSupport.awaitCall(calls, "onBindSuccess").args[0]);
        assertEquals("Smart Life", cloud.user.getString("alexaSkill"));
    }

    private static ITuyaDataCallback<Boolean> into(final AtomicReference<Object> out) {
        return new ITuyaDataCallback<Boolean>() {
            public void onSuccess(Boolean result) { out.set(result); }
            public void onError(String code, String message) { out.set(code); }
        };
    }

    @Test
    public void pushTokenSwitchesAndChannelAlarms() throws Exception {
        final AtomicReference<Object> out = new AtomicReference<>();
        IResultCallback registered = new IResultCallback() {
            public void onError(String code, String error) { out.set(code); }
            public void onSuccess() { out.set("ok"); }
        };
        TuyaHomeSdk.getPushInstance().registerDevice("", "fcm", registered);
        assertEquals("PUSH_ID_ERROR", out.getAndSet(null));
        TuyaHomeSdk.getPushInstance().registerDevice("tok-1", "gcm", registered);
        assertEquals("PUSH_PROVIDER_ERROR", out.getAndSet(null));
        TuyaHomeSdk.getPushInstance().registerDevice("tok-1", "fcm", registered);
        assertEquals("ok", HomeFamilyTestSupport.await(out));
        assertEquals("tok-1", cloud.user.getString("pushToken"));

        out.set(null);
        TuyaHomeSdk.getPushInstance().setPushStatusByType(PushType.PUSH_FAMILY, false, into(out));
        HomeFamilyTestSupport.await(out);
        out.set(null);
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_FAMILY, into(out));
        assertEquals(Boolean.FALSE, HomeFamilyTestSupport.await(out));
        out.set(null);
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_ALARM, into(out));
        assertEquals(Boolean.TRUE, HomeFamilyTestSupport.await(out));

        final AtomicReference<PushAlarmBean> alarm = new AtomicReference<>();
        TuyaHomeSdk.getPushInstance().registerPushAlarmListener(alarm::set);
        cloud.channel.publish("dev1", PushAlarmMessage.PROTOCOL, new JSONObject().fluentPut("protocol", 24).fluentPut("data", "smoke"));
        // a reader still waiting on the channel from before the stand-in's reset comes over within 15 s
        for (int i = 0; i < 2000 && alarm.get() == null; i++) HomeFamilyTestSupport.idle();
        assertEquals("smoke", alarm.get().getData());
    }

    @Test
    public void doNotDisturbPeriodsAddListRemove() throws Exception {
        List<HomeFamilyTestSupport.Call> calls = new ArrayList<>();
        NoDisturbPresenter presenter = new NoDisturbPresenter(RuntimeEnvironment.getApplication(),
                HomeFamilyTestSupport.view(INoDisturbView.class, calls));
        AtomicReference<Message> added = new AtomicReference<>();
        new NoDisturbModelImpl(RuntimeEnvironment.getApplication(), recorder(added)).a("1111100", "22:00", "07:00", "");
        long id = (Long) ((Result<?>) HomeFamilyTestSupport.await(added).obj).getObj();

        presenter.loadDndList();
        @SuppressWarnings("unchecked")
        List<DeviceAlarmNotDisturbVO> periods = (List<DeviceAlarmNotDisturbVO>) HomeFamilyTestSupport.awaitCall(calls, "a").args[0];
        assertEquals(1, periods.size());
        assertEquals("22:00", periods.get(0).getStartTime());
        assertTrue(periods.get(0).isAllDevIds());

        calls.clear();
        presenter.removeTimer(id);
        @SuppressWarnings("unchecked")
        List<DeviceAlarmNotDisturbVO> after = (List<DeviceAlarmNotDisturbVO>) HomeFamilyTestSupport.awaitCall(calls, "a").args[0];
        assertTrue(after.isEmpty());
    }

    @Test
    public void shareToQqWithoutTheAppReportsItsCode() {
        ShareManager2.INSTANCE.init(RuntimeEnvironment.getApplication(), Collections.singletonMap(ShareChannel.QQ, "1105"));
        assertTrue(ShareManager2.INSTANCE.hasQQ);
        final List<Object> answers = new ArrayList<>();
        ShareManager2.INSTANCE.share(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                ShareParamsFactory.createQqParams("App", "Lamp", null, "My lamp", "https://example.com/x"),
                new ShareCallback() {
                    public void a() { answers.add("ok"); }
                    public void b() { answers.add("cancel"); }
                    public void a(int code, String message) { answers.add(code + " " + message); }
                });
        assertEquals(Collections.singletonList("10000 QQ is not installed"), answers);
    }

    @Test
    public void amazonRedirectBindsTheAccount() throws Exception {
        cloud.put("amazonCodes", "abc", new JSONObject().fluentPut("skillName", "Smart Life"));
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new RedirectIntentDispatcher(host).dispatch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.iot.example/triple/alexa?code=abc&state=s1")));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AmazonBindProcessActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(host.isFinishing());

        AmazonBindProcessActivity bind = Robolectric.buildActivity(AmazonBindProcessActivity.class, started).setup().get();
        for (int i = 0; i < 500 && shadowOf(bind).getResultCode() != android.app.Activity.RESULT_OK; i++) HomeFamilyTestSupport.idle();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("Smart Life", cloud.user.getString("alexaSkill"));
    }
}
