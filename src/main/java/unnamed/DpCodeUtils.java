package unnamed;

import android.text.TextUtils;

/**
 * 装置对应dp code的相关逻辑
 */

public class DpCodeUtils {

    /**
     * 判断是否为开关的dp
     *
     * @param switchPre 前缀 一般为switch_ 或者 sub_switch_
     * @param dpCode    对应的dp code
     */
    public static boolean isSwitchDpCode(String switchPre, String dpCode) {
        if (TextUtils.isEmpty(switchPre) || TextUtils.isEmpty(dpCode))
            return false;

        // A code is a switch dp when it contains the prefix and its last "_" segment is numeric,
        // e.g. "switch_2" with "switch_".
        String[] temp = dpCode.split("_");
        if (temp == null || temp.length == 0)
            return false;

        // contains, not startsWith, so "sub_switch_1" also matches the "switch_" prefix.
        if (dpCode.contains(switchPre) && NumericUtils.isNumeric(temp[temp.length - 1]))
            return true;

        return false;
    }

}
