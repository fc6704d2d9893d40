/*
 * Asks the inherited cloud call for the third-party integration list, passing the listener
 * straight through.
 */
package unnamed;

import com.tuya.social.amazon.bean.ThirdIntegrationBean;

import java.util.ArrayList;

/**
 * The third-party integrations offered to the user (the cloud call of AmazonBusiness).
 */
public class IntegrationBusiness extends AmazonBusiness {

    public void queryIntegrations(ResultListener<ArrayList<ThirdIntegrationBean>> listener) {
        getThirdPartyInfo(listener);
    }
}
