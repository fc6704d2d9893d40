package unnamed

/**
 * Tab状态
 */
enum class TabState {

    /**
     * Marks a tab becoming current, paired with LEAVE.
     */
    ENTER,

    /**
     * [类型] 离开
     */
    LEAVE
}
