/*
 * Plain data for one language row, set through its setters; the debug page shows the type and the
 * code joined by a space.
 */
package com.tuya.smart.multilingual.bean;

/**
 * One language of the debug list: its name, language code and region ("auto" for none).
 */
public class LanguageBean {
    /**
     * The language's display name, shown first in its list row.
     */
    private String languageType;
    private String languageCode;
    private String languageRegion;

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageRegion() {
        return languageRegion;
    }

    public void setLanguageRegion(String languageRegion) {
        this.languageRegion = languageRegion;
    }
}
