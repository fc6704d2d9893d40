/*
 * On/off dialog page backed by a switch bean. Tapping the row flips the state, records it on the
 * bean and reports it to a ConfirmReturnListener, while updateValue applies states pushed from
 * outside. refreshView draws the selected state, tint and status text from checked, and each path
 * that changes checked calls it afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.uispecs.component.dialog.IDialogListener;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class SwitchDialogContent extends ShortcutDialogContent {
    private ContentTypeSwitchBean switchBean;
    private IDialogListener listener;
    /**
     * Local on/off state; it starts from the bean's choose status and is what getData returns.
     */
    private boolean checked;

    private LinearLayout switchLayout;
    private FrameLayout switchContainer;
    private ImageView switchCenter;
    private TextView statusText;


    public SwitchDialogContent(Context context, ContentTypeSwitchBean switchBean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_switch, null);
        this.switchBean = switchBean;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        switchLayout = view.findViewById(R.id.ll_switch);
        switchContainer = view.findViewById(R.id.fl_switch);
        switchCenter = view.findViewById(R.id.iv_switch_center);
        statusText = view.findViewById(R.id.tv_status);
        checked = switchBean.isChooseStatus();

        refreshView();

        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);


                // With any other listener, or with none, a tap changes nothing, not even the local
                // state.
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    checked = !checked;
                    switchBean.setChooseStatus(checked);
                    // currentObject holds the new state only while it differs from the bean's
                    // getFirst value, and is null once the switch is toggled back.
                    if (switchBean.getFirst() != (boolean)getData()) {
                        switchBean.setCurrentObject(getData());
                    } else {
                        switchBean.setCurrentObject(null);
                    }
                    ((FamilyDialogUtils.ConfirmReturnListener)listener).onSwitchToggled(switchBean.getPosition(), getData());
                    refreshView();
                }


            }
        });
    }


    @Override
    public void updateValue(Object value, IDpParseBean parseBean) {
        if (value != null) {
            if (value instanceof Boolean) {
                boolean check = (boolean)value;
                setChecked(check);
            }
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshView();
    }


    private void refreshView() {
        switchContainer.setSelected(checked);
        switchCenter.setColorFilter(checked ? ThemeManager.ColorResolver.getSwitchColors().getActiveColor() : ThemeManager.ColorResolver.getThemeColors().getInactiveColor(), PorterDuff.Mode.SRC_IN);
        // The status text is looked up by the current state in the bean's switch status map; a
        // missing map or an empty entry clears the text.
        if (switchBean.getSwitchStatus() != null && !TextUtils.isEmpty((CharSequence) switchBean.getSwitchStatus().get(checked))) {
            statusText.setText((CharSequence) switchBean.getSwitchStatus().get(checked));
        } else {
            statusText.setText("");
        }
    }

    @Override
    public Object getData() {
        return checked;
    }


}
