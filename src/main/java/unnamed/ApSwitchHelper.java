/*
 * Holds static launchers for camera and device pages, with no shared state. Some start an activity
 * from that page's createIntent or start method; others go through SchemeRouter routes, a
 * UrlRouter scheme or the home panel opener. The context passed in starts each page, except in
 * openWebPage, which uses the application.
 */
package unnamed;

import android.os.Bundle;

import android.content.Context;

public class ApSwitchHelper {

    /** Opens the camera's album on the phone (where cloud recordings are downloaded to). */
    public static void openAlbum(Context context, String devId, int themeId) {
        // Starts from the caller's context, using the intent the album page builds for this
        // device.
        context.startActivity(com.tuya.smart.ipc.localphotovideo.activity.LocalPhotoOrVideoActivity.createIntent(context, devId));
    }

    /** Opens the camera's album on the phone (where SD-card recordings are downloaded to). */
    public static void openDownloads(Context context, String devId, int themeId) {
        // Opens the same album page as openAlbum.
        openAlbum(context, devId, themeId);
    }

    public static void startSmartConfigSwitch(Context p0, String p1, int p2) {
        throw new UnsupportedOperationException("ApSwitchHelper.startSmartConfigSwitch");
    }

    public static void startApSwitch(Context p0, String p1, int p2) {
        throw new UnsupportedOperationException("ApSwitchHelper.startApSwitch");
    }

    /** Opens a device's info page (picture, name, room), where it is renamed. */
    public static void openDeviceInfo(Context context, String devId, String name) {
        // The info page reads the device id under intent_devid and the name under
        // extra_panel_name.
        android.content.Intent intent = new android.content.Intent(context, com.tuya.smart.panel.base.activity.DevBaseInfoActivity.class);
        intent.putExtra("intent_devid", devId);
        intent.putExtra("extra_panel_name", name);
        context.startActivity(intent);
    }

    /** Opens the camera's equipment information (the settings' device info row, 1208). */
    public static void openCameraInfo(Context context, String devId) {
        context.startActivity(com.tuya.smart.ipc.old.panelmore.activity.CameraInfoActivity.createIntent(devId, context));
    }

    /** Opens a camera's face recognition page (its recognised faces; the settings' AI face row). */
    public static void openFaceRecognition(Context context, String devId, int themeId) {
        // Starts the face page from the caller's context, using its intent for this device.
        context.startActivity(com.tuya.smart.ipc.recognition.activity.FaceRecognitionActivity.createIntent(context, devId));
    }

    /** Opens the network the camera is on (the settings' Wi-Fi row, 1233): route device_net_info. */
    public static void openNetworkInfo(Context context, String devId, int themeId) {
        // The network page reads the device id under the key devId.
        Bundle extras = new Bundle();
        extras.putString("devId", devId);
        SchemeRouter.openRequest(new SchemeRequest(context, "device_net_info").putExtras(extras));
    }

    /** Opens a route with these extras (the settings' help and feedback row opens "helpCenter"). */
    public static void openRoute(Context context, Bundle extras, String route) {
        // Unlike openNetworkInfo, here the caller builds the extras, so their keys must match what
        // the route's page reads.
        SchemeRouter.openRequest(new SchemeRequest(context, route).putExtras(extras));
    }

    /** Opens the device's tap-to-run scenes and automations (the settings' scene row, 1232), as a group's more page does. */
    public static void openDeviceScenes(Context context, Object devId) {
        // devId is joined into the query text through toString, so a null becomes the literal
        // "null".
        UrlRouter.openScheme(context, "tuyaSmart://devManualAndSmart?devId=" + devId);
    }

    /** Opens the camera's SD-card page (the settings' SD-card status row, 1302): capacity and format. */
    public static void openStorageCard(Context context, String devId) {
        context.startActivity(com.tuya.smart.ipc.panelmore.activity.CameraStorageCardActivity.createIntent(devId, context));
    }

    public static void m(Context p0, String p1) {
        throw new UnsupportedOperationException("ApSwitchHelper.m");
    }

    public static void n(Context p0, String p1) {
        throw new UnsupportedOperationException("ApSwitchHelper.n");
    }

    public static void i(Context p0, String p1) {
        throw new UnsupportedOperationException("ApSwitchHelper.i");
    }

    /** Opens the panel of a device the home data holds (the panel caller picks it by the device's UI). */
    public static void openDevicePanel(Context context, String devId, String uiType, String uiName) {
        // With a context that is not an Activity, nothing opens and no error is raised. The device
        // is looked up in the SDK's home data at the moment of the call.
        if (context instanceof android.app.Activity) {
            FamilyPanelUtils.openPanel((android.app.Activity) context, com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
        }
    }

    /** Opens a cloud web page (e.g. the cloud storage or cloud disk service page) in the app's browser. */
    public static void openWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("Uri", url);
        // The address goes in under the key "Uri", and the request starts from the application
        // rather than from a screen, so no caller context is needed.
        SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(AppServices.getApplication(), "tuyaweb", bundle));
    }

    /** Opens the camera's SD-card playback (its recorded days and recordings) for an event message. */
    public static void openMessagePlayback(Context context, String devId, int time, boolean fromMessage) {
        context.startActivity(com.tuya.smart.ipc.camera.panel.CameraPlaybackActivity.createIntent(context, devId));
    }

    /** Opens the camera's firmware update page (the settings' firmware info row, 1025). */
    public static void openFirmwareUpdate(Context context, String devId, int themeId) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        com.tuya.smart.panel.newota.activity.OTAUpdateActivity.start((android.app.Activity) context, devId, false);
    }

    public static void j(Context p0, String p1, int p2) {
        throw new UnsupportedOperationException("ApSwitchHelper.j");
    }

    public static void e(Context p0, String p1, int p2) {
        throw new UnsupportedOperationException("ApSwitchHelper.e");
    }

    /** Opens the camera's cloud recordings (the settings' cloud storage row, 1409). */
    public static void openCloudStorage(Context context, String devId, int themeId) {
        // Starts from the caller's context, using the cloud page's own intent for this device.
        context.startActivity(com.tuya.smart.ipc.cloud.panel.activity.CameraCloudActivity.createIntent(context, devId));
    }
}
