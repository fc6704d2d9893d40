/*
 * Exposes one private text field; nothing here assigns it.
 */
package unnamed;

public class TextHolder {
    private String text;

    public String getText() {
        return text;
    }
}
