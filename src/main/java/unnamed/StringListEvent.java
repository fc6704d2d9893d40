/*
 * An event carrying either a list of strings or a single text; each constructor sets one field and
 * leaves the other null.
 */
package unnamed;

import java.util.List;

public class StringListEvent {

    private List<String> strings;

    private String text;

    public List<String> getStrings() {
        return strings;
    }

    public String getText() {
        return text;
    }

    public StringListEvent(List<String> strings) {
        this.strings = strings;
    }

    public StringListEvent(String text) {
        this.text = text;
    }
}
