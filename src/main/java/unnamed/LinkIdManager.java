/*
 * One process-wide instance gathers ids across calls. The set keeps the order in which ids were
 * first seen and drops duplicates, a null parse result adds nothing, and getLinkIds returns a copy
 * taken under the lock.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The ids of the home list's items that are to be linked (kept connected), gathered as the list
 * is built.
 */
public final class LinkIdManager {
    public static final LinkIdManager INSTANCE = new LinkIdManager();

    private final Set<String> linkIds = new LinkedHashSet<>();

    private LinkIdManager() {
    }

    /** Adds the ids of a JSON array text. */
    public synchronized void addLinkIds(String idsJson) {
        List<String> ids = JSONArray.parseArray(idsJson, String.class);
        if (ids != null) {
            linkIds.addAll(ids);
        }
    }

    public synchronized List<String> getLinkIds() {
        return new ArrayList<>(linkIds);
    }
}
