/*
 * Drives a camera function list screen: taps and switch toggles are looked up as function objects
 * in the model and run with the shared mHandler. Results come back as Handler messages that redraw
 * the list from the model, show toasts, hide the loading state or open a talk mode page. Message
 * 109 instead pops a bottom sheet of night vision menus, and the chosen mode is written through
 * the model. The model is built in the constructor with the same mHandler, so its replies arrive
 * in handleMessage.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.old.panelmore.activity.TalkModeActivity;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.ipc.panelmore.model.ICameraFuncModel;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuyasmart.stencil.bean.PanelMenuBean;

import java.util.ArrayList;

public class CameraFuncPresenter extends BasePresenter {
    private ICameraFuncModel model;
    private Context context;
    private IBaseListView view;

    public CameraFuncPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = view;
        // The model gets mHandler so that its asynchronous replies are dispatched to handleMessage
        // below.
        model = new CameraFuncModel2(context, mHandler, devId);
    }

    public void onFuncClick(String key) {
        ICameraFunc func = model.findFunc(key);
        // An unknown key returns before showLoading, so no loading state is started without a
        // request behind it.
        if (func == null) {
            return;
        }
        view.showLoading();
        func.a(key, ICameraFunc.a.CLICK, false, mHandler);
    }

    /**
     * Unlike a click, a switch shows no loading; the checked state is passed on as the boolean
     * argument with the SWITCH constant.
     */
    public void onFuncSwitch(String key, boolean isChecked) {
        ICameraFunc func = model.findFunc(key);
        if (func == null) {
            return;
        }
        func.a(key, ICameraFunc.a.SWITCH, isChecked, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handled codes return true; any other what goes to the base handler.
        switch (msg.what) {
            case 109:
                view.hideLoading();
                // Code 109 needs context to be an Activity, because the cast throws
                // ClassCastException otherwise.
                showActionSheet((Activity) context);
                break;
            case 110:
                // consumed without further action
                break;
            // Codes 120 and 119 differ only in the toast; both redraw from model.getDisplayItems()
            // and then hide loading.
            case 120:
                ToastUtils3.showToast(context, R.AppStrings.success);
                view.a(model.getDisplayItems());
                view.hideLoading();
                break;
            case 119:
                ToastUtils3.showToast(context, R.AppStrings.fail);
                view.a(model.getDisplayItems());
                view.hideLoading();
                break;
            case 112:
                view.a(model.getDisplayItems());
                view.hideLoading();
                break;
            case 121:
                // The talk mode intent is built from the model's device id, not from the id passed
                // to the constructor.
                view.a(TalkModeActivity.createIntent(model.getDevId(), context));
                view.hideLoading();
                break;
            default:
                return super.handleMessage(msg);
        }
        return true;
    }

    public void showFuncList() {
        view.a(model.getDisplayItems());
    }

    private void showActionSheet(final Activity activity) {
        // Builds a bottom dialog from dialog_action_sheet, fills it with the night vision menus,
        // and turns the picked menu's id into a mode for the model.
        final ArrayList<PanelMenuBean> list = NightVisionMenus.getMenus();
        LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.LayoutResources.dialog_action_sheet, null);
        ListView sheet = (ListView) layout.findViewById(R.IdResources.dialog_action_sheet);
        TextView sheetCancel = (TextView) layout.findViewById(R.IdResources.dialog_action_sheet_cancel);

        final PanelMenuAdapter adapter = new PanelMenuAdapter(list, activity);
        sheet.setAdapter(adapter);
        final Dialog dialog = ScreenHeightUtil.createDialog(context, layout, R.AppStyles.Theme_BottomDialog);

        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewTrackerAgent.onItemClick(parent, view, position, id);
                PanelMenuBean bean = adapter.getItemAt(position);
                int menuId = bean.getId();
                NightVisionMode mode = null;
                CameraFuncPresenter.this.view.showLoading();
                // Ids map 0 to AUTO, 2 to CLOSE and 4 to OPEN; for example the menu with id 2
                // sends CLOSE, while any other id leaves mode null and nothing reaches the model.
                switch (menuId) {
                    case 0:
                        mode = NightVisionMode.AUTO;
                        break;
                    case 2:
                        mode = NightVisionMode.CLOSE;
                        break;
                    case 4:
                        mode = NightVisionMode.OPEN;
                        break;
                    default:
                        break;
                }
                if (mode != null)
                    model.setNightVisionMode(mode);
            }

        };

        // The sheet's own listener forwards to the mapping listener first and dismisses
        // afterwards, so the mode request is issued before the dialog closes.
        sheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewTrackerAgent.onItemClick(parent, view, position, id);
                listener.onItemClick(parent, view, position, id);
                dialog.dismiss();
            }
        });
        // Cancel only closes the dialog and sends nothing to the model.
        sheetCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The cast requires the model built in the constructor to extend BaseModel; the model is torn
     * down before the base presenter.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
