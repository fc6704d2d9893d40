/*
 * Supplies the talk-mode settings for one device from a single func created with 3003, the context
 * and the device id. setTalkMode writes the chosen state into the device's CameraSettingStore
 * under the key "callmode". It extends BaseModel directly instead of the camera panel base, so it
 * keeps its own devId, has no mqttManager, and destroys its handler itself in onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.model.ICameraTalkModeModel;

import java.util.ArrayList;
import java.util.List;

public class CameraTalkModeModel extends BaseModel implements ICameraTalkModeModel {

    private final List<ICameraFunc> funcs = new ArrayList<>();
    private final String devId;
    private final List<IDisplayableItem> items = new ArrayList<>();

    public CameraTalkModeModel(Context ctx, SafeHandler handler, String devId) {
        super(ctx, handler);
        this.devId = devId;
        registerFuncs();
    }

    private void registerFuncs() {
        // The func gets mContext and devId, so both must already be set; devId is assigned before
        // this call in the constructor.
        funcs.add(new TalkModeFunc3(3003, mContext, devId));
    }

    @Override
    public void setTalkMode(int state) {
        // A new store is created on each call, keyed by devId; no handler message follows the
        // write.
        new CameraSettingStore(mContext, devId).putInt("callmode", state);
    }

    @Override
    public void onDestroy() {
        // The null check lets a second onDestroy call do nothing; after it, mHandler is null for
        // later onItemAction calls.
        if (mHandler != null) {
            mHandler.destroy();
            mHandler = null;
        }
    }

    private void rebuildItems() {
        items.clear();
        for (ICameraFunc func : funcs) {
            // Only funcs whose b() is true add the list that a(mContext) returns.
            if (func.b()){
                items.addAll(func.a(mContext));
            }
        }
    }
    @Override
    public List<IDisplayableItem> getDisplayItems() {
        rebuildItems();
        return items;
    }

    @Override
    public void onItemAction(String id, ICameraFunc.a eventType, boolean check) {
        for (ICameraFunc func : funcs) {
            // The first func whose a() string equals or prefixes the id handles the action; with
            // no match, nothing happens.
            if (func.a().equals(id) || id.startsWith(func.a())){
                func.a(id, eventType, check, mHandler);
                break;
            }
        }
    }
}
