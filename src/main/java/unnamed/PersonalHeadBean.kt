/*
 * A mutable data holder extending BaseItemBean; isEnabled starts false and every string starts
 * null.
 */
package unnamed

/**
 * 个人中心选项
 */
class PersonalHeadBean : BaseItemBean() {
    var isEnabled = false
    var title2: String? = null
    var subTitle: String? = null
    var url: String? = null
}
