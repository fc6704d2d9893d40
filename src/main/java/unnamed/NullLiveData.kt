/*
 * A LiveData whose only value is the null posted when it is built.
 */
package unnamed

import androidx.lifecycle.LiveData

/**
 * 永远返回 null 值，可当做一种空对象模式
 */
class NullLiveData<T> private constructor() : LiveData<T>() {

    init {
        postValue(null)
    }

    companion object Factory {
        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        fun <T> create(): LiveData<T> {
            return NullLiveData()
        }
    }
}
