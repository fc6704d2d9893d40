/*
 * Shared setup and waiting helpers for the panel tests. signedInWithPlug resets CloudStandIn,
 * seeds a user, a home and plug1, logs in and loads the home detail. It returns the plug's cloud
 * JSON so callers can change its fields. until and await drive the Robolectric main looper in 10
 * ms steps. clickRow uses until and then clicks a more page's row by item id through its list
 * view.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** A fresh cloud stand-in with a signed-in user, a home and device "plug1" in the SDK cache. */
final class PanelTestSupport {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private PanelTestSupport() {
    }

    static JSONObject signedInWithPlug() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Callers edit this returned record to change the device the cloud serves.
        JSONObject plug = CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1",
                Collections.<String, Object>singletonMap("1", false));
        final AtomicReference<Object> login = new AtomicReference<>();
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            // On failure the code is stored, so the wait still ends.
            public void onError(String code, String error) { login.set(code); }
        });
        await(login);
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // Waits for the home detail so plug1 is in the SDK cache when this returns; neither wait's
        // result is checked.
        await(detail);
        return plug;
    }

    /** Runs the main looper until the condition holds (or about twenty seconds pass). */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 2000 rounds of idling and a 10 ms sleep give the twenty-second bound; on timeout it
        // returns without failing, so the caller's next assertion reports the problem.
        for (int i = 0; i < 2000 && !unnamed.Waits.met(condition); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * 500 rounds, about five seconds; returns null if nothing was set.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /** Clicks the row of a "more" page with that item id, once the rows are loaded. */
    static void clickRow(com.tuya.smart.panel.base.activity.PanelMoreActivity page, int itemId) throws InterruptedException {
        // Waits only until some rows exist, not for the wanted one, so a row added later is not
        // found and the error below is thrown.
        until(() -> !page.getRows().isEmpty());
        for (int i = 0; i < page.getRows().size(); i++) {
            Object row = page.getRows().get(i);
            // Only BaseItemBean rows carry item ids; the list index i is passed as both position
            // and id to performItemClick.
            if (row instanceof BaseItemBean && ((BaseItemBean) row).getItemId() == itemId) {
                // The list view is taken as the first child of the page's content view.
                android.view.ViewGroup content = page.findViewById(android.R.id.content);
                ((android.widget.ListView) content.getChildAt(0)).performItemClick(null, i, i);
                return;
            }
        }
        // When no row matches, the error lists each row as id/title, or as a dash for rows without
        // an id.
        StringBuilder ids = new StringBuilder();
        for (Object row : page.getRows()) ids.append(row instanceof BaseItemBean ? ((BaseItemBean) row).getItemId() + "/" + ((BaseItemBean) row).getTitle() + " " : "- ");
        throw new AssertionError("no row " + itemId + " in " + ids);
    }
}
