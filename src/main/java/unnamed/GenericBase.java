/*
 * Declares an empty abstract generic base type with no members.
 */
package unnamed;

public abstract class GenericBase<T> {

}
