/*
 * Shows a rename row that displays the current device name as its value. setDeviceName changes
 * only the stored name, so the new name appears on the next list build.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class RenameDeviceFunc extends BaseCameraFunc {

    private String deviceName;

    public RenameDeviceFunc(String deviceName,int messageWhat) {
        super(messageWhat);
        this.deviceName = deviceName;
    }

    @Override
    public int A_() {
        return AppStrings.rename_device;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();

        // Built fresh on each call, so the row reflects the name stored at that moment.
        NamedRowItem item = ItemFactory.createFullItem(a(),
                context.getString(A_()), deviceName, BaseItem.Position.START, NamedRowItem.CheckState.NONE, true);
        list.add(item);

        return list;
    }

    public void setDeviceName(String deviceName){
        this.deviceName=deviceName;
    }



}
