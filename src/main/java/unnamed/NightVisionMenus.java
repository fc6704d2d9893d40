/*
 * Builds the three night-vision menu entries in auto, on, off order, pairing each label resource
 * with the id at the same index of ids.
 */
package unnamed;

import com.tuyasmart.stencil.bean.PanelMenuBean;

import java.util.ArrayList;

public final class NightVisionMenus {
    public static ArrayList<PanelMenuBean> getMenus() {
        ArrayList<PanelMenuBean> menus = new ArrayList<>();
        int[] names = new int[]{AppResources7.string.ipc_basic_night_vision_auto,
                AppResources7.string.ipc_basic_night_vision_on,
                AppResources7.string.ipc_basic_night_vision_off};
        int[] ids = new int[]{0, 4, 2};
        // The counter i keeps names and ids aligned, so both arrays must stay the same length and
        // in the same order.
        int i = 0;
        for (int id : names) {
            PanelMenuBean menu = new PanelMenuBean();
            menu.setId(ids[i]);
            menu.setStringId(id);
            menus.add(menu);
            i++;
        }
        return menus;
    }
}
