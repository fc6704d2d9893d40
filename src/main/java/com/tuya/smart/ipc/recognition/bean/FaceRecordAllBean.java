package com.tuya.smart.ipc.recognition.bean;

public class FaceRecordAllBean {
}
