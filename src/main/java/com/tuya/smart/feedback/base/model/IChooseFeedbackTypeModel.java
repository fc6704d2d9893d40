/*
 * One call that starts loading the list of feedback types.
 */
package com.tuya.smart.feedback.base.model;

public interface IChooseFeedbackTypeModel {
    void getTypeList();
}
