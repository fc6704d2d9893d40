package com.tuyasmart.stencil.event;

/** Scene pages that change the edited scene's conditions or actions (subscribers on the app's bus). */
public interface SceneModifyActionEvent {
}
