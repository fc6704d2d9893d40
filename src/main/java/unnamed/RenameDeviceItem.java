/*
 * Builds the single rename row, showing the device title, its value and, when set, a room line.
 * The setters change title and room for the next buildItems call without building a new object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class RenameDeviceItem extends AbstractCameraFunc {
    private String title;
    private String value;
    private String roomName;

    public RenameDeviceItem(String title, String value, String roomDevName, int titleRes) {
        super(titleRes);
        this.title = title;
        this.value = value;
        this.roomName = roomDevName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int getTitleRes() {
        return CameraResources2.CameraStrings.rename_device;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> listIDisplayableItem = new ArrayList<>();
        String roomTitle = "";
        // There is no room line when roomName is null or empty. Otherwise a room named Kitchen
        // gives the room label, a colon, then Kitchen.
        if(!TextUtils.isEmpty(roomName))
            roomTitle = context.getString(CameraResources2.CameraStrings.room_title)+":"+roomName;
        listIDisplayableItem.add(ItemFactory.createClickItem(getFuncId(), title, roomTitle, value, NormaItem.LOCATE.START, true));
        return listIDisplayableItem;
    }
}
