/*
 * Mutable holder for one country. The five-argument constructor takes abbr, chinese, english, code
 * and spell in that order, which is the column order of ApiUrlProvider's built-in table.
 */
package com.tuya.smart.android.base.bean;

/**
 * A country: abbreviation, names, calling code and the spelling used to sort it.
 */
public class CountryBean {

    private String abbr;
    private String chinese;
    private String english;
    /**
     * Calling code kept as text, e.g. "852" for HK in the built-in table.
     */
    private String code;
    private String spell;

    /**
     * Leaves every field null.
     */
    public CountryBean() {
    }

    public CountryBean(String abbr, String chinese, String english, String code, String spell) {
        this.abbr = abbr;
        this.chinese = chinese;
        this.english = english;
        this.code = code;
        this.spell = spell;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
