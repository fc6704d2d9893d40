/*
 * Wraps a Kotlin lambda as a Runnable and discards whatever value the lambda returns.
 */
package unnamed

class Function0Runnable(private val action: () -> Any?) : Runnable {
    override fun run() {
        action.invoke()
    }
}
