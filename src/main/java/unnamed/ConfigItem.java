/*
 * One menu row of a screen's JSON config, exposed through getters only. titleSize is the only
 * number, the other fields are text, and tags is an array kept beside the single tag.
 */
package unnamed;

public class ConfigItem {
    private String tag;
    private String[] tags;
    private String iconName;
    private String title;
    private String uri;
    private int titleSize;

    public String getTag() {
        return tag;
    }

    public String[] getTags() {
        return tags;
    }

    public String getIconName() {
        return iconName;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public int getTitleSize() {
        return titleSize;
    }
}
