/*
 * A copy-on-write list capped in size by its add override, with a factory that defaults the cap to
 * 100.
 */
package com.tuya.smart.apm.util

/**
 * A list that keeps at most [maxSize] entries: adding one more drops the oldest.
 */
class LimitSizeMutableList<T>(private val maxSize: Int) : java.util.concurrent.CopyOnWriteArrayList<T>() {

    @Synchronized
    override fun add(element: T): Boolean {
        val added = super.add(element)
        // With maxSize 3 and [a, b, c], adding d gives [b, c, d].
        while (size > maxSize) {
            removeAt(0)
        }
        return added
    }
}

/** The monitors keep the latest 100 records of each kind. */
fun <T> limitSizeMutableListOf(maxSize: Int = 100): LimitSizeMutableList<T> = LimitSizeMutableList(maxSize)
