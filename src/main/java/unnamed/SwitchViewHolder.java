/*
 * Binds a SwitchItemBean to a row's title and switch, tagging the switch with the bean so a change
 * listener can find it.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.SwitchButton;

public class SwitchViewHolder extends AbstractItemHolder<SwitchItemBean>{
    private final TextView titleView;
    private final SwitchButton switchButton;

    public SwitchViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(BaselistR.id.menu_list_title);
        switchButton = itemView.findViewById(BaselistR.id.sb_subtitle);
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.switchButton.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setItemTag(SwitchItemBean menuItemBean) {
        super.setItemTag(menuItemBean);
        switchButton.setTag(menuItemBean);
        titleView.setText(menuItemBean.getTitle());
        // setCheckedImmediately is called only when bean and switch disagree: a checked bean turns
        // an off switch on, an unchecked bean turns an on switch off, and matching states are left
        // alone.
        if(menuItemBean.isChecked()) {
            if(!switchButton.isChecked()) {
                switchButton.setCheckedImmediately(menuItemBean.isChecked());
            }
        } else if(switchButton.isChecked()) {
            switchButton.setCheckedImmediately(menuItemBean.isChecked());
        }
    }
}
