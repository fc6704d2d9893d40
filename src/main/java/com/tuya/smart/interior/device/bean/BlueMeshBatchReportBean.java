package com.tuya.smart.interior.device.bean;

/**
 * One entry of a mesh device's batch data point report.
 */
public class BlueMeshBatchReportBean {
}
