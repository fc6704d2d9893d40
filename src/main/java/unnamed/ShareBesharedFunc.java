/*
 * Shows one message row for the shared-with entry, titled by ty_share_beshared and carrying the
 * text given to setText(). It implements ICameraFunc directly, is always shown, and does nothing
 * on any event.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

public class ShareBesharedFunc implements ICameraFunc {

    /**
     * A single list is reused. Each a(Context) call clears and refills it, so every call returns
     * the same object and earlier results change with it.
     */
    private List<IDisplayableItem> items = new ArrayList<>();
    /**
     * Starts empty. The row is built with whatever text is set at that moment, so setText must
     * come before a(Context).
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String a() {
        // The key is the string resource id written as decimal text.
        return String.valueOf(c());
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        items.clear();
        CheckClickItem menuItemInfo = ItemFactory.createButtonMessageItem(a(), context.getString(c()), text,
                NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, false);

        items.add(menuItemInfo);
        return items;
    }

    @Override
    public int c() {
        return R.string.ty_share_beshared;
    }

    @Override
    public void a(String id,
                  ICameraFunc.a action,
                  boolean status,
                  Handler handler) {

    }

    @Override
    public boolean b() {
        return true;
    }

}
