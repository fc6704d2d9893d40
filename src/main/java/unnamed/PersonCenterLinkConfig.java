/*
 * Builds a LinkBean with the given link and visibility and passes it, keyed by linkName, to the
 * "personcenter:config" path, returning what that lookup returns. The two-argument form uses show
 * = true.
 */
package unnamed;

import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.android.tangram.api.TypeWrapper;
import com.tuya.smart.personal.config.bean.LinkBean;

public class PersonCenterLinkConfig {

    public static LinkBean createLink(String linkName, String link){
        return createLink(linkName,link,true);
    }
    public static LinkBean createLink(String linkName, String link, boolean show) {
        LinkBean bean = new LinkBean();
        bean.setLink(link);
        bean.setShow(show);
        return TuyaConfig.path("personcenter:config")
                .value(linkName, bean, new TypeWrapper<LinkBean>() {
                });
    }
}
