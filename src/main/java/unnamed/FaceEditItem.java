/*
 * Serializable holder for one face entry in an edit list: a name, an image path, a time, a
 * description, a free extra object and a Status2 mode, plus a selection flag.
 */
package unnamed;

import java.io.Serializable;

public class FaceEditItem implements Serializable {

    private String name;
    private String path;
    private Object extra;
    private Status2 status;
    private String time;
    private String description;
    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * status can be set only through the full constructor, since no setter for it is shown.
     */
    public enum Status2 {
        UNDERMINED, DELETED_SELECTED, MERGE_SELECTED
    }


    //================set and get================

    public FaceEditItem(String name, String path, Status2 status, String time, String description, Object extra) {
        this.name = name;
        this.path = path;
        this.status = status;
        this.time = time;
        this.description = description;
        this.extra = extra;
    }

    /**
     * Leaves every field at its default, so the getters return null, and getSelected returns
     * false, until values are set.
     */
    public FaceEditItem() {
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public Object getExtra() {
        return extra;
    }
}
