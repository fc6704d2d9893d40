/*
 * Declares an interface with no members; the type adds nothing else.
 */
package unnamed;

public interface a {
}
