/*
 * A class with no fields or methods; an instance carries nothing but its type.
 */
package unnamed;

public class SceneFaceConditionsEvent {
}
