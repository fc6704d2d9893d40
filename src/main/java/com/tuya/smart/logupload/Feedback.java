package com.tuya.smart.logupload;

public class Feedback {
}
