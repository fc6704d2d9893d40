/*
 * Flattens groups of menu items into one list of MenuBean. Each MenuBean wraps its source item,
 * copies that item's switch mode, and gets a border style that marks item and group boundaries.
 */
package unnamed;

import com.tuyasmart.stencil.bean.BorderBean;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;

public class MenuBeanUtils {
    public static ArrayList<MenuBean> toMenuBeans(ArrayList<ArrayList<IMenuBean>> listBeans) {
        ArrayList<MenuBean> menuBeans = new ArrayList<>();
        int groupCount = listBeans.size();
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            ArrayList<IMenuBean> menuGroupBeans = listBeans.get(groupIndex);
            int itemCount = menuGroupBeans.size();
            for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                IMenuBean iMenuBean = menuGroupBeans.get(itemIndex);
                MenuBean menuBean = new MenuBean();
                menuBean.setData(iMenuBean);
                menuBean.setSwitchMode(iMenuBean.getSwitchMode());
                // Every item except the last in its group gets a thin middle border. The last item
                // of every group except the final one gets a middle border. The very last item
                // gets none. Example: groups of sizes 2 and 1 give thinMiddle, middle, then no
                // border.
                if (itemIndex != itemCount - 1) {
                    menuBean.setBorderBean(BorderBean.thinMiddle());
                } else if (groupIndex != groupCount - 1) {
                    menuBean.setBorderBean(BorderBean.middle());
                }
                menuBeans.add(menuBean);
            }
        }
        return menuBeans;
    }

    public static ArrayList<MenuBean> wrapMenuBeans(ArrayList<IMenuBean> arrayList) {
        // With a single group, every item except the last gets a thin border and the last gets
        // none.
        ArrayList<ArrayList<IMenuBean>> groups = new ArrayList<ArrayList<IMenuBean>>();
        groups.add(arrayList);
        return toMenuBeans(groups);
    }
}
