/*
 * Fetches every condition type for the current family, passing whether temperatures use
 * Fahrenheit, and converts them to condition wrappers. The result goes to the handler as 5001 with
 * the wrapper list or 5002 with the error code and message.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;
import com.tuya.smart.scene.base.manager.OperatorGenerateDataManager;
import com.tuya.smart.scene.main.model.ISmartCreateModel;

import java.util.ArrayList;
import java.util.List;

public class SmartCreateConditionModel extends BaseModel implements ISmartCreateModel {

    public SmartCreateConditionModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {

    }

    public void loadConditionList() {
        TuyaHomeSdk.getSceneManagerInstance().getConditionListAll(SceneUtils.getCurrentFamilyId(), TempUnitUtils.isFahrenheit(), "", new ITuyaResultCallback<List<ConditionListBean>>() {
            @Override
            public void onSuccess(List<ConditionListBean> result) {
                convertConditions(result);
            }

            private void convertConditions(List<ConditionListBean> result) {
                // The raw cast throws ClassCastException if the SDK hands back a List that is not
                // an ArrayList; a null result passes the cast.
                List<ConditionBeanWrapper> conditionBeans = OperatorGenerateDataManager.getActionContionWrappList((ArrayList)result);
                resultSuccess(5001, conditionBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                resultError(5002, errorCode, error);
            }
        });
    }




}
