/*
 * Presents the video-layout setting as a spacer followed by the rows of one VideoLayoutModeFunc,
 * rebuilt on each getDisplayItems call. Row actions go to the first func whose a() string equals
 * or prefixes the id. setVideoLayout sends a layout parameter through mqttManager when one exists.
 * Each VIDEO_LAYOUT event is passed to resultSuccess with code 17021 and the event's value,
 * whatever its status or caller.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraVideoLayoutModel;

import java.util.ArrayList;
import java.util.List;

public class CameraVideoLayoutModel extends CameraPanelModel4 implements ICameraVideoLayoutModel {

    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();

    public CameraVideoLayoutModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        registerFuncs();
    }

    private void registerFuncs() {
        // The func list is fixed at construction; only the rows are rebuilt later.
        funcs.add(new VideoLayoutModeFunc(mqttManager));
    }

    private void rebuildItems() {
        items.clear();
        // The spacer is always first, so an unsupported layout func leaves a list holding just the
        // spacer.
        items.add(new SpaceItem());
        for (ICameraFunc func : funcs) {
            if (func.b()){
                items.addAll(func.a(mContext));
            }
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case VIDEO_LAYOUT:
                resultSuccess(17021, event.getValue());
                break;
            default:
                break;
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
            if (func.a().equals(id) || id.startsWith(func.a())){
                func.a(id, eventType, check, mHandler);
                break;
            }
        }
    }

    @Override
    public void setVideoLayout(CameraLayoutParam param) {
        // With a null mqttManager the call is dropped and no message is sent.
        if (mqttManager != null) {
            mqttManager.setVideoLayout(param);
        }
    }

}
