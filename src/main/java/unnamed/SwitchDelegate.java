/*
 * Drives switch rows for SwitchItemBean models. Binding sets each holder's title and switch state,
 * and tags the switch with its bean. The operator from b() installs one shared checked-change
 * listener on the holder. On a toggle that listener reads the bean from the button's tag, writes
 * the new state and button into it, and forwards the bean to the OnSwitchListener set through
 * setSwitchListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.switchbt.OnSwitchListener;

public class SwitchDelegate extends BaseUIDelegate {
    /**
     * operate reads checkedChangeListener only when it runs, so declaring that field further down
     * is fine: it is assigned during construction, before any holder is operated on.
     */
    private IOperator<SwitchViewHolder> operator = new IOperator<SwitchViewHolder>() {
        @Override
        public void operate(SwitchViewHolder viewHolder) {
            if(null != checkedChangeListener) {
                viewHolder.setCheckedChangeListener(checkedChangeListener);
            }
        }
    };

    public SwitchDelegate(Context context) {
        super(context);
    }

    /**
     * Read on each toggle, so it can be set or replaced at any time; while null, toggles still
     * update the bean but notify nobody.
     */
    private OnSwitchListener switchListener = null;

    public void setSwitchListener(OnSwitchListener switchListener) {
            this.switchListener = switchListener;
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ViewTrackerAgent.onCheckedChanged(buttonView, isChecked);
            // The tag is set by SwitchViewHolder.setItemTag; a button toggled before any bind has
            // a null tag, and setChecked then throws NullPointerException.
            SwitchItemBean switchItemBean = (SwitchItemBean)buttonView.getTag();
            switchItemBean.setChecked(isChecked);
            switchItemBean.setSwitchButton(buttonView);
            if(null != switchListener){
                switchListener.onSwitchChanged(switchItemBean);
            }
        }
    };

    @Override
    public boolean a(IUIItemBean model) {
        return model instanceof SwitchItemBean;
    }

    @Override
    public int a() {
        return BaselistR.layout.baselist_delegate_text_switch;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, IUIItemBean model) {
        bindItem((SwitchViewHolder) viewHolder, (SwitchItemBean) model);
    }

    @Override
    public RecyclerView.ViewHolder b(View rootView) {
        return createViewHolder(rootView);
    }

    protected void bindItem(SwitchViewHolder viewHolder, SwitchItemBean model) {
        viewHolder.setItemTag(model);
    }

    protected SwitchViewHolder createViewHolder(View rootView) {
        return new SwitchViewHolder(rootView);
    }

    @Override
    public IOperator b() {
        return operator;
    }
}
