package unnamed;

public class SwipeMenuItemBuilder {
}
