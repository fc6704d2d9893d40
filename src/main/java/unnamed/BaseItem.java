/*
 * Holds the id, caption and position fields shared by list rows, leaving update to each subclass.
 * The fields are package-private, so code in this package can set them directly as well as through
 * the setters.
 */
package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

public abstract class BaseItem implements IDisplayableItem {
    String id;
    String caption;
    Position position;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /**
     * Row placement inside a group; UpdatingButtonAdapter picks which dividers to show from START,
     * MIDDLE and END, and shows none for SINGLE.
     */
    public enum Position {
        START, MIDDLE, END, SINGLE
    }
}
