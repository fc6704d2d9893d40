package unnamed;

/**
 * A class with no fields or methods, so its instances differ only by type.
 */
public class FamilyChangedEvent {
}
