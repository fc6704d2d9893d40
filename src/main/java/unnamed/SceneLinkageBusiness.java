/*
 * Issues two session-bound scene API requests, each scoped to one home through setGid: one returns
 * a list of SceneBean, the other a single SceneNumLimitBean. Results go to the given
 * ResultListener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene.base.bean.SceneNumLimitBean;

import java.util.ArrayList;

public class SceneLinkageBusiness extends Business {

    /**
     * 推荐场景collection列表
     */
    public void queryRecommendScenes(long homeId, ResultListener<ArrayList<SceneBean>> handler) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.recom.query.collection", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncArrayList(apiParams, SceneBean.class, handler);
    }

    /**
     * 单个家庭的场景limit数
     */
    public void querySceneCount(ResultListener<SceneNumLimitBean> handler, long homeId) {
        // Callers pass the listener before the home id here, the reverse of queryRecommendScenes.
        ApiParams apiParams = new ApiParams("tuya.m.linkage.rule.query.count", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(homeId);
        asyncRequest(apiParams, SceneNumLimitBean.class, handler);
    }
}
