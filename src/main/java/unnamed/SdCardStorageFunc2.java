/*
 * Shows SD card capacity as a title row and three read-only rows for total, used and remaining
 * space. createItems reads manager.getSdStorage() as a "|"-separated string of numbers and turns
 * each number into two-decimal text after dividing by 1048576. When total and used both parse, it
 * recomputes remaining as their difference and appends " GB" to all three. onCommand is empty.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Description : SD卡总容量功能
 */
public class SdCardStorageFunc2 extends AbstractCameraFunc2 {
    public SdCardStorageFunc2(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.ipc_sdcard_capacity;
    }

    @Override
    public boolean isAvailable() {
        return manager != null ? manager.isSdStorageSupported() : false;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(getTitleRes());
    }

    @Override
    Object getValue() {
        return manager != null ? manager.getSdStorage() : null;
    }

    @Override
    public List<IDisplayableItem> createItems(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createTitleItem("", this.getTitle(context)));
        String data = (String) getValue();
        // The backslash escapes "|", which means alternation in a regular expression; the
        // unescaped pattern would split between every character.
        String[] resultList = data.split("\\|"); // Split by |
        String[] values = new String[3];

        //遍历数组，里面有3项分别为总容量,已使用,与可用容量
        for (int i = 0; i < resultList.length; i++) {
            try {
                // Each part is divided by 1048576 and rounded to two decimals through Math.round(x
                // * 100) / 100. Example: "31457280" gives 30.0 and "1572864" gives 1.5. A part
                // that Long.parseLong rejects becomes "None".
                float res = ((float) Math.round(Long.parseLong(resultList[i]) * 1.0f / (1024 * 1024) * 100)) * 1.0f / 100;
                // Locale.US keeps "." as the decimal separator, so Float.parseFloat can read these
                // strings back further down.
                values[i] = String.format(Locale.US, "%.2f", res);
            } catch (Exception ex) {
                values[i] = "None";
            }
        }
        String total = values[0];
        String used = values[1];
        String useable = values[2];
        // If either total or used is "None", no unit is added and remaining keeps its own parsed
        // text.
        if (!"None".equals(total) && !"None".equals(used)) {
            //总容量和已使用都有效时计算可用容量并加上单位
            try {
                // Example: total "30.00" and used "1.50" give "28.50", which replaces the third
                // parsed part; the rows then read "30.00 GB", "1.50 GB" and "28.50 GB".
                String s = String.format(Locale.US, "%.2f", Float.parseFloat(total) - Float.parseFloat(used));
                used += " GB";
                total += " GB";
                useable = s + " GB";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The three rows take START, MIDDLE and END positions in that order, with empty keys and
        // false as the last flag.
        list.add(ItemFactory.createButtonMessageItem(
                "",
                context.getString(CameraResources2.CameraStrings.ipc_sdcard_capacity_total),
                total,
                NormaItem.LOCATE.START,
                CheckClickItem.CHECK_STATUS.NONE,
                false
        ));
        list.add(ItemFactory.createButtonMessageItem(
                "",
                context.getString(CameraResources2.CameraStrings.ipc_sdcard_capacity_used),
                used,
                NormaItem.LOCATE.MIDDLE,
                CheckClickItem.CHECK_STATUS.NONE,
                false
        ));
        list.add(ItemFactory.createButtonMessageItem(
                "",
                context.getString(CameraResources2.CameraStrings.ipc_sdcard_capacity_residue),
                useable,
                NormaItem.LOCATE.END,
                CheckClickItem.CHECK_STATUS.NONE,
                false
        ));
        return list;
    }

    @Override
    public String getFuncKey() {
        return "FuncSDCardStorage";
    }

    @Override
    public void onCommand(String command, ICameraFunc.a callback, boolean newState, Handler mHandler) {

    }
}
