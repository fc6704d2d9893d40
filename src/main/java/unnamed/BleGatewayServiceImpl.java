/*
 * Connects the gateway service interface to the GatewayServiceExecutor singleton. Building the
 * service starts the executor's home-details observer. Each connect request then goes to the
 * executor with its own copy of the node map.
 */
package unnamed;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.singleble.gw.api.BleGatewayService;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's Bluetooth gateway service: made on first use, it keeps the current home's
 * Bluetooth gateways connected to their sub-devices (GatewayServiceExecutor follows the home's
 * details and beats every minute), and a(...) asks one gateway to connect the given nodes.
 */
public class BleGatewayServiceImpl extends BleGatewayService {

    public BleGatewayServiceImpl() {
        GatewayServiceExecutor.INSTANCE.registerFamilyDetailObserver();
    }

    @Override
    public void connectSubDevices(String gwId, Map<String, Object> nodes, IResultCallback callback) {
        // The nodes are copied into a new HashMap, so later changes to the caller's map do not
        // reach the queued task.
        GatewayServiceExecutor.INSTANCE.sendGatewayConnectTask(gwId, new HashMap<>(nodes), callback);
    }
}
