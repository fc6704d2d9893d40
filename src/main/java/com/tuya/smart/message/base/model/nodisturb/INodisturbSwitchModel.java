/*
 * Sets the global push switch or one push type's switch, and supplies the menu rows that show
 * them.
 */
package com.tuya.smart.message.base.model.nodisturb;

import com.tuya.smart.sdk.bean.push.PushType;

import com.tuyasmart.stencil.bean.MenuBean;
import java.util.List;

public interface INodisturbSwitchModel {

    void setPushStatus(boolean fixedEnabled);

    /**
     * fixedOn is the state wanted, not a toggle; PushSettingActivity passes the opposite of the
     * shown one.
     */
    void setPushStatusByType(PushType pushType, boolean fixedOn);

    List<MenuBean> getMenuList();
}
