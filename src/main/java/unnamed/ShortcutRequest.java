package unnamed;

/**
 * What a home-screen shortcut is asked for.
 */
public interface ShortcutRequest {
}
