package unnamed;

/**
 * Binary payload with key identifier
 */
public class BinaryPayload {
    /**
     * The byte array is stored and returned as given, so callers share it.
     */
    private final byte[] data;
    private final String key;

    /**
     * Constructor for BinaryPayload
     *
     * @param key Payload key identifier
     * @param data Binary data
     */
    public BinaryPayload(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getKey() {
        return key;
    }
}
