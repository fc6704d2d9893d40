package unnamed;

import android.content.Context;

public class CameraSettingStore {

    public CameraSettingStore(Context p0, String p1) {
    }

    public static void setDeviceTimeZone(boolean p0) {
        throw new UnsupportedOperationException("CameraSettingStore.setDeviceTimeZone");
    }

    public int getInt(String p0, int p1) {
        throw new UnsupportedOperationException("CameraSettingStore.getInt");
    }

    public void putInt(String p0, int p1) {
        throw new UnsupportedOperationException("CameraSettingStore.putInt");
    }

    public String getString(String p0, Object p1) {
        throw new UnsupportedOperationException("CameraSettingStore.getString");
    }

    public void putString(String p0, String p1) {
        throw new UnsupportedOperationException("CameraSettingStore.putString");
    }

    public boolean getBoolean(String p0, boolean p1) {
        throw new UnsupportedOperationException("CameraSettingStore.getBoolean");
    }

    public static boolean isDeviceTimeZone() {
        throw new UnsupportedOperationException("CameraSettingStore.isDeviceTimeZone");
    }

    public void putBoolean(String p0, boolean p1) {
        throw new UnsupportedOperationException("CameraSettingStore.putBoolean");
    }
}
