/*
 * Holds the name of the skill that an account is linked with.
 */
package com.tuya.social.amazon.bean;

public class BindAccountResult {
    private String skillName;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }
}
