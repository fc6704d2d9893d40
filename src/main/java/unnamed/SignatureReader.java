package unnamed;

/**
 * Gives the class loader the configured tab classes are loaded with.
 */
public final class SignatureReader {

    private SignatureReader() {
    }

    public static ClassLoader getInstance() {
        return SignatureReader.class.getClassLoader();
    }
}
