/*
 * Builds "more" menu presenters through BlueMeshService's more manager, which is looked up by
 * class name on each call. Both factory methods return null when the service or its manager is
 * missing, so callers get null rather than a presenter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.mesh.BlueMeshService;
import com.tuya.smart.mesh.IBlueMeshMoreManager;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.base.view.IPanelMoreView;

public final class MoreMenuHelper {


    public static IBlueMeshMoreManager getBlueMeshMoreManager() {
        BlueMeshService blueMeshService = (BlueMeshService) ServiceManager.getInstance().getService(BlueMeshService.class.getName());
        if (blueMeshService != null) {
            return blueMeshService.getMoreManager();
        }
        return null;
    }


    public static PanelMorePresenter createMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        IBlueMeshMoreManager blueMeshMoreManager = getBlueMeshMoreManager();
        if (blueMeshMoreManager != null) {
            // For the device variant, the manager's result is cast to PanelMorePresenter, so any
            // other type throws ClassCastException here.
            return (PanelMorePresenter) blueMeshMoreManager.createDeviceMorePresenter(context, intent, view);
        }

        return null;
    }


    public static PanelMorePresenter createSecondaryMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        IBlueMeshMoreManager blueMeshMoreManager = getBlueMeshMoreManager();
        if (blueMeshMoreManager != null) {
            // This works the same way but asks the manager for its group presenter.
            return (PanelMorePresenter) blueMeshMoreManager.createGroupMorePresenter(context, intent, view);
        }

        return null;
    }

}
