/*
 * Plain mutable holder, filled field by field. display carries the per-type screen texts, and
 * linkModes carries the pairing modes with their steps. getLinkModeTypes flattens those modes into
 * a list of type numbers.
 */
package com.tuya.smart.activator.guide.api.bean;

/** A product entry of the add-device category list (third level): what it is and how it pairs. */
public class CategoryLevelThirdBean {
    private String category;
    private String name;
    private String icon;
    private String pid;
    private String activatorDes;
    private CategoryDisplayBean display;
    /**
     * A primitive boolean, so it reads false until setEnableLead(true) is called.
     */
    private boolean enableLead;
    private String sale;
    private java.util.List<LinkModeBean> linkModes;

    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getActivatorDes() { return activatorDes; }
    public void setActivatorDes(String activatorDes) { this.activatorDes = activatorDes; }
    public CategoryDisplayBean getDisplay() { return display; }
    public void setDisplay(CategoryDisplayBean display) { this.display = display; }
    /** A notice shown instead of pairing (e.g. not on sale here); empty when the product pairs. */
    public String getSale() { return sale; }
    public void setSale(String sale) { this.sale = sale; }
    public boolean isEnableLead() { return enableLead; }
    public void setEnableLead(boolean enableLead) { this.enableLead = enableLead; }
    public java.util.List<LinkModeBean> getLinkModes() { return linkModes; }
    public void setLinkModes(java.util.List<LinkModeBean> linkModes) { this.linkModes = linkModes; }

    /** The pairing types of the link modes, in order. */
    public java.util.List<Integer> getLinkModeTypes() {
        // Builds a new list on every call, so callers can change the result without touching
        // linkModes. The order follows linkModes and duplicates are kept. Example: modes with
        // linkMode 2 and 1 give [2, 1].
        java.util.List<Integer> types = new java.util.ArrayList<>();
        // A null linkModes yields an empty list, never null.
        if (linkModes != null) {
            for (LinkModeBean mode : linkModes) {
                // Each element must be non-null, because getLinkMode is called on it. The int it
                // returns is boxed into an Integer.
                types.add(mode.getLinkMode());
            }
        }
        return types;
    }
}
