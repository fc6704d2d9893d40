/*
 * Mutable bean pairing a rule's id and name with its genre number and an auth flag; ruleGenre is a
 * bare int, so nothing keeps it to the two values named above.
 */
package com.tuya.smart.home.sdk.bean.scene;

/**
 * A scene or automation of the home and whether a member may use it. ruleGenre: 1 scene (run
 * by hand), 2 automation.
 */
public class SceneAuthBean {
    private String ruleId;
    private String name;
    private int ruleGenre;
    /**
     * False by default, so a bean never given setAuth reads as not allowed.
     */
    private boolean auth;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRuleGenre() {
        return ruleGenre;
    }

    public void setRuleGenre(int ruleGenre) {
        this.ruleGenre = ruleGenre;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
