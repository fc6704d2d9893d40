/*
 * Saves a new map position for an existing home through the SDK's updateHome. It sends the home's
 * current name along with the chosen label, latitude and longitude.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.model.IMapModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

public class MapModel extends BaseModel implements IMapModel {
    public MapModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The label replaces the home's address, and longitude is passed before latitude to match
     * updateHome's parameter order. Success reports code 1 with a new Object; failure reports code
     * 2 with the SDK error.
     */
    @Override
    public void updateHomeLocation(FamilyBean family, String newPositionLabel, double newPositionLatitude, double newPositionLongitude) {
        TuyaHomeSdk.newHomeInstance(family.getHomeId()).updateHome(family.getFamilyName(), newPositionLongitude, newPositionLatitude,
                newPositionLabel, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        resultError(2, code, error);
                    }

                    @Override
                    public void onSuccess() {
                        resultSuccess(1, new Object());
                    }
                });
    }
}
