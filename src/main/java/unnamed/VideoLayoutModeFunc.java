/*
 * Video layout chooser. For each layout value the manager lists, it adds a check row labelled
 * pano-zoom, pano or zoom, and checks the one equal to the manager's current layout. Row keys are
 * a() followed by the raw layout value. Picking a row parses that suffix as an integer and posts
 * it to the handler as message 17020. Visibility follows isVideoLayoutSupported().
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class VideoLayoutModeFunc extends AbstractCameraFunc2 {

    private static final String TAG = VideoLayoutModeFunc.class.getSimpleName();

    public VideoLayoutModeFunc(ITuyaMqttCameraDeviceManager manager) {
        super(manager);
    }

    @Override
    public String a() {
        return TAG;
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public boolean b() {
        // A null manager hides the rows.
        return manager != null ? manager.isVideoLayoutSupported() : false;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // manager is used here without a null check, so this should run only after b() returned
        // true.
        List<String> layouts = manager.getVideoLayoutList();
        // A null list yields an empty result with no rows.
        if (layouts != null) {
            // Locates are taken by position, so the first three layouts are placed START, MIDDLE
            // and END.
            NormaItem.LOCATE[] locates = {NormaItem.LOCATE.START, NormaItem.LOCATE.MIDDLE, NormaItem.LOCATE.END};
            for (int i = 0; i < layouts.size(); i++) {
                String desc = layouts.get(i);
                if (CameraLayoutParam.ALL.getDpValue().equals(desc)) {
                    desc = context.getString(CameraResources2.CameraStrings.ipc_settings_video_layout_panozoom);
                } else if (CameraLayoutParam.FULL.getDpValue().equals(desc)) {
                    desc = context.getString(CameraResources2.CameraStrings.ipc_settings_video_layout_pano);
                } else if (CameraLayoutParam.ZOOM.getDpValue().equals(desc)) {
                    desc = context.getString(CameraResources2.CameraStrings.ipc_settings_video_layout_zoom);
                } else {
                    // An unknown layout value still gets a row, but with an empty label.
                    desc = "";
                }
                // The key uses the raw value, not the label; for example, a raw value "1" gives
                // the key VideoLayoutModeFunc1.
                list.add(ItemFactory.createCheckItem(a() + layouts.get(i), desc, locates[i], layouts.get(i).equals(manager.getVideoLayout())));
            }
        }

        return list;
    }

    @Override
    public void a(String funcKey, ICameraFunc.a action, boolean isChecked, Handler handler) {
        // the layout value is appended to the func key
        String layout = funcKey.substring(a().length());
        Message message = new Message();
        message.what = 17020;
        message.obj = Integer.parseInt(layout);
        handler.sendMessage(message);
    }

    @Override
    String getTitle(Context context) {
        return null;
    }

    @Override
    Object getValue() {
        return null;
    }
}
