/*
 * Covers a device's info menu, gateway sub-device moves, Wi-Fi, mesh and SIG mesh groups, device
 * links, Bluetooth gateway commands, shared devices, scene callbacks on a home switch, and the
 * empty-group dialog, all against the cloud state held by CloudStandIn. Before each test, setUp
 * signs in and builds one home with a Kitchen room, two p1 lamps (only lamp1 placed in the room),
 * gateways gwA and gwB, and sub1 under gwA, then loads the home detail into the SDK. tearDown
 * stops the device channel after each test. Most tests switch the current family to this home
 * before opening pages. Pages started by other pages are built by hand from the captured intents.
 * setUp2 reloads the detail when a test adds devices later.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.HomeFamilyTestSupport.await;


import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.bean.GroupExprBean;
import com.tuya.smart.control.view.IDevLinkView;
import com.tuya.smart.control.view.IPanelMultiFragmentView;
import com.tuya.smart.deviceconfig.base.activity.DeviceResetActivity;
import com.tuya.smart.domain.api.callback.ISceneListenerCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.deviceconfig.wired.view.IDeviceGatewayView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.singleble.gw.api.BleGatewayService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ICreateGroupAlarmCallback;
import com.tuya.smart.sdk.api.IGetGroupAlarmCallback;
import com.tuya.smart.migration.activity.MigrationLoadingActivity;
import com.tuya.smart.migration.activity.MigrationResultActivity;
import com.tuya.smart.migration.view.ISubDeviceMigrationView;
import com.tuya.smart.panel.base.activity.PanelMoreActivity;
import com.tuya.smart.panel.group.wifi.GroupWifiDeviceListActivity;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.bean.MenuBean;

import com.tuya.smart.migration.activity.ChooseGatewayActivity;
import com.tuya.smart.migration.activity.SubDeviceMigrationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The device info menu of a device in a room, a group timer saved then listed, and moving a
 * gateway's sub-devices to another gateway, resetting a gateway sub-device, creating a Wi-Fi group,
 * saving a multi-control group, linking devices, connecting a Bluetooth gateway's sub-devices,
 * telling the scene list of a home change, warning on a rooted or emulated phone, the alert for a
 * group without devices.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMoreJobsTest {
    /**
     * Set at the end of setUp from the local variable of the same name, which shadows this field
     * until then.
     */
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("menu@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        long roomId = CloudStandIn.state().addRoom(homeId, "Kitchen").getLongValue("roomId");
        // lamp1 gets product capability 1 and the Kitchen room id, which the menu test reads back
        // as its second subtitle; lamp2 has no room.
        CloudStandIn.state().addDevice(homeId, "lamp1", "Lamp", "p1", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("productBean", new JSONObject().fluentPut("capability", 1)).put("roomId", roomId);
        CloudStandIn.state().addDevice(homeId, "lamp2", "Lamp 2", "p1", Collections.<String, Object>singletonMap("1", false));
        CloudStandIn.state().addDevice(homeId, "gwA", "Hub A", "gw", Collections.<String, Object>emptyMap());
        CloudStandIn.state().addDevice(homeId, "gwB", "Hub B", "gw", Collections.<String, Object>emptyMap());
        // sub1 starts under gwA; the migration test expects its parentId to become gwB.
        CloudStandIn.state().addDevice(homeId, "sub1", "Sensor", "s1", Collections.<String, Object>emptyMap()).put("parentId", "gwA");
        this.homeId = homeId;
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        // Errors are ignored, which leaves detail null for await. Loading the detail here puts the
        // devices added above into the SDK's home data before any test reads it.
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        await(detail);
    }

    @After
    public void tearDown() {
        // The device channel is stopped after every test, whatever the test opened.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void deviceMenuShowsNameAndRoom() {
        // The handler is given a callback that returns true for every message.
        DeviceGroupMenuModel model = new DeviceGroupMenuModel(RuntimeEnvironment.getApplication(),
                new SafeHandler(msg -> true));
        // The test expects the device name as the first row's subtitle and the room name as the
        // second's.
        List<MenuBean> rows = model.getDeviceMenus("lamp1");
        assertEquals("Lamp", rows.get(0).getData().getSubTitle());
        assertEquals("Kitchen", rows.get(1).getData().getSubTitle());
    }

    @Test
    public void subDevicesMoveToTheChosenGateway() throws Exception {
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(homeId, "Flat");
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("dev_id", "gwA");
        extras.putString("dev_name", "Hub A");
        ActivityRouter.route(ActivityRouter.build(panel, "sub_device_migrate", extras));
        SubDeviceMigrationActivity migration = Robolectric.buildActivity(SubDeviceMigrationActivity.class,
                Shadows.shadowOf(panel).getNextStartedActivity()).setup().get();
        // The migration page's root layout: child 0 shows the target gateway's name, child 1 opens
        // the gateway chooser and child 2 starts the move, as the steps below use them.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) migration.findViewById(android.R.id.content)).getChildAt(0);
        Intent choose = null;
        // Clicks the chooser button up to 300 times while idling the looper. A started intent
        // without an enableIds list is discarded and the click is retried, so the loop ends only
        // on a chooser intent that carries the allowed gateways.
        for (int i = 0; i < 300 && choose == null; i++) {
            HomeFamilyTestSupport.idle();
            root.getChildAt(1).performClick();
            choose = Shadows.shadowOf(migration).getNextStartedActivity();
            if (choose != null && choose.getStringArrayListExtra("enableIds") == null) choose = null;
        }
        ChooseGatewayActivity chooser = Robolectric.buildActivity(ChooseGatewayActivity.class, choose).setup().get();
        android.view.ViewGroup chooserRoot = (android.view.ViewGroup) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.ListView) chooserRoot.getChildAt(0)).performItemClick(null, 0, 0);
        chooserRoot.getChildAt(1).performClick();
        Shadows.shadowOf(migration).receiveResult(choose, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        // The picked gateway is now shown as the target.
        assertEquals("Hub B", ((android.widget.TextView) root.getChildAt(0)).getText().toString());
        root.getChildAt(2).performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        // The move starts asynchronously; the loop polls up to 300 idle rounds for the page that
        // the migration page starts.
        for (int i = 0; i < 300 && opened.get() == null; i++) {
            HomeFamilyTestSupport.idle();
            opened.set(Shadows.shadowOf(migration).getNextStartedActivity());
        }
        assertEquals(MigrationLoadingActivity.class.getName(), opened.get().getComponent().getClassName());
        assertEquals("gwB", opened.get().getStringExtra("targetGwId"));
        // the gateways report their stages, then FINISH: the result page
        MigrationLoadingActivity loading = Robolectric.buildActivity(MigrationLoadingActivity.class, opened.get()).setup().get();
        // The loading page's content view is a single TextView, and it shows the first stage
        // message.
        assertEquals("Moving the devices' settings…", ((android.widget.TextView) Shadows.shadowOf(loading).getContentView()).getText().toString());
        opened.set(null);
        // Up to 1000 rounds here, because the gateways report several stages before the result
        // page opens.
        for (int i = 0; i < 1000 && opened.get() == null; i++) {
            HomeFamilyTestSupport.idle();
            opened.set(Shadows.shadowOf(loading).getNextStartedActivity());
        }
        MigrationResultActivity result = Robolectric.buildActivity(MigrationResultActivity.class, opened.get()).setup().get();
        assertTrue(result.getText().getText().toString().endsWith(" the devices of Hub A moved to Hub B."));
        // The move must also show in the cloud, with sub1's parent now gwB.
        assertEquals("gwB", CloudStandIn.state().get("devices", "sub1").getString("parentId"));
    }

    @Test
    public void wifiGroupIsCreatedWithTheCheckedDevices() throws Exception {
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(homeId, "Flat");
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyPanelUtils.gotoPanelMore(panel, false, 0, "lamp1", "Lamp", -1L);
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, Shadows.shadowOf(panel).getNextStartedActivity()).setup().get();
        // The add-group row of the more page opens the Wi-Fi group's device list.
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_add_group);
        GroupWifiDeviceListActivity list = Robolectric.buildActivity(GroupWifiDeviceListActivity.class,
                Shadows.shadowOf(more).getNextStartedActivity()).setup().get();
        // Both lamps share product p1, and the list is expected to hold exactly those two.
        PanelTestSupport.until(() -> list.getDevices().size() == 2);
        // Children of the list page's root: 0 is the name field, 1 the save button, 2 the device
        // list.
        ViewGroup page = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) page.getChildAt(0)).setText("Lamps");
        // Rows already checked are left alone, so both lamps end up checked whatever the list
        // preselects.
        for (int i = 0; i < 2; i++) {
            if (!list.getDevices().get(i).isChecked()) {
                ((ListView) page.getChildAt(2)).performItemClick(null, i, i);
            }
        }
        page.getChildAt(1).performClick();
        PanelTestSupport.until(list::isFinishing);
        JSONObject group = CloudStandIn.state().where("groups", "name", "Lamps").get(0);
        // Compared as sets because the order of devIds in the group is not fixed by the test.
        assertEquals(new HashSet<Object>(Arrays.asList("lamp1", "lamp2")), new HashSet<Object>(group.getJSONArray("devIds")));
    }

    @Test
    public void linkedDevicesAreSavedAndTheScreenCloses() throws Exception {
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(homeId, "Flat");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DevLinkBean link = new DevLinkBean();
        link.setDevId("lamp2");
        DevLinkSavePresenter presenter = new DevLinkSavePresenter(activity, new IDevLinkView() {
            public void showDevLinks(List devLinks) { }
            public void setParentId(String parentId) { }
        });
        // handleActionDone returns true when given R.id.action_done; the save then continues
        // asynchronously.
        assertEquals(true, presenter.handleActionDone(R.id.action_done, "lamp1", Collections.singletonList(link)));
        // Polls up to 300 idle rounds until the presenter has finished the activity.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            HomeFamilyTestSupport.idle();
        }
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        // The link is saved under lamp1 with lamp2 as its first entity id.
        assertEquals("lamp2", CloudStandIn.state().get("devSyncs", "lamp1").getJSONArray("entityIds").getString(0));
    }

    /**
     * Adapts an IResultCallback to a reference: "ok" on success, the error message on failure, so
     * one assertEquals checks either outcome.
     */
    private static IResultCallback into(final AtomicReference<Object> ref) {
        return new IResultCallback() {
            public void onError(String code, String error) { ref.set(error); }
            public void onSuccess() { ref.set("ok"); }
        };
    }

    @Test
    public void gatewayIsAskedToConnectItsNodes() throws Exception {
        BleGatewayService service = AppServices.getService(BleGatewayService.class.getName());
        java.util.Map<String, Object> nodes = new java.util.HashMap<>();
        // Node ids are passed as a JSON array string under key_nodeId_list.
        nodes.put("key_nodeId_list", "[\"n1\"]");
        AtomicReference<Object> sent = new AtomicReference<>();
        service.connectSubDevices("gwA", nodes, into(sent));
        assertEquals("ok", await(sent));
        // The first command that the cloud recorded for gwA carries protocol 28, and its payload
        // nests type and nodeId under data.data.
        JSONObject command = CloudStandIn.state().where("deviceCommands", "devId", "gwA").get(0);
        assertEquals(28, command.getIntValue("protocol"));
        assertEquals("CONNECT", command.getJSONObject("data").getJSONObject("data").getString("type"));
        assertEquals("n1", command.getJSONObject("data").getJSONObject("data").getJSONArray("nodeId").getString(0));
        AtomicReference<Object> none = new AtomicReference<>();
        nodes.put("key_nodeId_list", "[]");
        service.connectSubDevices("gwA", nodes, into(none));
        // none is read at once, with no wait, so the empty-list error must reach the callback
        // synchronously, before connectSubDevices returns.
        assertEquals("nodeId list is empty", none.get());
    }

    /** A device shared with the user stays out of the home's own device list when the gateways are connected. */
    @Test
    public void sharedDeviceStaysOutOfTheHomesOwnDevices() throws Exception {
        // A second home owns plug2, and share record 1 shares it to the signed-in user.
        long bobs = CloudStandIn.state().addHome("Bob's", 0, 0, "").getLongValue("homeId");
        CloudStandIn.state().addDevice(bobs, "plug2", "Plug 2", "p1", null);
        CloudStandIn.state().put("shares", 1, new JSONObject().fluentPut("relationId", 1).fluentPut("homeId", bobs)
                .fluentPut("from", "bob@example.com").fluentPut("to", "menu@example.com").fluentPut("devIds", new com.alibaba.fastjson.JSONArray().fluentAdd("plug2")));
        // The observer is registered before the home switch so that it sees the detail the switch
        // produces.
        GatewayServiceExecutor.INSTANCE.registerFamilyDetailObserver();
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        family.shiftCurrentFamily(homeId, "Flat");
        PanelTestSupport.until(() -> TuyaHomeSdk.getDataInstance().getHomeBean(homeId).getSharedDeviceList().size() == 1);
        // Once the shared list holds plug2, the home's own list must still have 5 entries: lamp1,
        // lamp2, gwA, gwB and sub1 from setUp.
        assertEquals(5, TuyaHomeSdk.getDataInstance().getHomeBean(homeId).getDeviceList().size());
    }

    @Test
    public void sceneListHearsOfTheHomeChange() {
        final AtomicReference<String> heard = new AtomicReference<>();
        SceneListListenerUseCaseImpl.getInstance().addCallback(new ISceneListenerCallback() {
            public void onSceneListUpdate() { }
            public void onCollectionsUpdate() { }
            public void onDevSceneListUpdate(List<SceneBean> list) { }
            public void onHomeChanged(long id, String name) { heard.set(id + "/" + name); }
        });
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName()))
                .shiftCurrentFamily(homeId, "Flat");
        // heard is read with no wait, so onHomeChanged must run during shiftCurrentFamily and
        // report the id and name in the form id/name.
        assertEquals(homeId + "/Flat", heard.get());
    }

    /** A mesh device's "Create Group" opens its mesh's group editor; both nodes checked make the mesh group. */
    @Test
    public void meshGroupIsMadeInTheMeshGroupEditor() throws Exception {
        // Mesh mesh5 belongs to this home; its two nodes are added with product capability 1 <<
        // 11, which is 2048.
        CloudStandIn.state().put("meshes", "mesh5", new JSONObject().fluentPut("meshId", "mesh5").fluentPut("homeId", homeId)
                .fluentPut("meshType", "blue").fluentPut("code", "hm000005").fluentPut("localKey", "0123456789abcdef"));
        for (String node : new String[]{"01", "02"}) {
            CloudStandIn.state().addDevice(homeId, "node" + node, "Node", "meshplug", Collections.<String, Object>singletonMap("1", false))
                    .fluentPut("meshId", "mesh5").fluentPut("nodeId", node).fluentPut("category", "bt")
                    .fluentPut("productBean", new JSONObject().fluentPut("capability", 1 << 11));
        }
        // The nodes were added after setUp, so the detail is read again before the panel opens.
        setUp2();
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyPanelUtils.gotoPanelMore(panel, false, 0, "node01", "Node", -1L);
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, Shadows.shadowOf(panel).getNextStartedActivity()).setup().get();
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_add_group);
        com.tuya.smart.bluemesh.activity.MeshGroupListActivity editor = Robolectric.buildActivity(
                com.tuya.smart.bluemesh.activity.MeshGroupListActivity.class, Shadows.shadowOf(more).getNextStartedActivity()).setup().get();
        // Child 1 of the editor's root is the member list; the wait below needs both nodes in it
        // before they are clicked.
        ListView members = (ListView) ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        PanelTestSupport.until(() -> members.getCount() == 2);
        members.performItemClick(null, 0, 0);
        members.performItemClick(null, 1, 1);
        editor.getPresenter().confirm();
        PanelTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirmation dialog is searched for a view whose text is Confirm, and that view is
        // clicked.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        // Waits up to 300 rounds for a mesh5 group holding both nodes, giving each round 100 ms of
        // looper time, so a one-second delay is covered in about ten rounds.
        for (int i = 0; i < 300 && (CloudStandIn.state().where("groups", "meshId", "mesh5").isEmpty()
                || CloudStandIn.state().where("groups", "meshId", "mesh5").get(0).getJSONArray("devIds").size() < 2); i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the editor adds them after a second
            Thread.sleep(10);
        }
        JSONObject group = CloudStandIn.state().where("groups", "meshId", "mesh5").get(0);
        assertEquals(new HashSet<Object>(Arrays.asList("node01", "node02")), new HashSet<Object>(group.getJSONArray("devIds")));
        assertEquals(homeId, group.getLongValue("homeId"));
    }

    /** A SIG mesh node's "Create Group" opens its SIG mesh's group editor (the home's detail lists the SIG mesh). */
    @Test
    public void sigNodeGroupIsMadeInTheSigMeshGroupEditor() throws Exception {
        // A SIG mesh record with no code or key is enough here, because only the editor that opens
        // is checked.
        CloudStandIn.state().put("meshes", "sig5", new JSONObject().fluentPut("meshId", "sig5").fluentPut("homeId", homeId).fluentPut("meshType", "sig"));
        CloudStandIn.state().addDevice(homeId, "sig01", "Node", "sigplug1", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("meshId", "sig5").fluentPut("nodeId", "0008").fluentPut("category", "bt")
                .fluentPut("productBean", new JSONObject().fluentPut("capability", com.tuya.smart.sdk.bean.ProductBean.CAPABILITY_SIG_MESH));
        setUp2();
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyPanelUtils.gotoPanelMore(panel, false, 0, "sig01", "Node", -1L);
        PanelMoreActivity more = Robolectric.buildActivity(PanelMoreActivity.class, Shadows.shadowOf(panel).getNextStartedActivity()).setup().get();
        PanelTestSupport.clickRow(more, AppResources2.ActionIds.action_add_group);
        // Only the class of the started page is checked; no group is created.
        assertEquals(com.tuya.smart.bluemesh.activity.SigMeshGroupListActivity.class.getName(),
                Shadows.shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth first from view for a TextView whose text equals text, and returns that
     * view's performClick result. A child subtree that returns true stops the search. A match
     * whose click returns false does not, so the search goes on to later siblings.
     */
    private static boolean clickText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The home's detail read again (devices added to the cloud after setUp). */
    private void setUp2() throws Exception {
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // After the reload, the current family is switched to this home again.
        await(detail);
        ((AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName())).shiftCurrentFamily(homeId, "Flat");
    }

    @Test
    public void groupWithoutDevicesAsksWhatToDo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.tuya.smart.sdk.bean.GroupBean group = new com.tuya.smart.sdk.bean.GroupBean();
        group.setId(7);
        // The lambda returns -2 for any group id and content; with those arguments the helper
        // returns 0 and shows a dialog.
        GroupDialogHelper helper = new GroupDialogHelper(activity, (groupId, content) -> -2, "{\"1\":true}", "7", true);
        assertEquals(0, helper.checkGroupDeviceStatus(group));
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        // "Manage devices": route "group" opens the group's device list
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.tuya.smart.panel.group.activity.GroupDeviceListActivity.class.getName(), next.getComponent().getClassName());
        // The group id set as 7 travels as a long extra, with -1 as the default if it is missing.
        assertEquals(7L, next.getLongExtra("extra_group_id", -1L));
    }
}
