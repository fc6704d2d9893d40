/*
 * Declares read access to the wrapped conditions, either all of them or one by int id, alongside
 * the update that takes a pick.
 */
package com.tuya.smart.scene.condition.model;

import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import java.util.List;

public interface IConditionListModel {
    List<ConditionBeanWrapper> getConditions();

    ConditionBeanWrapper getCondition(int id);

    /** Takes the picked condition (its chosen value) into the list; true when the list changed. */
    boolean updateCondition(com.tuya.smart.scene.base.bean.ConditionBeanWrapper picked);
}
