/*
 * Returns the stored country-code string, read from a JSON object saved under the "CountryCode"
 * key. When nothing usable is stored, it falls back to a config value or a string resource.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.database.StorageHelper;

public class CountryCodeCache {

	public static String getCountryCodes(Context context) {
		String countryCode = StorageHelper.getStringValue(
				"CountryCode", "");
		JSONObject obj = null;
		try{
			// Parse failures are only logged and leave obj null, which leads to the resource
			// fallback below.
			obj = JSON.parseObject(countryCode);
		}catch(JSONException e){
			e.printStackTrace();
		}catch(ClassCastException c){
			c.printStackTrace();
		}
		// When nothing is stored, the config lookup is used, with the resource string passed as
		// its second argument.
		if (TextUtils.isEmpty(countryCode)) {
			return OemConfigs.getString(
					"is_mobile_register_support ", context.getString(CountryResources.string.is_mobile_register_support));
		}else{
			if(obj != null && obj.getString("countryCodes")!=null){
				return 	obj.getString("countryCodes");
			}else{
				return context.getString(CountryResources.string.is_mobile_register_support);
			}

		}
	}

}
