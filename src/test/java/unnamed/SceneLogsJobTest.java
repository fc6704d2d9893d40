/*
 * setUp seeds CloudStandIn with four scene-log rows and one action-detail entry, then builds
 * SceneLogsInteractorImpl over SceneLogsRepositoryImpl. The first test reads home 7's logs, newest
 * first, then rule r1's details, then polls getExceptionDetail until the cached details yield the
 * error message. The second checks that the more-logs call, anchored on the last shown row's event
 * id and time, returns only the rows after it. The third opens the log page from
 * SceneListPresenter2 and waits for its list to fill. Callbacks store into AtomicReferences, and
 * await polls them while draining the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.scene.logs.activity.SceneLogsActivity;
import com.tuya.smart.scene.logs.interactor.SceneLogsInteractor;
import com.tuya.smart.scene.main.view.ISceneListView;
import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scene logs from the cloud (the scene list opens their page): the home's runs of the last week, newest first (older runs and other
 * homes' left out); a run's action details, whose errors are kept for the exception page.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneLogsJobTest {

    /**
     * Rebuilt in setUp, so each test starts with a fresh interactor over freshly reset cloud data.
     */
    private SceneLogsInteractor interactor;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // Home 7 gets e2 one minute ago and e1 one hour ago, which fall inside the week, and e3
        // thirty days ago, which does not; e4 belongs to home 8. A week query for home 7 should
        // therefore give e2, then e1.
        long now = System.currentTimeMillis();
        log("e1", 7, "Night", now - 3_600_000L);
        log("e2", 7, "Morning", now - 60_000L);
        log("e3", 7, "Old", now - 30L * 24 * 3_600_000L);
        log("e4", 8, "Other home", now);
        JSONArray detail = new JSONArray();
        detail.add(new JSONObject().fluentPut("detailId", "d1").fluentPut("detailName", "Lamp").fluentPut("msg", "offline"));
        // Keyed by action id a1 under rule r1; its single detail entry carries the "offline"
        // message the exception lookup must return.
        CloudStandIn.state().put("sceneLogDetails", "a1", new JSONObject().fluentPut("ruleId", "r1")
                .fluentPut("actionId", "a1").fluentPut("actionEntityName", "Lamp").fluentPut("detail", detail));
        interactor = new SceneLogsInteractorImpl(new SceneLogsRepositoryImpl(RuntimeEnvironment.getApplication()));
    }

    /**
     * All rows share rule r1; the ruleName is what a row reports as its exec message, as the first
     * test checks.
     */
    private static void log(String id, long homeId, String name, long time) {
        CloudStandIn.state().put("sceneLogs", id, new JSONObject().fluentPut("eventId", id).fluentPut("ruleId", "r1")
                .fluentPut("ruleName", name).fluentPut("homeId", homeId).fluentPut("execTime", time));
    }

    /**
     * Returns null after about 5 s instead of failing, so a timeout surfaces as the caller's
     * assertion or a NullPointerException.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    @Test
    public void weekOfLogsThenDetails() throws Exception {
        AtomicReference<List<SceneLog>> logs = new AtomicReference<>();
        interactor.getSceneLogs(7, 1, new SceneLogsInteractor.GetSceneLogsCallback() {
            @Override
            public void onSuccess(List<SceneLog> data) {
                logs.set(data);
            }

            @Override
            public void onFailure() {
                throw new AssertionError("logs failed");
            }
        });
        // Two rows, e2 and e1: e3 is older than a week and e4 belongs to home 8.
        assertEquals(2, await(logs).size());
        assertEquals("e2", logs.get().get(0).getEventId());
        assertEquals("Night", logs.get().get(1).getExecMessage());

        AtomicReference<List<SceneLogDetail>> details = new AtomicReference<>();
        interactor.getSceneLogDetails(7, "r1", 1, new SceneLogsInteractor.GetSceneLogDetailCallback() {
            @Override
            public void onSuccess(List<SceneLogDetail> data) {
                details.set(data);
            }

            @Override
            public void onFailure() {
                throw new AssertionError("details failed");
            }
        });
        assertEquals(1, await(details).size());

        AtomicReference<List<ExecExceptionDetail>> errors = new AtomicReference<>();
        // the details are cached right after they are handed on
        for (int i = 0; i < 100 && (errors.get() == null || errors.get().isEmpty()); i++) {
            Thread.sleep(10);
            interactor.getExceptionDetail("a1", errors::set);
        }
        assertEquals("offline", errors.get().get(0).getMsg());
    }

    @Test
    public void moreLogsStartAfterLastRowShown() throws Exception {
        AtomicReference<List<SceneLog>> first = new AtomicReference<>();
        AtomicReference<List<SceneLog>> more = new AtomicReference<>();
        // One callback serves both calls: the first answer fills first and any later answer fills
        // more.
        SceneLogsInteractor.GetSceneLogsCallback into = new SceneLogsInteractor.GetSceneLogsCallback() {
            public void onSuccess(List<SceneLog> data) { (first.get() == null ? first : more).set(data); }
            public void onFailure() { throw new AssertionError("logs failed"); }
        };
        interactor.getSceneLogs(7, 1, into);
        // Row 0 is the newest log, e2, so it is the anchor passed to the more-logs call.
        SceneLog last = await(first).get(0);
        interactor.getMoreSceneLogs(7, 15, last.getEventId(), last.getExecTime(), into);
        // Only e1 is left after e2 within home 7's week, so exactly one row comes back.
        assertEquals(1, await(more).size());
        assertEquals("e1", more.get().get(0).getEventId());
    }

    @Test
    public void sceneListOpensLogPage() throws Exception {
        AbsFamilyService family = AppServices.getService(AbsFamilyService.class.getName());
        // Makes home 7 current so the log page queries that home's runs.
        family.shiftCurrentFamily(7, "Home");
        android.app.Activity home = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ISceneListView view = (ISceneListView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ISceneListView.class}, (p, m, a) -> null);
        new SceneListPresenter2(home, view).openSceneLog();
        SceneLogsActivity page = SceneEditorTestSupport.opened(home, SceneLogsActivity.class);
        ListView rows = (ListView) SceneEditorTestSupport.content(page).getChildAt(0);
        // Waits up to about 5 s for both of home 7's rows; the rows are rule names, so the newest,
        // e2, shows as "Morning".
        for (int i = 0; i < 500 && rows.getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("Morning", rows.getItemAtPosition(0));
        assertEquals(2, rows.getCount());
    }
}
