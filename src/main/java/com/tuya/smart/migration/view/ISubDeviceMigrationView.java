/*
 * Callbacks the migration presenter uses to show the chosen gateway and the devices that can move.
 */
package com.tuya.smart.migration.view;

/**
 * Screen that moves a gateway's sub-devices to another gateway.
 */
public interface ISubDeviceMigrationView {

    void showTargetGateway(String gatewayId);

    void showMigratableDevices();
}
