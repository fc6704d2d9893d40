package unnamed;

public abstract class SwipeMenuBridge {
    private int direction;
    private int adapterPosition;
    private int position;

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
