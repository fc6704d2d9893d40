/*
 * A plain data row holding the list of third-party control beans; the setter stores the reference
 * it is given, and the getter returns null until a list is set.
 */
package unnamed;

import com.tuya.smart.panel.base.bean.ThirdControlBean;
import com.tuya.smart.uispec.list.bean.IUIItemBean;

import java.util.List;

/**
 * The row of a "more" page listing the device's third-party controls.
 */
public class ThirdControlItem extends BaseItemBean {
    private List<ThirdControlBean> thirdControlBeans;

    public List<ThirdControlBean> getThirdControlBeans() {
        return thirdControlBeans;
    }

    public void setThirdControlBeans(List<ThirdControlBean> thirdControlBeans) {
        this.thirdControlBeans = thirdControlBeans;
    }
}
