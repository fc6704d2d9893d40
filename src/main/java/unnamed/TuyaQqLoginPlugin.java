/*
 * Declares an ITuyaQQLoginPlugin implementation with no members of its own.
 */
package unnamed;

import com.tuya.smart.sociallogin_api.ITuyaQQLoginPlugin;

public class TuyaQqLoginPlugin implements ITuyaQQLoginPlugin {

}
