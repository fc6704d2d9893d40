/*
 * Builds a numeric comparison rule: newInstance("temp", ">", 30) stores ["$temp", ">", 30], with
 * the int boxed as an Integer.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

/** The data point compared with a number: operator "<", "==" or ">". */
public class ValueRule extends Rule {
    public static ValueRule newInstance(String key, String operator, int value) {
        ValueRule rule = new ValueRule();
        rule.expr = expr(key, operator, value);
        return rule;
    }
}
