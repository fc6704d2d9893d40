/*
 * Turns the conditions held by a device condition model into one set of condition parameters, and
 * releases that model when the presenter is destroyed. createConditionModel installs a
 * DeviceConditionModel that shares the presenter's activity and handler. buildConditionParams then
 * walks that model's conditions and keeps the values of those that have a chosen key. Each such
 * condition becomes either a sunrise/sunset timer entry (entity type 16) or a device data-point
 * expression (entity type 3). It returns null when no condition has a chosen key.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.manager.OperatorGenerateDataManager;
import com.tuya.smart.scene.condition.model.IConditionListModel;
import com.tuya.smart.scene.condition.view.IConditionListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ConditionListPresenter extends ConditionListPresenter2 {

    public ConditionListPresenter(Activity activity, IConditionListView conditionListView) {
        super(activity,conditionListView);
    }

    @Override
    protected IConditionListModel createConditionModel() {
        // Also stored in the inherited field, because buildConditionParams and onDestroy read
        // conditionModel rather than the returned value.
        conditionModel = new DeviceConditionModel(activity, mHandler);
        return conditionModel;
    }

    @Override
    protected ConditionParams buildConditionParams() {
        ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
        List<Object> expressions = new ArrayList<>();
        String displayText = "";
        String iconUrl = "";
        int entityType = 3;
        boolean noneValide = true;
        String dpIds = null;
        String tag = "";
        String title = null;
        // Every condition with a chosen key overwrites title, text, icon, tag and type, so the
        // last one wins. The type-16 branch appends to expressions, while the device branch
        // replaces the whole list. extraInfoBean is only replaced in the device branch.
        for (ConditionBeanWrapper condition : conditionModel.getConditions()) {
            Object choosedKey = condition.getChooseKey();
            if (choosedKey != null) {
                if (16 == condition.getEntityType()) {
                    dpIds = "sunsetriseTimer";
                    tag = dpIds;
                    entityType = 16;
                    Map sunsetriseMap = new HashMap();
                    sunsetriseMap.put("cityId",condition.getEntityId());
                    // The entry is keyed by the chosen key's string form. A chosen key K with 30
                    // minutes gives cityId -> entity id, "K" -> 30 and type -> K.
                    sunsetriseMap.put(choosedKey + "",condition.getMinutes());
                    sunsetriseMap.put("type",choosedKey);

                    expressions.add(sunsetriseMap);
                    title = condition.getEntityName();
                    displayText = condition.getName() + ":" + condition.getShowValue();
                    iconUrl = condition.getIconUrl();
                    noneValide = false;
                } else {
                    // Both maps are inherited and keyed by the condition id as a string. An id
                    // missing from a map yields a null Boolean, which is passed on unchanged.
                    Boolean isNumeric = numericChecked.get(String.valueOf(condition.getId()));
                    Boolean isFloat = floatChecked.get(String.valueOf(condition.getId()));
                    dpIds = condition.getEntitySubId();
                    tag = condition.getEntityId();
                    extraInfoBean = OperatorGenerateDataManager.generateExtraInfoBean(condition, isNumeric, isFloat, choosedKey, dpIds);
                    title = condition.getEntityName();
                    displayText = condition.getName() + ":" + OperatorGenerateDataManager.getChooseValue(condition, isNumeric, isFloat);
                    expressions = OperatorGenerateDataManager.generateDeviceConditionExpr(condition, choosedKey, "$", dpIds);
                    iconUrl = condition.getIconUrl();
                    noneValide = false;
                    entityType = 3;
                }
            }
        }
        // Null tells callers that nothing was chosen; WeatherConditionPresenter returns early on
        // it.
        if (noneValide) {
            return null;
        }
        ConditionParams conditionParams = new ConditionParams();
        conditionParams.setEntityType(entityType);
        conditionParams.setDpIds(dpIds);
        conditionParams.setTag(tag);
        conditionParams.setExtraInfo(extraInfoBean);
        conditionParams.setDisplayText(displayText);
        conditionParams.setExpressions(expressions);
        conditionParams.setTitle(title);
        conditionParams.setIconUrl(iconUrl);
        return conditionParams;
    }

    @Override
    public void onDestroy() {
        // The parent is cleaned up first, then the model. The cast relies on createConditionModel
        // having installed a DeviceConditionModel.
        super.onDestroy();
        ((DeviceConditionModel) conditionModel).onDestroy();
        conditionModel = null;
    }
}
