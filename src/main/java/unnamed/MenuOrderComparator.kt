/*
 * Orders menu items by their order values, casting both arguments to IMenuBean and comparing them
 * with ComparableUtils.
 */
package unnamed

import com.tuya.smart.panel.base.bean.IMenuBean

import java.util.Comparator

class MenuOrderComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val order0 = (o as IMenuBean).order
        val order1 = (o1 as IMenuBean).order
        return ComparableUtils.compare(order0, order1)
    }
}
