/*
 * Returns a random version-4 UUID as 32 hex characters, with the dashes removed.
 */
package unnamed;

import java.util.UUID;

public class UuidUtil {
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

}
