package unnamed;

/**
 * 刷新model里面的数据
 */
public class ModelRefreshEvent {

}
