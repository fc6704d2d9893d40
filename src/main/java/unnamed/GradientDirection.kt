package unnamed

/**
 * 渐变方向
 */
enum class GradientDirection {
    // 直线
    STRAIGHT,

    // 角度
    ANGLE
}
