/*
 * List item model that extends BaseItemBean with a red-dot flag, false by default, and a second
 * subtitle; ControlItemViewHolder reads both when binding.
 */
package unnamed;

public class ControlItemBean extends BaseItemBean {
    private boolean redDot = false;
    private String subtitle2;

    public boolean isRedDot() {
        return redDot;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

}
