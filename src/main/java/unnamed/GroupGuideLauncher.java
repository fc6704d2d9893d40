/*
 * Opens the group guide page by passing a stored URL under "Uri" to SchemeRouter's web route with
 * the application context; if no URL is stored, it does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public class GroupGuideLauncher {

    public static void openGroupGuide(){
        String url = PreferenceStore.getString3("group_guide_url");
        if(TextUtils.isEmpty(url))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("Uri", url);
        SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(AppServices.getApplication(), "tuyaweb", bundle));
    }
}
