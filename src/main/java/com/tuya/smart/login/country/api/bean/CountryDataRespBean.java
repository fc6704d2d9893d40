package com.tuya.smart.login.country.api.bean;

/**
 * A country as the cloud's country list gives it, with the one-letter keys the cached country
 * file keeps (read back as CountryRespBean).
 */
public class CountryDataRespBean {
    /** country abbreviation (ISO code) */
    private String a;
    /** localized country name */
    private String n;
    /** phone code */
    private String c;
    /** name spelling, for sorting */
    private String p;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }
}
