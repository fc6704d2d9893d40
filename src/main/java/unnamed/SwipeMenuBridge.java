/*
 * Records where a swipe-menu click happened: the side, the list row and the item index. All three
 * are fixed by the constructor and have no setters. Closing the menu is left to a subclass.
 */
package unnamed;

public abstract class SwipeMenuBridge {
    private int direction;
    private int adapterPosition;
    private int position;

    /**
     * @param direction       -1 the right menu, 1 the left one
     * @param adapterPosition the row's position in the list
     * @param position        the item's position in its menu
     */
    protected SwipeMenuBridge(int direction, int adapterPosition, int position) {
        this.direction = direction;
        this.adapterPosition = adapterPosition;
        this.position = position;
    }

    /**
     * Each subclass decides how the open menu closes; the bridge holds no view to act on.
     */
    public abstract void closeMenu();

    public int getDirection() {
        return direction;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public int getPosition() {
        return position;
    }
}
