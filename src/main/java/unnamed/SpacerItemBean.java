/*
 * Settings for a blank spacer row: a height in dp and a background resource id. A height of 0 or
 * less, or a background of 0, leaves the row's current value in place.
 */
package unnamed;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public class SpacerItemBean implements IUIItemBean {
    private int height;
    private int backgroundRes;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
