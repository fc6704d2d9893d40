package unnamed;

import java.util.List;

/**
 * Item detail data class
 */
public class ItemDetail {
    /**
     * All fields are final; title, summary and url may be null, and the lists are stored as
     * passed.
     */
    private final int count;
    private final String title;
    private final String summary;
    private final String url;
    private final List<String> labels;
    private final List<Integer> codes;

    /**
     * Constructor for ItemDetail
     *
     * @param title Item title
     * @param count Item count
     * @param summary Item summary
     * @param url Item URL
     * @param labels Text labels list
     * @param codes Code list
     */
    public ItemDetail(String title, int count, String summary, String url,
                      List<String> labels, List<Integer> codes) {
        this.title = title;
        this.count = count;
        this.summary = summary;
        this.url = url;
        this.labels = labels;
        this.codes = codes;
    }

    /**
     * Summary and url have no getters here; only labels, count, title and codes are exposed.
     */
    public List<String> getLabels() {
        return labels;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getCodes() {
        return codes;
    }
}
