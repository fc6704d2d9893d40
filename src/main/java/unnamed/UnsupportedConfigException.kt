package unnamed

/**
 * 不支持的配置类型
 */
class UnsupportedConfigException(msg: String) : Exception(msg)
