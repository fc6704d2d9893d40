package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.HomeFamilyTestSupport.await;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener;
import com.tuya.smart.homepage.mask.GuideView;
import com.tuya.smart.homepage.mask.api.MaskContract;
import com.tuya.smart.homepage.security.api.SecurityContract;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The security tab's first show puts the guide mask over the security entry, once. */
@RunWith(RobolectricTestRunner.class)
public class GuideMaskJobTest {

    /** A home tab page showing the security entry (the app's home fragment is not in the build). */
    public static class TabFragment extends Fragment implements SecurityContract.View<SecurityContract.Presenter>,
            MaskContract.View<MaskContract.Presenter> {
        /**
         * The security entry anchor. It is set in onCreateView, so anchorViewMap gives a usable
         * anchor only after the fragment's view exists.
         */
        View entry;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            entry = new ImageView(inflater.getContext());
            entry.setId(MenuResourceIds.Ids.iv_menu_security);
            // The 60 by 60 pixel size gives the anchor a non-zero area inside the root.
            root.addView(entry, 60, 60);
            return root;
        }

        /**
         * Always true, so the tab is never treated as hidden.
         */
        public boolean isTabSelected() { return true; }
        public Fragment getFragment() { return this; }
        public void showSecurityEntry() { }
        public void hideSecurityEntry() { }
        public void setPresenter(SecurityContract.Presenter p) { }
        public void setPresenter(MaskContract.Presenter p) { }
        /**
         * LinkedHashMap keeps insertion order; here it holds the single SECURITY anchor.
         */
        public Map<GuideView.Builder, GuidePriority> anchorViewMap() {
            Map<GuideView.Builder, GuidePriority> map = new LinkedHashMap<>();
            map.put(new GuideView.Builder(entry), GuidePriority.SECURITY);
            return map;
        }
        public void onShowGuideMaskLayer(GuideMaskLayer layer) { }
        public void onGuideClicked(View v) { }
    }

    /**
     * Counts only the direct GuideView children of the decor view, which is where the tests expect
     * shown guides to be added.
     */
    private static int guides(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int n = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) n++;
        }
        return n;
    }

    /**
     * Runs the entrance check and waits for its callback. onError stores the code string, so the
     * assertion fails showing that code rather than hanging. The final idle lets posted UI work,
     * such as adding the mask, run.
     */
    private static void entrance(SecurityPlugin plugin, long homeId) throws InterruptedException {
        final AtomicReference<Object> shown = new AtomicReference<>();
        plugin.checkHomeSecurityEntrance(homeId, new OnResultCallbackListener() {
            public void onError(String code, String msg) { shown.set(code); }
            public void onSuccess(boolean result) { shown.set(result); }
        });
        assertEquals(true, await(shown));
        HomeFamilyTestSupport.idle();
    }

    @Test
    public void securityTabShowsGuideMaskOnce() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("guide@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // Makes this home the current family before the plugin checks its entrance.
        ServiceFinder.<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        JSONObject gateway = new JSONObject();
        gateway.put("devId", "gw1");
        gateway.put("homeId", homeId);
        // A security gateway stored under this home's id makes the entrance check answer true.
        CloudStandIn.state().put("securityGateways", "gw1", gateway);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFragment tab = new TabFragment();
        // commitNow attaches the fragment synchronously, so its view and entry exist before the
        // plugin is created.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SecurityPlugin plugin = new SecurityPlugin(activity, tab);

        entrance(plugin, homeId);
        assertEquals(1, guides(activity));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide is the decor view's last child; clicking it dismisses it.
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        assertEquals(0, guides(activity));

        // The second check still succeeds but adds no guide, because the first guide was recorded
        // as shown.
        entrance(plugin, homeId);
        assertEquals(0, guides(activity));
    }
    @Test
    public void layerShowsSecurityGuideBeforeIpcAndMovesOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View ipc = new View(activity);
        View security = new View(activity);
        GuideView ipcGuide = new GuideView.Builder(ipc).build();
        GuideView securityGuide = new GuideView.Builder(security).build();
        GuideMaskLayer layer = new GuideMaskLayer.Builder().add(GuidePriority.IPC, ipcGuide)
                .add(GuidePriority.SECURITY, securityGuide).build();
        // start shows the highest-priority guide first, here SECURITY, even though IPC was added
        // to the builder first.
        layer.start();
        // The guide sits at index 1, after the window's own content at index 0.
        assertEquals(securityGuide, ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(1));
        // findShowingLayer finds the running layer from the activity alone.
        assertEquals(layer, GuideMaskLayer.Companion.findShowingLayer(activity));
        // Clicking the current guide puts the next one, IPC, in the same slot.
        securityGuide.performClick();
        assertEquals(ipcGuide, ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(1));
    }
}
