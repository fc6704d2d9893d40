/*
 * Fans each presenter update out to every bound list view. All the view methods go through each(),
 * which walks the SparseArray in ascending slot order and skips empty slots. Binding a second view
 * to a slot replaces the first, so one slot holds at most one view. Calls made before any bind
 * reach no view and are not queued.
 */
package unnamed;

import android.util.SparseArray;

import com.tuya.smart.homepage.view.api.IHomeListView;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.HomeProperty;
import com.tuya.smart.homepage.view.bean.RoomUIBean;

import java.util.List;

/**
 * The home page's list views bound to the presenter (by slot); each update goes to all of them.
 */
public class HomeView {
    /**
     * Keyed by slot; SparseArray keeps its keys sorted, so valueAt(i) visits views from the lowest
     * slot to the highest.
     */
    private final SparseArray<IHomeListView> views = new SparseArray<>();
    private boolean ipcPreviewVisible;

    /** Binds a list view to a slot; the tag is not used. */
    public void bind(int slot, IHomeListView view, Object tag) {
        // Using the same slot twice makes SparseArray.put overwrite it, so the earlier view stops
        // getting updates.
        views.put(slot, view);
    }

    /**
     * Lets the one-line forwarders pass a lambda or method reference, which is then run against
     * each view.
     */
    private interface Call {
        void on(IHomeListView view);
    }

    private void each(Call call) {
        for (int i = 0; i < views.size(); i++) {
            IHomeListView view = views.valueAt(i);
            // A slot bound with a null view stays in the array, so this check keeps a null from
            // being called.
            if (view != null) {
                call.on(view);
            }
        }
    }

    public void setIpcPreviewVisible(boolean ipcPreviewVisible) {
        this.ipcPreviewVisible = ipcPreviewVisible;
        each(v -> v.setIpcPreviewVisible(ipcPreviewVisible));
    }

    public void updateToolbar(boolean show) {
        each(v -> v.updateToolbar(show));
    }

    public void updateDashboard(boolean show) {
        each(v -> v.updateDashboard(show));
    }

    public void updateFamilyName(String name) {
        each(v -> v.updateFamilyName(name));
    }

    public void clearUICache() {
        each(IHomeListView::clearUICache);
    }

    public void loadStart() {
        each(IHomeListView::loadStart);
    }

    public void loadFinish() {
        each(IHomeListView::loadFinish);
    }

    public void showUpdateBt(boolean show) {
        each(v -> v.showUpdateBt(show));
    }

    public void updateData(HomeProperty property, List<RoomUIBean> rooms, List<HomeItemUIBean> items) {
        each(v -> v.updateData(property, rooms, items));
    }

    public void showToast(int resId) {
        each(v -> v.showToast(resId));
    }

    public void showToast(String message) {
        each(v -> v.showToast(message));
    }

    public void onRequestFailure(String errorCode, String errorMsg) {
        each(v -> v.onRequestFailure(errorCode, errorMsg));
    }

    public void updateNoneDataByError() {
        each(IHomeListView::updateNoneDataByError);
    }

    public void startDeviceDiscovery() {
        each(IHomeListView::startDeviceDiscovery);
    }

    public void hideNetWorkTipView() {
        each(IHomeListView::hideNetWorkTipView);
    }

    public void showNetWorkTipView(int resId) {
        each(v -> v.showNetWorkTipView(resId));
    }

    public void onFamilyUpdated() {
        each(IHomeListView::onFamilyUpdated);
    }

    public void updateHeadPic() {
        each(IHomeListView::updateHeadPic);
    }
}
