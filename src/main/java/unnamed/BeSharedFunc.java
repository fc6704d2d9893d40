/*
 * Builds one always-visible row whose subtitle the caller supplies through setSubtitle. It
 * implements ICameraFunc directly rather than through a base class, and actions on the row are
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public class BeSharedFunc implements ICameraFunc {

    /**
     * Reused across calls: each build clears and refills this same list, so a list returned
     * earlier changes when a(Context) runs again.
     */
    private List<IDisplayableItem> items = new ArrayList<>();

    private String subtitle = "";

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String a() {
        return String.valueOf(A_());
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        items.clear();

        NamedRowItem item = ItemFactory.createFullItem(a(),
                context.getString(A_()), subtitle, BaseItem.Position.MIDDLE, NamedRowItem.CheckState.NONE, false);
        items.add(item);

        return items;
    }

    @Override
    public int A_() {
        return AppStrings.ty_share_beshared;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public void a(String action, ICameraFunc.a type, boolean isOn, Handler handler) {

    }
}
