package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.bean.Domain;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom API URL provider that uses Domain configuration
 * Domain can be loaded from assets
 */
public class DomainApiUrlProvider extends ApiUrlProvider {

    /**
     * Constructor with context and domain configuration
     *
     * @param context Application context
     * @param domain Domain configuration
     */
    public DomainApiUrlProvider(Context context, Domain domain) {
        super(context);
        // A null domain leaves the provider with only the base configuration from the superclass
        // constructor.
        if (domain != null) {
            applyDomain(domain);
        }
    }

    /**
     * Apply domain configuration to provider
     * Sets region, default domain, and domain JSON mapping
     *
     * @param domain Domain configuration to apply
     */
    private void applyDomain(Domain domain) {
        // Create region to domain mapping with a single region
        Map<String, Domain> domainMap = new HashMap<>(1);
        // The map holds exactly one entry, keyed by region code, and its JSON form becomes the
        // provider's domain mapping.
        domainMap.put(domain.getRegionCode(), domain);

        String domainJson = JSON.toJSONString(domainMap);
        L.d("TuyaApiUrlProvider", domainJson);

        // Configure provider with domain information
        setRegion(domain.getRegionCode());
        // Setting the region, proprietary cloud flag, default domain and domain JSON together
        // keeps all four describing the same single domain.
        useProprietaryCloud(true);
        setDefaultDomain(domain);
        setDomainJson(domainJson);
    }

    /**
     * Load domain configuration from assets folder
     * Reads userRegion.json and parses domain information
     *
     * @param context Application context
     * @return Domain configuration or null if not found/invalid
     */
    public static Domain loadDomainFromAssets(Context context) {
        AssetManager assetManager = context.getAssets();

        // Only IOException is caught; a missing asset file then yields null.
        try {
            // Open and read userRegion.json
            InputStreamReader userRegionStream = new InputStreamReader(
                    assetManager.open("userRegion.json"));

            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(userRegionStream);

            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }

            String jsonContent = stringBuilder.toString();
            // Lines are joined without separators, so an empty or whitespace-free file of newlines
            // alone reads as empty and returns null.
            if (TextUtils.isEmpty(jsonContent)) {
                return null;
            }

            // Parse domain configuration
            Domain domain = new Domain();
            JSONObject jsonObject = JSONObject.parseObject(stringBuilder.toString());

            if (jsonObject != null) {
                // Parse mobile API URL (required)
                String apiUrl = jsonObject.getString("mobileApiUrl");

                // An empty mobileApiUrl skips all parsing and the method returns null at the end.
                if (!TextUtils.isEmpty(apiUrl)) {
                    String logUrl;

                    // Generate API and log URLs if needed
                    if (!apiUrl.contains("api.json")) {
                        logUrl = apiUrl + "/log.json";
                        apiUrl += "/api.json";
                    } else {
                        logUrl = apiUrl.replace("api.json", "log.json");
                    }

                    domain.setMobileApiUrl(apiUrl);
                    domain.setLogUrl(logUrl);

                    // Parse mobile QUIC URL
                    String mobileQuicUrl = jsonObject.getString("mobileQuicUrl");
                    // Each of the three QUIC and HTTPS URLs is required; an empty one returns null
                    // rather than a partial domain.
                    if (!TextUtils.isEmpty(mobileQuicUrl)) {
                        if (!mobileQuicUrl.contains("api.json")) {
                            mobileQuicUrl += "/api.json";
                        }
                        domain.setMobileQuicUrl(mobileQuicUrl);
                    } else {
                        return null; // QUIC URL is required
                    }

                    // Parse AI speech QUIC URL
                    String aispeechQuicUrl = jsonObject.getString("aispeechQuicUrl");
                    if (!TextUtils.isEmpty(aispeechQuicUrl)) {
                        if (!aispeechQuicUrl.contains("api.json")) {
                            aispeechQuicUrl += "/api.json";
                        }
                        domain.setAispeechQuicUrl(aispeechQuicUrl);
                    } else {
                        return null; // AI QUIC URL is required
                    }

                    // Parse AI speech HTTPS URL
                    String aispeechHttpsUrl = jsonObject.getString("aispeechHttpsUrl");
                    if (!TextUtils.isEmpty(aispeechHttpsUrl)) {
                        if (!aispeechHttpsUrl.contains("api.json")) {
                            aispeechHttpsUrl += "/api.json";
                        }
                        domain.setAispeechHttpsUrl(aispeechHttpsUrl);
                    } else {
                        return null; // AI HTTPS URL is required
                    }

                    // Parse MQTT and gateway URLs (all required)
                    String mobileMqttUrl = jsonObject.getString("mobileMqttUrl");
                    String gwApiUrl = jsonObject.getString("gwApiUrl");
                    String gwMqttUrl = jsonObject.getString("gwMqttUrl");
                    String mqttQuicUrl = jsonObject.getString("mqttQuicUrl");
                    String mobileMediaMqttUrl = jsonObject.getString("mobileMediaMqttUrl");
                    String regionCode = jsonObject.getString("regionCode");

                    // Verify all required fields present
                    if (TextUtils.isEmpty(mobileMqttUrl) ||
                            TextUtils.isEmpty(gwApiUrl) ||
                            TextUtils.isEmpty(gwMqttUrl) ||
                            TextUtils.isEmpty(mqttQuicUrl) ||
                            TextUtils.isEmpty(mobileMediaMqttUrl) ||
                            TextUtils.isEmpty(regionCode)) {
                        return null;
                    }

                    // Set all URLs in domain
                    domain.setMobileMqttUrl(mobileMqttUrl);
                    domain.setGwApiUrl(gwApiUrl);
                    domain.setGwMqttUrl(gwMqttUrl);
                    domain.setMqttQuicUrl(mqttQuicUrl);
                    domain.setMobileMediaMqttUrl(mobileMediaMqttUrl);
                    domain.setRegionCode(regionCode);

                    return domain;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
