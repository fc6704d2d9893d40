package com.tuyasmart.stencil.event;

public interface GroupDeviceJumpEvent {
}
