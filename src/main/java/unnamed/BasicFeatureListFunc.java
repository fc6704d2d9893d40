/*
 * Shows one plain row captioned with the basic feature list string; tapping it posts its message
 * code through the inherited onOperate, and the list override only delegates to the base row.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class BasicFeatureListFunc extends BaseCameraFunc {
    public BasicFeatureListFunc(int messageCode) {
        super(messageCode);
    }

    @Override
    public List<IDisplayableItem> getDisplayableItems(Context ctx) {
        return super.getDisplayableItems(ctx);
    }

    @Override
    public int getNameResId() {
        return CameraResources.AppStrings.ipc_basic_feature_list;
    }
}
