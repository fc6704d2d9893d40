/*
 * Lazily creates one instance from an argument using double-checked locking. The volatile field
 * lets the unlocked first check see a fully published instance.
 */
package unnamed

/**
 * 初始化带有上下文的实例
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(a: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) i2
            else {
                val created = creator!!(a)
                instance = created
                // Dropping the creator after the first build releases whatever its lambda
                // captured. Later calls never reach it because instance is already set, and their
                // argument is ignored.
                creator = null
                created
            }
        }
    }

    /**
     * Same lazy creation as getInstance, but the creator is kept.
     */
    fun getInstance2(a: A) : T {
        val instance = this.instance
        if (instance == null) {
            synchronized(this) {
                if (this.instance == null) {
                    this.instance = creator!!(a)
                }
            }
        }
        return this.instance!!
    }
}
