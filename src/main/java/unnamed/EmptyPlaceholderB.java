/*
 * Declares another public class with an empty body and no state.
 */
package unnamed;

public class EmptyPlaceholderB {
}
