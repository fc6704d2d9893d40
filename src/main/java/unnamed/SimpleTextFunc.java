/*
 * Plain title row whose text resource and visibility are set from outside. It yields a single
 * title item keyed by a().
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class SimpleTextFunc extends AbstractCameraFunc {
    /**
     * Must be set through setTitleRes before a(Context) runs, since that method looks this
     * resource up.
     */
    private int titleRes;
    /**
     * Visible by default until setVisible(false) is called.
     */
    private boolean visible = true;

    public SimpleTextFunc(int funcId) {
        super(funcId);
    }

    @Override
    public int c() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public boolean b() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        list.add(ItemFactory.createTitleItem(a(), context.getString(c())));
        return list;
    }
}
