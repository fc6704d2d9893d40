/*
 * Plain mutable data shared by the list's row beans: a title, a subtitle, an integer id and an
 * optional Bundle of extras. Each stays unset (null or 0) until its setter runs.
 */
package unnamed;

import android.os.Bundle;

import com.tuya.smart.uispec.list.bean.IUIItemBean;

public abstract class BaseItemBean implements IUIItemBean {
    private String title;
    private String subtitle;
    private int itemId;
    /**
     * Stored by reference, so changes made to the Bundle that getExtras returns show in this bean.
     */
    private Bundle extras;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
