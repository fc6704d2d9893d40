/*
 * Holds one mutable dp control request: the ui id, dp id, group and admin flags, icon font text
 * and a type code. DpEventPoster fills one in and posts it on the event bus.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

/**
 * dp控制事件 模型
 */

public class DpControlEvent2 {
    private String uiId;

    private String dpId;

    /**
     * 是否是群组
     */
    private boolean isGroup;

    /**
     * 是否具有控制dp的权限
     */
    private boolean isAdmin;
    private String iconFont;

    /**
     * The default of 1 matches what DpEventPoster sets for dp events. Device events overwrite it
     * with 0.
     */
    private int type = 1;

    public String getIconFont() {
        return iconFont;
    }

    public Spanned getIconFontSpanned() {
        // Parses iconFont as HTML on each call and returns a new Spanned. Nothing is cached, and
        // setIconFont changes what the next call returns.
        return Html.fromHtml(iconFont);
    }

    public void setIconFont(String iconFont) {
        this.iconFont = iconFont;
    }

    public String getUiId() {
        return uiId;
    }

    public void setUiId(String uiId) {
        this.uiId = uiId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    @Override
    public String toString() {
        return "DpControlEventModel{" +
                "uiId='" + uiId + '\'' +
                ", dpId='" + dpId + '\'' +
                ", isGroup=" + isGroup +
                ", isAdmin=" + isAdmin +
                ", iconFont='" + iconFont + '\'' +
                ", type=" + type +
                '}';
    }
}
