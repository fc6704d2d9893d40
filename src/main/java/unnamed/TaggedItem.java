package unnamed;

import java.util.List;

/**
 * Tagged item
 * Contains item with identifier, aliases, and tags
 */
public class TaggedItem {
    /**
     * All fields are final; the alias and tag lists are stored as passed, not copied.
     */
    private final String id;
    private final List<String> aliases;
    private final List<String> tags;
    private final String title;

    /**
     * Constructor for TaggedItem
     *
     * @param id Unique identifier
     * @param title Item title
     * @param aliases Alias names list
     * @param tags Tag list
     */
    public TaggedItem(String id, String title, List<String> aliases, List<String> tags) {
        // The constructor order differs from the field order: title is the second parameter but is
        // assigned last.
        this.id = id;
        this.aliases = aliases;
        this.tags = tags;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }
}
