/*
 * Presenter for a doorbell chime settings screen. It builds a CameraSettingChimeImpl on the
 * inherited mHandler and registers it, but renders the list in resume rather than in the
 * constructor. Clicks, seek saves, chime time changes and removal go to the model. Replies come
 * back as message codes. Depending on the code, the presenter opens another screen through an
 * intent passed to view.a, re-renders the list, asks for or confirms the chime time, or starts a
 * removal or a volume write.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.activity.CameraMatchDoorBellRingActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSelectBellChimeActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSelectBellRingSoundActivity;
import com.tuya.smart.ipc.panelmore.model.ICameraSettingChime;
import com.tuya.smart.ipc.panelmore.view.ICameraSettingBellChimeView;

public class CameraSettingBellChimePresenter extends PanelMorePresenter2 {
    private Context context;
    private ICameraSettingChime model;
    private ICameraSettingBellChimeView view;

    public CameraSettingBellChimePresenter(Context context, String deviceId, ICameraSettingBellChimeView view) {
        super(context);
        this.context = context;
        this.view = view;
        this.model = new CameraSettingChimeImpl(context, this.mHandler, deviceId);
        setModel(this.model);
    }

    /**
     * getChime and setChimeValue pass the chime time straight from and to the model, with no
     * loading shown.
     */
    public int getChime() {
        return this.model.getChimeTime();
    }

    public void setChimeValue(int value) {
        this.model.setChimeTime(value);
    }

    public void onItemClick(String itemNo) {
        this.model.onItemAction(itemNo, ICameraFunc.a.CLICK, false);
    }

    public void saveSetting(String itemNo, int chimeType) {
        this.view.showLoading();
        // chimeType is passed on as the seek value for itemNo.
        this.model.onItemSeek(itemNo, chimeType);
    }

    @Override
    public void resume() {
        // The list is rebuilt from the model on each resume.
        this.view.a(this.model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every message before the switch, including codes that do nothing
        // else, such as 10003 or any code not listed.
        this.view.hideLoading();
        switch (msg.what) {
            case 1221:
                this.view.a(CameraMatchDoorBellRingActivity.createIntent(this.model.getDevId(), this.context));
                break;
            case 1222:
                this.view.a(CameraSelectBellRingSoundActivity.createIntent(this.model.getDevId(), this.context));
                break;
            case 1226:
                this.view.a(CameraSelectBellChimeActivity.createIntent(this.model.getDevId(), this.context));
                break;
            default:
                // The nested switches work as one. The outer level opens screens for 1221, 1222
                // and 1226, and the inner levels handle 10001, 10003, 10004 and 10006 to 10008.
                switch (msg.what) {
                    case 10001:
                        this.view.a(this.model.getDisplayItems());
                        break;
                    case 10003:
                        break;
                    case 10004:
                        // removeChime shows loading again, right after it was hidden above.
                        removeChime();
                        break;
                    default:
                        switch (msg.what) {
                            case 10006:
                                refreshChime(msg);
                                break;
                            case 10007:
                                // Code 10007 calls view.askChimeTime(), while code 10008 calls view.onChimeTimeChanged() and
                                // then refreshes the list.
                                this.view.askChimeTime();
                                break;
                            case 10008:
                                this.view.onChimeTimeChanged();
                                this.view.a(this.model.getDisplayItems());
                                break;
                        }
                }
        }
        return super.handleMessage(msg);
    }

    public void removeChime() {
        this.view.showLoading();
        // The removal is sent as MatchMode.REMOVE, and loading stays on until a later message
        // hides it.
        this.model.setMatchMode(MatchMode.REMOVE);
    }

    /**
     * msg is not read, so the volume write uses only the model's own state.
     */
    private void refreshChime(Message msg) {
        this.view.showLoading();
        ICameraSettingChime model = this.model;
        if (model != null) {
            // The model's current getRingVolume() value is passed back to setRingVolume(), to re-apply its existing state.
            model.setRingVolume(model.getRingVolume());
        }
    }
}
