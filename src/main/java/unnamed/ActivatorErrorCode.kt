package unnamed

/**
 * Codes are strings because listeners compare them with the raw code strings reported by the
 * activation callbacks.
 */
enum class ActivatorErrorCode(val errorCode: String) {
    DATA_FORM_ERROR("1"),//数据格式错误
    NOT_FOUND_ROUTER("2"),//找不到此路由器
    WIFI_PASSWORD_ERROR("3"),//密码错误
    CANNOT_NOT_CONNECT_ROUTER("4"),//无法连接路由器
    DHCP_DISPATCH_FAIL("5"),//DHCP分会失败
    CONNOT_NOT_CONNECT_CLOUDY("6"),//无法连接云端
    SUB_DEV_OVER_LIMIT("7"),//子设备超限多
    /**
     * TIMEOUT and the 10000-range codes sit apart from the small router-side codes 1 to 7, so the
     * ranges do not collide.
     */
    TIMEOUT("1006"),//超时
    MESH_FAILURE_CAN_RETRY("10000"),//mesh 绑定失败可以重试
    BUSINESS_NETWORK_ERROR("10001"),//业务网络异常
    INVALID_PARAMETER("10002"),//无效的参数
    GET_TOKEN_FAILURE("10003")//获取token失败
}
