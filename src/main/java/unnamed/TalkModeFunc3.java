/*
 * Talk-mode chooser. It builds a themed title row and then two check rows, single and double. The
 * row whose talk value equals the call mode saved in the device's setting store is checked. Each
 * row key is a() followed by the mode's talk value; selecting a row parses that suffix back and
 * posts it to the handler as message 11111. It is always visible and has no title resource.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class TalkModeFunc3 extends AbstractCameraFunc {
    private static final String TAG = TalkModeFunc3.class.getSimpleName();
    private Context context;
    private String devId;

    public TalkModeFunc3(int funcId, Context context, String devId) {
        super(funcId);
        this.context = context;
        this.devId = devId;
    }

    @Override
    public String a() {
        return TAG;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        // The title text is resolved through the constructor's context, while the row strings
        // below use the method argument.
        list.add(ItemFactory.createThemedTitleItem(a(), this.context.getResources().getString(CameraResources2.CameraStrings.ipc_basic_talkmode_txt)));
        String[] titles = {
                context.getString(CameraResources2.CameraStrings.ipc_basic_talkmode_two),
                context.getString(CameraResources2.CameraStrings.ipc_basic_talkmode_one),
        };
        String[] desc = {
                context.getString(CameraResources2.CameraStrings.ipc_basic_talkmode_two_tips),
                context.getString(CameraResources2.CameraStrings.ipc_basic_talkmode_one_tips)
        };
        TalkMode[] talkModes = {
                TalkMode.DOUBLE,
                TalkMode.SINGLE
        };
        NormaItem.LOCATE[] locates = {
                NormaItem.LOCATE.START, NormaItem.LOCATE.END
        };

        CameraSettingStore settingStore = new CameraSettingStore(this.context, this.devId);
        // Returns -1 when nothing is stored, so no row is checked unless a talk value equals -1.
        int callmode = settingStore.getInt("callmode", -1);
        // Walking backwards adds SINGLE (index 1, locate END) first and DOUBLE (index 0, locate
        // START) second. The four arrays must stay index-aligned.
        for (int i = titles.length - 1; i >= 0; i--) {
            list.add(ItemFactory.createCheckItemWithSubtitle(a() + talkModes[i].getTalkValue(),
                    titles[i],
                    desc[i],
                    locates[i],
                    talkModes[i].getTalkValue() == callmode));
        }
        return list;
    }

    @Override
    public void a(String funcKey, ICameraFunc.a action, boolean isChecked, Handler handler) {
        // the talk value is appended to the func key
        String talkvalue = funcKey.substring(a().length(), funcKey.length());
        Message message = new Message();
        message.what = 11111;
        message.obj = Integer.parseInt(talkvalue);
        handler.sendMessage(message);
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public boolean b() {
        return true;
    }
}
