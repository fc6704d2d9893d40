/*
 * openScheme packs its arguments into a SchemeRequest and hands it to openRequest, the one path
 * both entry points share. There, parse turns the uri into a route name and query extras, classOf
 * looks the name up, and the class is loaded by reflection. Activities are started right there.
 * Any other class is left to findRoute, which keeps one RouteHandler instance per class and caches
 * it under each name that class answers. The route table is static and locked on itself, while the
 * handler cache belongs to each instance and is locked on the service.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tuya.smart.api.service.SchemeService;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's router. A route name is the host of a "scheme://name?key=value" uri, or the uri
 * itself; the query's values are added to the extras. The table below names, for each route,
 * the class that answers it: a RouteHandler (module app, told the route name, extras and flags)
 * or an Activity (started with the extras; for a result under flags when flags >= 0 and the
 * context is an Activity).
 *
 * To add a route: one line in the static block, route name -> class name.
 */
public class SchemeServiceImpl extends SchemeService {

    private static final String TAG = "SchemeService";

    /**
     * Maps a route name to a class name. It is static, so entries added with registerRoute are
     * seen by every instance, and several names may share one class. It is a plain HashMap, so
     * every access after class loading goes through synchronized (ROUTES).
     */
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        // Filled once when the class loads. Only names are stored, so a class absent at runtime
        // fails when its route is opened, not here. A class that is neither an Activity nor a
        // RouteHandler opens nothing.
        ROUTES.put("sub_device_migrate", "com.tuya.smart.migration.activity.SubDeviceMigrationActivity");
        ROUTES.put("device_net_info", "com.tuya.smart.netpool.activity.DeviceNetInfoActivity");
        ROUTES.put("config_device", "com.tuya.smart.deviceconfig.base.activity.DeviceConfigActivity");
        ROUTES.put("bluescan", "com.tuya.smart.activator.bluescan.ui.activity.BlueScanDeviceActivity");
        ROUTES.put("group", "com.tuya.smart.panel.group.activity.GroupDeviceListActivity");
        ROUTES.put("zigbee_controller_group", "com.tuya.smart.panel.group.gateway.controller.ZigbeeControllerGroupActivity");
        ROUTES.put("meshGroupEdit", "com.tuya.smart.bluemesh.MeshGroupEditApp");
        ROUTES.put("meshGwDialogConfig", "com.tuya.smart.config.mesh.activity.AddMeshGwDeviceDialogActivity");
        ROUTES.put("meshDialogConfig", "com.tuya.smart.config.mesh.activity.AddMeshDeviceDialogActivity");
        ROUTES.put("map_geofence", "com.tuya.smart.map.geofence.MapGeoFenceModuleApp");
        ROUTES.put("scene_log_list", "com.tuya.smart.scene.logs.activity.SceneLogsActivity");
        ROUTES.put("request_permission_activity", "com.tuya.smart.map.geofence.MapGeoFenceModuleApp");
        ROUTES.put("map_location_setting", "com.tuya.smart.scene.condition.activity.PlaceLocationActivity");
        ROUTES.put("family_location_setting", "com.tuya.smart.family.activity.FamilyLocationActivity");
        // This name and the member routes below all lead to one class, so findRoute gives them one
        // shared handler instance.
        ROUTES.put("add_member", "com.tuya.smart.familymember.FamilyMemberApp");
        ROUTES.put("rn_add_member", "com.tuya.smart.familymember.FamilyMemberApp");
        ROUTES.put("tysh_family_add_member_rn", "com.tuya.smart.familymember.FamilyMemberApp");
        ROUTES.put("tysh_family_link_member_rn", "com.tuya.smart.familymember.FamilyMemberApp");
        ROUTES.put("member_info", "com.tuya.smart.familymember.FamilyMemberApp");
        ROUTES.put("family_member", "com.tuya.smart.familymember.FamilyMemberApp");
        ROUTES.put("family_manage", "com.tuya.smart.family.activity.FamilyManageActivity");
        ROUTES.put("room_manage", "com.tuya.smart.family.activity.RoomManageActivity");
        ROUTES.put("country_list", "com.tuya.smart.login_country.activity.CountryListActivity");
        ROUTES.put("device_management", "com.tuya.smart.homepage.device.management.activity.DeviceManagementActivity");
        ROUTES.put("personal_info", "com.tuya.smart.personal.ui.activity.PersonalInfoActivity");
        ROUTES.put("login", "com.tuya.smart.login.base.activity.LoginActivity");
        ROUTES.put("login_exit_experience", "com.tuya.smart.login.base.activity.ExperienceExitActivity");
        ROUTES.put("user_info_complete", "com.tuya.smart.login.base.activity.UserInfoCompleteActivity");
        ROUTES.put("account_and_safety", "com.tuya.smart.safety.base.activity.AccountSecurityActivity");
        ROUTES.put("setting", "com.tuya.com.personal_setting.activity.SettingActivity");
        ROUTES.put("push_setting", "com.tuya.smart.message.base.activity.PushSettingActivity");
        ROUTES.put("bind_cellphone", "com.tuya.smart.login.base.activity.VerificationCodeInputActivity");
        ROUTES.put("bind_cellphone_change", "com.tuya.smart.login.base.activity.VerificationCodeInputActivity");
        // parse() returns this name for every http, https and file uri, so web links depend on
        // this entry.
        ROUTES.put("tuyaweb", "com.tuyasmart.stencil.base.activity.BrowserActivity");
        ROUTES.put("home", "unnamed.HomeActivity");
        ROUTES.put("about", "com.tuya.smart.perosnal_about.activity.AboutActivity");
        ROUTES.put("camera_panel", "com.tuya.smart.ipc.camera.panel.CameraPanelActivity");
        ROUTES.put("panel_rn", "unnamed.RnPanelActivity");
        ROUTES.put("rn_camera_panel", "unnamed.RnPanelActivity");
        ROUTES.put("camera_panel_2", "com.tuya.smart.camera.whitepanel.activity.CameraWhitePanelActivity");
        ROUTES.put("doorbell_camera_panel", "com.tuya.smart.ipc.camera.doorbellpanel.activity.DoorBellCameraActivity");
        ROUTES.put("ipc_base_station", "com.tuya.smart.ipc.station.activity.CameraStationActivity");
        ROUTES.put("toco_camera_panel", "com.tuya.smart.ipc.camera.panel.CameraPanelActivity");
        ROUTES.put("ipc_camera_panel_3", "com.tuya.smart.ipc.camera.panel.CameraPanelActivity");
        ROUTES.put("friend", "com.tuya.smart.sharedevice.ui.ShareListActivity");
        ROUTES.put("dev_share_edit", "com.tuya.smart.sharedevice.ui.DevShareEditActivity");
        ROUTES.put("group_share_edit", "com.tuya.smart.sharedevice.ui.DevShareEditActivity");
        ROUTES.put("alarm", "com.tuya.smart.panel.alarm.activity.AlarmListActivity");
        ROUTES.put("newAlarm", "com.tuya.smart.panel.alarm.activity.NewAlarmListActivity");
        ROUTES.put("security_home", "unnamed.SecurityHomeActivity");
        ROUTES.put("panelAction", "com.tuya.smart.panel.base.PanelActionApp");
        ROUTES.put("feedback", "com.tuya.smart.feedback.base.activity.FeedbackAddActivity");
        ROUTES.put("add_feedback", "com.tuya.smart.feedback.base.activity.FeedbackAddActivity");
        ROUTES.put("bind_cellphonestyle1", "com.tuya.smart.login.base.activity.VerificationCodeInputActivity");
        ROUTES.put("bind_email_style", "com.tuya.smart.login.base.activity.ChangeEmailInputActivity");
        ROUTES.put("familyAction", "com.tuya.smart.family.activity.NoFamilyActivity");
        ROUTES.put("messageCenter", "com.tuya.smart.message.base.activity.MessageCenterActivity");
        ROUTES.put("message_details", "com.tuya.smart.message.base.activity.MessageListActivity");
        ROUTES.put("helpCenter", "com.tuya.smart.feedback.base.activity.FeedbackTypeActivity");
        ROUTES.put("helpAndFeedBack", "com.tuya.smart.feedback.base.activity.FeedbackTypeActivity");
        ROUTES.put("change_phone_email", "com.tuya.smart.login.base.activity.ChangePhoneEmailNumberActivity");
        ROUTES.put("netdiagnosis_home", "unnamed.NetDiagnosisActivity");
        ROUTES.put("more_service", "unnamed.MoreServiceActivity");
        ROUTES.put("devManualAndSmart", "unnamed.ManualSmartSceneActivity");
        ROUTES.put("GatewayMigration", "com.tuya.smart.migration.activity.SubDeviceMigrationActivity");
        ROUTES.put("device_offline_reconnect", "com.tuya.smart.deviceconfig.base.DeviceReconnectApp");
        ROUTES.put("upload_log_action", "unnamed.LogUploadApp");
        ROUTES.put("multilingual_debug", "com.tuya.smart.multilingual.activity.LanguageDebugActivity");
        ROUTES.put("lang_update_resource", "com.tuya.smart.multilingual.activity.LanguageTermsActivity");
        ROUTES.put("specific_lang_resource", "com.tuya.smart.multilingual.activity.LanguageTermsActivity");
    }

    /** Names the class that answers a route. */
    public static void registerRoute(String name, String className) {
        // A later call for a name replaces its class, built-in entries included; a handler already
        // cached for that name in findRoute stays in use.
        synchronized (ROUTES) {
            ROUTES.put(name, className);
        }
    }

    /**
     * Handlers by route name, read and written only inside synchronized findRoute; entries are
     * never removed.
     */
    private final Map<String, RouteHandler> handlers = new HashMap<>();

    /**
     * Null until a() stores a value.
     */
    private String lastScheme;

    /**
     * flags is passed along unchanged; openRequest uses it as the request code when it is 0 or
     * more.
     */
    @Override
    public void openScheme(Context context, String uri, Bundle extras, int flags) {
        SchemeRequest request = new SchemeRequest(context, uri);
        request.putExtras(extras);
        request.setFlags(flags);
        openRequest(request);
    }

    @Override
    public void openRequest(SchemeRequest request) {
        // A null request or an empty uri opens nothing and logs nothing.
        if (request == null || TextUtils.isEmpty(request.uri)) {
            return;
        }
        // A fresh bundle, so neither parse nor the merge below writes into the caller's extras.
        Bundle extras = new Bundle();
        String name = parse(request.uri, extras);
        if (request.extras != null) {
            extras.putAll(request.extras);
        }
        // An unknown name is logged and dropped.
        String className = classOf(name);
        if (className == null) {
            Log.w(TAG, "no route " + name);
            return;
        }
        // Without a context the application context is used, which sends the start through the
        // NEW_TASK branch below.
        Context context = request.context != null ? request.context : AppServices.getApplication();
        Class<?> target;
        // Loading by name means the table's classes need not be known at compile time. A missing
        // class, or one that fails to link or initialise, is logged and the route ends.
        try {
            target = Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.e(TAG, "cannot load " + className + " for route " + name, e);
            return;
        }
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(context, target);
            intent.putExtras(extras);
            // Only the string "true" matches, so a boolean extra reads as null through getString;
            // a query "?killOther=true" does match.
            if ("true".equals(extras.getString("killOther"))) {
                // "killOther": the screen opens alone; the screens before it close.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // From an activity with flags 0 or more, the screen opens for a result with flags as
            // the request code: flags 5 reaches onActivityResult as requestCode 5. Negative flags
            // or a non-activity context start it plainly.
            if (context instanceof Activity && request.flags >= 0) {
                ((Activity) context).startActivityForResult(intent, request.flags);
            } else {
                // Starting an activity from a non-activity context without NEW_TASK makes the
                // platform throw.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return;
        }
        // Non-activity classes go through findRoute, which loads the class again and returns null
        // unless it is a RouteHandler; in that case nothing happens.
        RouteHandler handler = findRoute(name);
        if (handler != null) {
            handler.route(context, name, extras, request.flags);
        }
    }

    @Override
    public void a(String name) {
        // Called once at start with the app's own scheme (AppBootstrap); getLastScheme() hands it back.
        lastScheme = name;
    }

    @Override
    public String getLastScheme() {
        return lastScheme;
    }

    @Override
    public boolean isSchemeSupported(String name) {
        // Runs the same parse as openRequest into a throwaway bundle, so web uris count as
        // supported through tuyaweb. Only the table is checked, so a listed class that fails to
        // load still counts.
        return classOf(parse(name, new Bundle())) != null;
    }

    @Override
    public void sendSchemeEvent(String name, Bundle extras) {
        // The name is used as given, not parsed, so a full uri finds a handler only if registered
        // under that exact string. Activity routes and unknown names drop the event.
        RouteHandler handler = findRoute(name);
        if (handler != null) {
            handler.invokeEvent(name, extras);
        }
    }

    /**
     * Synchronized, so two threads cannot each make a handler for the same name or race on the
     * cache.
     */
    @Override
    public synchronized RouteHandler findRoute(String name) {
        RouteHandler handler = handlers.get(name);
        // A cache hit returns the same instance every time.
        if (handler != null) {
            return handler;
        }
        String className = classOf(name);
        if (className == null) {
            return null;
        }
        try {
            Class<?> target = Class.forName(className);
            // A class that is not a RouteHandler, such as an activity, gives null and is not
            // cached, so each call loads it again.
            if (!RouteHandler.class.isAssignableFrom(target)) {
                return null;
            }
            // Needs an accessible no-argument constructor. Any failure is logged, gives null and
            // caches nothing, so the next call tries again.
            handler = (RouteHandler) target.getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            Log.e(TAG, "cannot make " + className + " for route " + name, e);
            return null;
        }
        // One module app answers all of its routes.
        for (RouteHandler made : handlers.values()) {
            // Example: once add_member is cached, member_info makes a fresh FamilyMemberApp, finds
            // the cached one of the same class and keeps it; the fresh instance is dropped.
            if (made.getClass() == handler.getClass()) {
                handler = made;
                break;
            }
        }
        handlers.put(name, handler);
        return handler;
    }

    private static String classOf(String name) {
        synchronized (ROUTES) {
            return ROUTES.get(name);
        }
    }

    /**
     * Returns the route name of a uri and adds its query values to extras.
     */
    private static String parse(String uri, Bundle extras) {
        // A null uri gives a null name.
        if (uri == null) {
            return null;
        }
        // A bare name such as "home" is returned as is and adds no extras.
        if (!uri.contains("://") && !uri.contains("?")) {
            return uri;
        }
        // Web uris keep their full text under the key Uri and never reach the query parsing below.
        if (uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("file://")) {
            // a web page opens in the app's browser
            extras.putString("Uri", uri);
            return "tuyaweb";
        }
        Uri parsed = Uri.parse(uri.contains("://") ? uri : "route://" + uri);
        // getQueryParameter gives the first value of a key, so "?a=1&a=2" stores a=1; every value
        // is stored as a string.
        for (String key : parsed.getQueryParameterNames()) {
            extras.putString(key, parsed.getQueryParameter(key));
        }
        // With no host the whole uri becomes the route name, which matches only an entry
        // registered under that exact string.
        String host = parsed.getHost();
        return host == null ? uri : host;
    }
}
