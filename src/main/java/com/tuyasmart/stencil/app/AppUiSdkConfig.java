package com.tuyasmart.stencil.app;

public class AppUiSdkConfig {
}
