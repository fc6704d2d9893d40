/*
 * Wraps a Kotlin lambda as a Runnable so it can be posted to a Handler.
 */
package unnamed

internal class ActionRunnable(private val action: () -> Unit) : Runnable {

    override fun run() {
        action()
    }
}
