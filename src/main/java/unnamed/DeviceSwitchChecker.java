/*
 * Decides whether a home card shows a switch and assembles the row list for a room: an empty
 * marker alone, or the cards followed by optional and closing tip rows.
 */
package unnamed;

import com.tuya.smart.homepage.bean.HomeUIEmpty;
import com.tuya.smart.homepage.bean.HomeUILastTip;
import com.tuya.smart.homepage.bean.HomeUIShareTip;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.ArrayList;
import java.util.List;

/** Turns a room's cards into the home list's rows. */
public final class DeviceSwitchChecker {

    private DeviceSwitchChecker() {
    }

    /** A card with a switch point (status 1 on, 2 off; 0 none) shows a switch. */
    public static boolean isSwitchable(HomeItemUIBean item) {
        // Any status other than 1 or 2, including 0, means no switch.
        return item.getSwitchStatus() == 1 || item.getSwitchStatus() == 2;
    }

    /** No card: the empty row; else the cards, the share tip row when a card is shared with the user, and the closing tip row. */
    public static List<IHomeUIItem> buildUIItems(List<HomeItemUIBean> list) {
        List<IHomeUIItem> items = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            items.add(new HomeUIEmpty());
            return items;
        }
        // Cards keep their given order ahead of any tip row.
        items.addAll(list);
        // The loop stops at the first shared card, so at most one share tip is added, and always
        // after all the cards.
        for (HomeItemUIBean item : list) {
            if (item.isShared()) {
                items.add(new HomeUIShareTip());
                break;
            }
        }
        // The closing tip is added for every non-empty list, after any share tip.
        items.add(new HomeUILastTip());
        return items;
    }
}
