package unnamed;

/**
 * Empty class
 */
public class EmptyMarker {
}
