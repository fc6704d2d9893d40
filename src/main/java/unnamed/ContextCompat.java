/*
 * Adds no members; callers reach androidx's static helpers through this subclass.
 */
package unnamed;

/** AndroidX's ContextCompat under the name the app's files use without an import. */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
