/*
 * Holds one menu entry as MenuConfigLoader reads it from a bundled JSON config, filling these
 * private fields directly because there are no setters. Getters return the stored values, arrays
 * included, and fields absent from the entry stay null or 0.
 */
package unnamed;

public class MenuConfigItem {
    private String key;
    private String[] relatedKeys;
    private int titleSize;
    private String icon;
    private String title;
    private String route;
    private String type;
    private String[] bindTypes;
    private int height;
    private String url;

    public String getKey() {
        return key;
    }

    public String[] getRelatedKeys() {
        return relatedKeys;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getRoute() {
        return route;
    }

    public String getType() {
        return type;
    }

    public String[] getBindTypes() {
        return bindTypes;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }
}
