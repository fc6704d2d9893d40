/*
 * An event carrying a single text string, set in the constructor.
 */
package unnamed;

public class TextEvent {
    private String text;
    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
