/*
 * The close is handled in onEvent, which receives the PageCloseEvent2 instance.
 */
package com.tuyasmart.stencil.event;

import unnamed.PageCloseEvent2;

/**
 * A page that closes when a PageCloseEvent2 is posted on the SDK event bus.
 */
public interface PageCloseEvent {

    void onEvent(PageCloseEvent2 event);
}
