/*
 * Lets polling loops evaluate a check again and again without stopping on lookups that fail.
 */
package unnamed;

import java.util.function.BooleanSupplier;

/** Waiting in tests: a condition that reads a row or view not there yet is not met yet (it does not throw). */
public final class Waits {
    private Waits() {
    }

    public static boolean met(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException notThereYet) {
            return false;
        }
    }
}
