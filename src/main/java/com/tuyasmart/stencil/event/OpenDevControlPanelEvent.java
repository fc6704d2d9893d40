package com.tuyasmart.stencil.event;

public interface OpenDevControlPanelEvent {
}
