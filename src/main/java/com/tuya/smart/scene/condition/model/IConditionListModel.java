package com.tuya.smart.scene.condition.model;

import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import java.util.List;

public interface IConditionListModel {
    List<ConditionBeanWrapper> b();

    ConditionBeanWrapper a(int p0);

    Object a(com.tuya.smart.scene.base.bean.ConditionBeanWrapper p0);
}
