/*
 * Public-field holder for an item's id, title, description and tags.
 */
package unnamed;

import java.util.List;

public class ContentItem {
    public String id;
    public String title;
    public String description;
    public List<String> tags;
}
