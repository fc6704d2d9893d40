/*
 * newInstance sets expr to the "==" comparison of key and the boolean through the expr helper of
 * Rule.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

/** The data point equals true or false. */
public class BoolRule extends Rule {
    public static BoolRule newInstance(String key, boolean value) {
        BoolRule rule = new BoolRule();
        rule.expr = expr(key, "==", value);
        return rule;
    }
}
