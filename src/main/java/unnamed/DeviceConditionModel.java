/*
 * Loads every condition kind of the current home from the cloud, keeps only entity types 3 and 16,
 * wraps them with OperatorGenerateDataManager into the inherited conditions list and reports
 * through the BaseModel handler. The temperature unit passed follows the app's Fahrenheit setting.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.condition.ConditionListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.base.manager.OperatorGenerateDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's weather conditions (weather 3, sunrise/sunset 16) from the cloud's condition kinds:
 * message 2 when loaded, 1 with the error.
 */
public class DeviceConditionModel extends ConditionListModelImpl {

    public DeviceConditionModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void loadData() {
        // Arguments are the current family id, whether temperatures are in Fahrenheit, and an
        // empty string.
        TuyaHomeSdk.getSceneManagerInstance().getConditionListAll(SceneUtils.getCurrentFamilyId(), TempUnitUtils.isFahrenheit(), "",
                new ITuyaResultCallback<List<ConditionListBean>>() {
                    @Override
                    public void onSuccess(List<ConditionListBean> result) {
                        ArrayList<ConditionListBean> weather = new ArrayList<>();
                        for (ConditionListBean bean : result) {
                            // Entries of any entity type other than 3 or 16 are dropped, keeping
                            // the cloud's order.
                            if (bean.getEntityType() == 3 || bean.getEntityType() == 16) {
                                weather.add(bean);
                            }
                        }
                        // The inherited list is cleared and refilled in place, so holders of it
                        // see the new rows.
                        conditions.clear();
                        conditions.addAll(OperatorGenerateDataManager.getActionContionWrappList(weather));
                        // Message 2 carries the same list object the model keeps, not a copy.
                        resultSuccess(2, conditions);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // Failure leaves the previous conditions untouched.
                        resultError(1, errorCode, errorMessage);
                    }
                });
    }
}
