/*
 * Stores the global push status as an int in preferences, read back as 1 when unset. Every write
 * also records that the status has been requested.
 */
package unnamed;

import com.tuya.smart.android.base.utils.PreferencesUtil;

public class PushStatusHelper {

    public static int getPushStatus(){
        return PreferencesUtil.getInt("setting_push_status",1);
    }

    public static void setPushStatus(int status){
        PreferencesUtil.set("setting_push_status",status);
        PreferencesUtil.set("push_status_requesed",true);
    }

    public static boolean isPushStatusRequested(){
        return PreferencesUtil.getBoolean("push_status_requesed",false);
    }
}
