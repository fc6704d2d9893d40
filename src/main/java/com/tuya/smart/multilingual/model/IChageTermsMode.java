/*
 * Model contract: start the grouped load, then release it on destroy.
 */
package com.tuya.smart.multilingual.model;

/** Loads the debug strings grouped by language (answered with message 6002). */
public interface IChageTermsMode {
    void loadLanguageTerms();

    void onDestroy();
}
