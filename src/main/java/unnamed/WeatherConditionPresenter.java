/*
 * Turns the condition chosen in the inherited list into a weather or sunrise/sunset SceneCondition
 * and stores it in the scene being edited. loadData delegates to the DeviceConditionModel.
 * onConditionChanged builds parameters through buildConditionParams and, unless nothing was
 * chosen, creates the condition and passes it to SceneDataModelManager with template id -1.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.EnumRule;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.view.IConditionListView;

import java.util.List;

public class WeatherConditionPresenter extends ConditionListPresenter {
    public WeatherConditionPresenter(Activity activity, IConditionListView conditionListView) {
        super(activity, conditionListView);
    }

    @Override
    public void loadData() {
        ((DeviceConditionModel) conditionModel).loadData();
    }

    @Override
    protected void onConditionChanged() {
        ConditionParams conditionParams = buildConditionParams();
        if (conditionParams == null) return;
        PlaceFacadeBean bean = new PlaceFacadeBean();
        if(conditionParams.getEntityType() != 16) {
            // For weather conditions the tag is the entity id, which must parse as a long city id
            // or a NumberFormatException is thrown.
            bean.setCityId(Long.parseLong(conditionParams.getTag()));
        }
        bean.setCity(conditionParams.getTitle());
        SceneCondition cond;
        // For type 16, tag and dpIds are both "sunsetriseTimer", so that string becomes the entity
        // id and the sub id.
        if (conditionParams.getEntityType() == 16){
            cond = new SceneCondition();
            cond.setEntityName(bean.getCity());
            cond.setEntitySubIds(conditionParams.getDpIds());
            cond.setEntityId(conditionParams.getTag());
            cond.setEntityType(conditionParams.getEntityType());
        }else {
            // The rule's value is the third element of the first expression, which must itself be
            // a list.
            cond = SceneCondition.createWeatherCondition(bean,conditionParams.getDpIds(),EnumRule.newInstance(conditionParams.getDpIds(), String.valueOf(((List) conditionParams.getExpressions().get(0)).get(2))));
        }
        cond.setExpr(conditionParams.getExpressions());
        cond.setIconUrl(conditionParams.getIconUrl());
        cond.setExtraInfo(conditionParams.getExtraInfo());
        cond.setExprDisplay(conditionParams.getDisplayText());
        SceneDataModelManager.getInstance().sceneConditionUpdate(sceneId, cond, -1);
        SceneEditorHelper.setEditPosition(-1);
    }
}
