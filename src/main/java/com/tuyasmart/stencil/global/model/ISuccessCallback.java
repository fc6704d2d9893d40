/*
 * Single-method callback whose one method takes the name as a String.
 */
package com.tuyasmart.stencil.global.model;

/**
 * Told the new name once a rename succeeded.
 */
public interface ISuccessCallback {

    void a(String name);
}
