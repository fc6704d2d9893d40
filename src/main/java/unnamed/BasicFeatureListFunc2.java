/*
 * Builds one clickable row that opens the basic feature list, labelled by c(). The visibility
 * check and the row id are inherited, and the message code is passed to the base constructor.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.uiview.adapter.item.CheckClickItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本功能设置列表
 */
public class BasicFeatureListFunc2 extends AbstractCameraFunc {

    public BasicFeatureListFunc2(int msgWhat) {
        super(msgWhat);
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        // The row has an empty subtitle and no check state, so a click on it is its only use.
        itemList.add(ItemFactory.createCheckClickItem(a(), context.getString(c()), "", NormaItem.LOCATE.MIDDLE, CheckClickItem.CHECK_STATUS.NONE, true));

        return itemList;
    }

    @Override
    public int c() {
        return R.string.ipc_basic_feature_list;
    }
}
