/*
 * Has no fields or methods; an instance carries only its type.
 */
package unnamed;

public class RefreshEvent {
}
