/*
 * Takes one call: a location text with an int argument.
 */
package com.tuya.smart.scene.condition.view;

public interface IPlaceLocationView {
    void showLocationText(String p0, int p1);
}
