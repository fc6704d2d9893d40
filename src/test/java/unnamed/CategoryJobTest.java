package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Picking a product by category: the list from the cloud, kept, and the saved copy when the cloud fails. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest {

    /**
     * Polls up to 1000 times, each time letting 10 ms of looper time pass and then sleeping 10 ms,
     * about 10 s in all. Returns null if nothing arrived.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ref.get();
    }

    private static <T> Object load(java.util.function.Consumer<IResultResponse<T>> call) throws Exception {
        final AtomicReference<Object> got = new AtomicReference<>();
        call.accept(new IResultResponse<T>() {
            public void onSuccess(T result) { got.set(result); }
            // An error becomes the string "error:" plus its code, so the same slot can hold a
            // success result or a failure to compare.
            public void onError(String msg, String code) { got.set("error:" + code); }
        });
        return await(got);
    }

    @Test
    public void categoriesLoadThenSurviveCloudFailure() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().put("categoryPages", "levelOne", JSON.parseObject("{\"level1List\":["
                + "{\"level1Code\":\"light\",\"name\":\"Lighting\"},{\"level1Code\":\"plug\",\"name\":\"Plugs\"}],"
                + "\"defaultLevel2List\":[{\"name\":\"Bulbs\",\"tagCode\":\"bulb\",\"level3Items\":[{\"name\":\"Bulb A\","
                + "\"linkModes\":[{\"linkMode\":1}]}]}],"
                + "\"defaultWglist\":[{\"name\":\"Hub\",\"linkModes\":[{\"linkMode\":8}]}]}"));

        CategoryCache cache = new CategoryCache();
        // The cast is unchecked; if the cloud failed, the value would be an error string instead.
        List<CategoryLevelOneBean> levelOne = (List<CategoryLevelOneBean>) load(cache::loadLevelOne);
        assertEquals("Plugs", levelOne.get(1).getName());
        // the first category's tags came with the first page: no second call (the cloud is away from here on)
        CloudStandIn.stop();
        List<CategoryLevelTwoBean> tags = (List<CategoryLevelTwoBean>) CategoryJobTest.<List<CategoryLevelTwoBean>>load(cb -> cache.loadLevelTwo("light", 0, cb));
        // linkModes [{linkMode:1}] must come out as link mode types [1].
        assertEquals(Integer.valueOf(1), tags.get(0).getLevel3Items().get(0).getLinkModeTypes().get(0));
        // The gateway from defaultWglist is read without a callback, from what the first load
        // kept.
        assertEquals("Hub", cache.peekCableGateway().getName());

        // a new screen with the cloud failing falls back to the saved copy
        List<CategoryLevelOneBean> saved = (List<CategoryLevelOneBean>) load(new CategoryCache()::loadLevelOne);
        assertEquals("Lighting", saved.get(0).getName());
        // Plug's tags were in no page that was loaded, so with the cloud away the callback gets
        // the error code.
        assertEquals("error:NETWORK_ERROR", CategoryJobTest.<List<CategoryLevelTwoBean>>load(cb -> new CategoryCache().loadLevelTwo("plug", 0, cb)));
    }
}
