/*
 * Turns scene beans from the home SDK into data for the React Native side. Scenes with at least
 * one condition are grouped as automations and the rest as manual scenes. Each bean is converted
 * by the common scene service, then round-tripped through fastjson before being wrapped. Log lists
 * are just serialized to JSON strings.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.scene.api.AbsSceneCommonService;
import com.tuya.smart.scene.api.bean.SceneAndAutoBean;

import java.util.ArrayList;
import java.util.List;

public class SceneConverter {
    private AbsSceneCommonService sceneService;

    public SceneConverter() {
        // The service is resolved once here, and when it is missing convertScenes returns an empty
        // map.
        sceneService = (AbsSceneCommonService) AppServices.getService(AbsSceneCommonService.class.getName());
    }

    public WritableMap convertScenes( List<SceneBean> sceneAndAutoBeanList) {

        WritableMap data = Arguments.createMap();

        if (sceneService == null)
            return data;
        // A null or empty list gives a map with no autos or scenes keys.
        if (sceneAndAutoBeanList == null || sceneAndAutoBeanList.size() <= 0)
            return data;

        List<SceneAndAutoBean> autoList = new ArrayList<>();
        List<SceneAndAutoBean> scenes = new ArrayList<>();

        for (SceneBean sceneBean : sceneAndAutoBeanList) {
            //转换
            SceneAndAutoBean item = sceneService.convertScene(sceneBean);
            List<SceneCondition> conditions = sceneBean.getConditions();
            // Any condition marks an automation. For example, three beans where only the second
            // has conditions give one auto and two scenes.
            if (conditions != null && conditions.size() > 0) {
                autoList.add(item);
            } else {
                scenes.add(item);
            }
        }

        // Serializing to a string and parsing it back turns the converted beans into a generic
        // fastjson array.
        data.putArray("autos", MapConverter.a(JSON.parseArray(JSON.toJSONString(autoList))));
        data.putArray("scenes", MapConverter.a(JSON.parseArray(JSON.toJSONString(scenes))));

        return data;
    }

    public String sceneLogsToJson(List<SceneLogResBean.SceneLog> items) {
        // A null or empty list gives an empty string rather than "[]".
        if (items == null || items.size() <= 0)
            return "";
        return JSON.toJSONString(items);
    }

    public String sceneLogDetailsToJson(ArrayList<SceneLogDetailBean> items) {
        if (items == null || items.size() <= 0)
            return "";
        return JSON.toJSONString(items);
    }
}
