/*
 * Callbacks for the home list: the list itself, an error given as message then code, or an update
 * notice.
 */
package com.tuya.smart.family.view;

import com.tuya.smart.family.bean.FamilyBean;
import java.util.List;

public interface IFamilyManageView {

    void showFamilyList(List<FamilyBean> list);

    void onFamilyListError(String error, String code);

    void onFamilyUpdated();
}
