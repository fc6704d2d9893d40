/*
 * Gives SpecificResourcePresenter the language-debug service's resource map, keyed by language,
 * and posts it as message 6003. When the service is not registered, an empty map is posted
 * instead.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.dynamic.string.api.AbsLanguageDebugService;
import com.tuya.smart.multilingual.model.ISpecificResourceMode;

import java.util.HashMap;
import java.util.Map;

public class SpecificResourceModel extends BaseModel implements ISpecificResourceMode{

    public SpecificResourceModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadSpecificResources() {
        // With this empty default, the presenter always gets a 6003 reply and simply builds no
        // rows.
        Map<String, Map<String, String>> terms = new HashMap<>();
        AbsLanguageDebugService service = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(service != null){
            terms = service.getLanguageResources();
        }
        resultSuccess(6003, terms);

    }

    @Override
    public void onDestroy() {

    }
}
