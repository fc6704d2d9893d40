package unnamed;

/**
 * 关闭 ProgressDialog 事件
 */
public class PanelCloseEvent {
}
