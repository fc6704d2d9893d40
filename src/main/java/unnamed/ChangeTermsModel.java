/*
 * Supplies the language-debug service's term tables to the change-terms presenter. It asks the
 * service for a map from language key to term map and posts that map as message 6002, which the
 * presenter turns into menu rows.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.dynamic.string.api.AbsLanguageDebugService;
import com.tuya.smart.multilingual.model.IChageTermsMode;

import java.util.HashMap;
import java.util.Map;

public class ChangeTermsModel extends BaseModel implements IChageTermsMode {
    public ChangeTermsModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadLanguageTerms() {
        // Starts empty so that a missing service still produces a 6002 result, just with no
        // languages in it.
        Map<String, Map<String, String>> terms = new HashMap<>();
        AbsLanguageDebugService service = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(service != null){
            terms = service.getLanguageResources();
        }
        resultSuccess(6002, terms);
    }

    @Override
    public void onDestroy() {

    }
}
