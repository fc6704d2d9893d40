package unnamed;

/**
 * The protocol found for a device address, kept in ProtocolCache.
 */
public class ProtocolEntry {
}
