/*
 * Plugin entry point that hands out the shared AmazonLoginManager singleton as the Amazon login
 * implementation.
 */
package unnamed;

import com.tuya.smart.sociallogin_api.ITuyaAmazonLogin;
import com.tuya.smart.sociallogin_api.ITuyaAmazonLoginPlugin;

public class AmazonLoginPluginImpl implements ITuyaAmazonLoginPlugin {
  @Override
  public ITuyaAmazonLogin getAmazonLogin() {
    return AmazonLoginManager.getInstance();
  }
}
