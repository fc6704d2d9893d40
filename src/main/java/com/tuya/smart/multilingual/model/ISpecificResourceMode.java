/*
 * Model contract: start the load, then release it on destroy.
 */
package com.tuya.smart.multilingual.model;

/** Loads the debug strings grouped by language (answered with message 6003). */
public interface ISpecificResourceMode {
    void loadSpecificResources();

    void onDestroy();
}
