/*
 * Plain carrier pairing an invoked method name with its ReadableMap parameters.
 */
package unnamed;

import com.facebook.react.bridge.ReadableMap;

public class BridgeRequest {

    public String name;//调用方法名称
    public ReadableMap params;//调用方法参数

}
