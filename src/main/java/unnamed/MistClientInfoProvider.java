/*
 * Supplies the Mist engine with the application context, a class loader and page opening,
 * launching template pages in MistReactPageActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tuya.android.mist.api.Config;
import com.tuya.android.mist.api.Env;
import com.tuya.smart.mistbase.MistReactPageActivity;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.Serializable;
import java.util.Map;

public class MistClientInfoProvider implements Config.ClientInfoProvider {

    @Override
    public Context getApplicationContext() {
        return TuyaSdk.getApplication();
    }

    @Override
    public ClassLoader getClassLoader(Env env) {
        return this.getClass().getClassLoader();
    }

    @Override
    public void openPage(Context context, String url, Map param, Object bizContext) {
        // The param map must hold name and info strings and a Boolean under scroll; needLogin is
        // optional and defaults to true.
        String name = (String) param.get("name");
        String info = (String) param.get("info");
        boolean scroll = (Boolean) param.get("scroll");
        boolean needLogin = true;
        if(param.get("needLogin") != null){
            needLogin = (boolean) param.get("needLogin");
        }
        Intent intent = new Intent(context, MistReactPageActivity.class);
        intent.putExtra("_title_", url);
        intent.putExtra("_template_id_", name);
        intent.putExtra("_template_json_",info);
        // bizContext must be Serializable or null, since it is cast before being stored as an
        // extra.
        intent.putExtra("_template_data_", (Serializable) bizContext);
        intent.putExtra("_scroll_",scroll);
        intent.putExtra("_needlogin_", needLogin);
        context.startActivity(intent);
    }

    @Override
    public boolean executeUrl(Context context, String uri) {
        // Reports every URI as handled without acting on it.
        return true;
    }

    @Override
    public String getClientVersion() {
        // Reports an empty client version.
        return "";
    }

}
