/*
 * Provides the talk mode entry, which shows whether calls are two-key or one-key. The choice rests
 * on a "callmode" value read from CameraSettingStore for the given device each time buildItems()
 * runs.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class TalkModeFunc  extends BaseCameraFunc {
    /**
     * Holds the devId constructor argument, which buildItems() passes to CameraSettingStore.
     */
    private String talkMode;

    public TalkModeFunc(int msgType, String devId){
        super(msgType);
        talkMode = devId;
    }

    @Override
    public int getTitleResId() {
        return R.string.ipc_basic_talkmode;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        CameraSettingStore store = new CameraSettingStore(context, talkMode);
        // Falls back to -1 when no callmode is stored, which shows the one-key text unless
        // DOUBLE's talk value is itself -1.
        int callVal = store.getInt("callmode", -1);

        String title;
        boolean isSuccess = TalkMode.DOUBLE.getTalkValue() == callVal;
        // 判斷是兩鍵或單鍵
        if (isSuccess) {
            title = context.getString(R.string.ipc_basic_talkmode_two);
        } else {
            title = context.getString(R.string.ipc_basic_talkmode_one);
        }
        items.add(ItemFactory.createFullItem(getKey(), context.getString(getTitleResId()),
                title, BaseItem.Position.MIDDLE, SwitchItem.SwitchState.NONE, true));
        return items;
    }
}
