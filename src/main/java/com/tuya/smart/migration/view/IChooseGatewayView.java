/*
 * A single callback through which the chooser screen receives its gateway rows to display.
 */
package com.tuya.smart.migration.view;

import com.tuya.smart.migration.bean.GatewayBean;

import java.util.List;

/**
 * Screen listing the gateways sub-devices can move to.
 */
public interface IChooseGatewayView {

    void updateGatewayList(List<GatewayBean> gateways);
}
