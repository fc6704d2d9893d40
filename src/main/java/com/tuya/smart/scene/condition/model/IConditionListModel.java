package com.tuya.smart.scene.condition.model;

import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import java.util.List;

public interface IConditionListModel {
    List<ConditionBeanWrapper> b();

    ConditionBeanWrapper a(int p0);

    /** Takes the picked condition (its chosen value) into the list; true when the list changed. */
    boolean a(com.tuya.smart.scene.base.bean.ConditionBeanWrapper p0);
}
