/*
 * Appends a short identity for an object to a buffer: the simple class name, then '{' and the
 * identity hash in hex, or the text "null" for null.
 */
package unnamed;

public class ObjectDescriptions {
    public static void appendIdentity(Object object, StringBuilder buf) {
        if (object == null) {
            buf.append("null");
        } else {
            String objectName = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so for them this uses the part after
            // the last dot of the full name, such as Foo$1.
            if (objectName == null || objectName.length() <= 0) {
                objectName = object.getClass().getName();
                int dot = objectName.lastIndexOf('.');
                if (dot > 0) {
                    objectName = objectName.substring(dot + 1);
                }
            }
            buf.append(objectName);
            buf.append('{');
            buf.append(Integer.toHexString(System.identityHashCode(object)));
        }
    }
}
