/*
 * setSearchBeans replaces the whole contents, and a null list simply empties the store;
 * getSearchBeans hands out a copy. Both methods lock the store, so a reader never sees a
 * half-replaced list, and changing the returned list leaves the store unchanged.
 */
package unnamed;

import com.tuya.smart.home.sdk.bean.LightningSearchBean;

import java.util.ArrayList;
import java.util.List;

/** The devices the last lightning search found, kept for the screens that bind them. */
public class LightningSearchStore {
    private final List<LightningSearchBean> searchBeans = new ArrayList<>();

    public synchronized void setSearchBeans(List<LightningSearchBean> beans) {
        searchBeans.clear();
        if (beans != null) {
            searchBeans.addAll(beans);
        }
    }

    public synchronized List<LightningSearchBean> getSearchBeans() {
        return new ArrayList<>(searchBeans);
    }
}
