/*
 * Callbacks for the loading screen: the current stage and both gateways' icons.
 */
package com.tuya.smart.migration.view;

public interface IMigrationLoadingView {

    void updateStatus(String arg0);

    void showGatewayIcons(String arg0, String arg1);
}
