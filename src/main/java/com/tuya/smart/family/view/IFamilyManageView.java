package com.tuya.smart.family.view;

import com.tuya.smart.family.bean.FamilyBean;
import java.util.List;

public interface IFamilyManageView {

    void showFamilyList(List<FamilyBean> arg0);

    void onFamilyListError(String arg0, String arg1);

    void onFamilyUpdated();
}
