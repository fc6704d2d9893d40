/*
 * Compares two `PanelDeviceBean` lists for `ListDiff`. Rows are the same item when their ids are
 * equal, and unchanged when the beans are equal.
 */
package unnamed;

import com.tuya.smart.control.bean.PanelDeviceBean;

import java.util.List;

/**
 * 列表局部刷新
 */
public class PanelDeviceDiffCallback extends ListDiff.Callback {

    private List<PanelDeviceBean> oldList;
    private List<PanelDeviceBean> newList;

    public PanelDeviceDiffCallback(List<PanelDeviceBean> oldList, List<PanelDeviceBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Each old item's `getId()` must be non-null, since `equals` is called on it.
        return oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Without an `equals` override on the bean, this is identity, so a rebuilt bean with the
        // same fields counts as changed.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }


}
