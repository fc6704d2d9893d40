/*
 * Builds one ControlFuncBean per instance on first use and caches it, using the subclass's icon
 * and name resources. The icon resource id doubles as the function id, so two functions sharing an
 * icon also share an id. Subclasses mutate this cached bean on every call.
 */
package unnamed;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;

public abstract class PanelFunc implements IPanelFunc {

    protected ControlFuncBean bean;

    @Override
    public ControlFuncBean getFuncBean() {
        if (bean == null) {
            bean = new ControlFuncBean();
            bean.setId(getFuncId());
            // A name resource of 0 or below leaves the bean without a name.
            if (getNameRes() > 0) {
                bean.setName(AppContextHolder.getAppContext().getString(getNameRes()));
            }
            bean.setFuncRes(getIconRes());
        }
        return bean;
    }

    @Override
    public String getFuncId() {
        return String.valueOf(getIconRes());
    }

    protected abstract int getIconRes();

    protected abstract int getNameRes();
}
