package unnamed;

public class SwipeMenuBridge {
    private int direction;
    private int adapterPosition;
    private int position;

    public void closeMenu() {
         // TODO
    }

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
