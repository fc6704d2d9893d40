/*
 * Holds one settings or menu row read from a JSON asset: its type, title, icon, height, link and
 * bind types. ConfigReader fills it through the setters, and callers read it back through the
 * getters. Arrays are stored and returned as they are given.
 */
package unnamed;

public class AccountConfigItem {
    private String type;
    private String title;
    private String icon;
    /**
     * Stays 0 when the config omits the height or the value cannot be read as an int.
     */
    private int height;
    private String url;
    /**
     * Stays null when the config has no bindTypes array or the array is empty, so callers must
     * check for null, not for length zero.
     */
    private String[] bindTypes;
    private String key;
    private String[] dependencies;
    private String iconName;
    private int titleSize;
    private String target;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String[] getBindTypes() {
        return bindTypes;
    }

    public void setBindTypes(String[] bindTypes) {
        this.bindTypes = bindTypes;
    }

    public String getKey() {
        return key;
    }

    public String[] getDependencies() {
        return dependencies;
    }

    public String getIconName() {
        return iconName;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public String getTarget() {
        return target;
    }
}
