package unnamed;

/**
 * 刷新界面
 */
public class MenuRefreshEvent {
}
