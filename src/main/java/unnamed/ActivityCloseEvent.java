package unnamed;

public class ActivityCloseEvent {
    private int pageCode;

    public int getPageCode() {
        return pageCode;
    }
}
