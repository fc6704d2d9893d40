/*
 * Same shape as BoolRule but with a string value: newInstance sets expr to the "==" comparison of
 * key and value through the expr helper of Rule.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

/** The data point (or weather field) equals one of its enum values. */
public class EnumRule extends Rule {
    public static EnumRule newInstance(String key, String value) {
        EnumRule rule = new EnumRule();
        rule.expr = expr(key, "==", value);
        return rule;
    }
}
