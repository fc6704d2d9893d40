/*
 * Lets the user pick a geofence on a map and stores it as an arrive or leave condition on the
 * scene being edited. The constructor reads the scene id, a temporary condition id and an optional
 * existing condition from the intent. openMap seeds the map with the existing fence or the home
 * location and opens it with request code 56789. The Activity must pass its result to onMapResult,
 * which builds the condition using the direction saved by openMap, stores it and closes the
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.condition.GeoType;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import java.util.Map;

public class GeoFencePresenter extends BasePresenter {
    private Activity activity;

    private String sceneId;
    private SceneCondition condition;
    /**
     * Stays -1 when the intent has no such extra; it is passed as is to sceneConditionUpdate.
     */
    private int tempConditionId = -1;

    /**
     * Set by openMap and read by onMapResult, so a map result is only meaningful after openMap has
     * run.
     */
    private String direction = "";

    public GeoFencePresenter(Activity activity) {
        this.activity = activity;
        readIntent();
    }

    private void readIntent() {
        sceneId = activity.getIntent().getStringExtra("extra_scene_id");
        tempConditionId = activity.getIntent().getIntExtra("extra_condition_temp_id", -1);
        String data = activity.getIntent().getStringExtra("extra_operate_data");
        if (!TextUtils.isEmpty(data)) {
            condition = JSONObject.parseObject(data, SceneCondition.class);
        }
    }

    public void openMap(String geoType) {
        String key = SceneUtils.getMetaDataString("com.google.android.geo.API_KEY", activity);
        // Without a Maps API key in the manifest metadata nothing happens: no map opens and the
        // direction is not updated.
        if (!TextUtils.isEmpty(key)) {

            this.direction = geoType;

            Bundle bundle = new Bundle();

            // An existing condition without extra info or a center sends an empty bundle, with no
            // default location.
            if (condition != null) {

                ConditionExtraInfoBean conditionExtraInfoBean = condition.getExtraInfo();
                if (conditionExtraInfoBean != null && conditionExtraInfoBean.getCenter() != null) {

                    Map map = conditionExtraInfoBean.getCenter();


                    // The center map is expected to hold Double values under "latitude" and
                    // "longitude".
                    bundle.putDouble("lat", (Double) map.get("latitude") );
                    bundle.putDouble("lng", (Double) map.get("longitude") );
                    bundle.putInt("radius", conditionExtraInfoBean.getRadius());
                    bundle.putString("address", conditionExtraInfoBean.getGeotitle());

                }

            } else {
                HomeBean homeBean = TuyaHomeSdk.newHomeInstance(SceneUtils.getCurrentFamilyId()).getHomeBean();
                if (homeBean != null) {
                    bundle.putDouble("lat", homeBean.getLat());
                    bundle.putDouble("lng", homeBean.getLon());
                } else {
                    // Without a home, the map is seeded at 0,0.
                    bundle.putDouble("lat", 0);
                    bundle.putDouble("lng", 0);
                }
            }

            SchemeRouter.openRequest(SchemeRouter.buildRequestFull(activity, "map_geofence", bundle, 56789));

        }
    }

    public void onMapResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 56789; any other result, including a cancelled map, is only logged.
        if (requestCode == 56789 && resultCode == 56789) {
            double lat = data.getDoubleExtra("lat", 0);
            double lng = data.getDoubleExtra("lng", 0);
            int radius = data.getIntExtra("radius", 0);
            String address = TextUtils.isEmpty(data.getStringExtra("address")) ? "" : data.getStringExtra("address");
            saveGeoCondition(lat, lng, radius, address, this.direction);
        }

        L.d("HHHHHH", "on map result ....requestCode:" + requestCode + ":resultCode:" + resultCode);


    }

    private void saveGeoCondition(double lat, double lng, int radius, String address, String type) {
        // Any type other than the ENTER type string becomes an EXIT fence.
        SceneCondition condition = TuyaHomeSdk.getSceneManagerInstance().createGeoFenceCondition(lat, lng, radius, address, TextUtils.equals(type, GeoType.ENTER.getType()) ? GeoType.ENTER : GeoType.EXIT);
        // The leave text is used only when the type equals "exit"; every other value gets the
        // arrive text, followed by a space and the address.
        condition.setExprDisplay((TextUtils.equals(type, "exit") ? activity.getString(AppResources13.stringIds.ty_geofence_leave_desc) : activity.getString(AppResources13.stringIds.ty_geofence_arrive_desc)) + " " + address);
        SceneDataModelManager.getInstance().sceneConditionUpdate(sceneId, condition, tempConditionId);
        SceneEditorHelper.setResult(Activity.RESULT_OK);
        SceneEditorHelper.refresh();
        activity.finish();
    }
}
