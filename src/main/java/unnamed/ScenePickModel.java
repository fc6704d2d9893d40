/*
 * Model layer of the scene picking list: it loads and saves the scenes that one member of a home
 * is authorized for. Loading splits the SDK result into two lists, which are reported one after
 * the other. Saving sends only rule ids. A loading dialog covers each request and is dismissed on
 * either outcome.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.familymember.model.IScenePickModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 场景选择列表的model层，主要功能是请求后台数据
 */
public class ScenePickModel extends BaseModel implements IScenePickModel {

    public ScenePickModel(Context context, SafeHandler handler) {
        super(context, handler);
    }


    @Override
    public void loadAuthScenes(long homeId, long memberId) {
        LoadingDialog.show(mContext, "");
        TuyaHomeSdk.getMemberInstance().getAuthSceneList(homeId, memberId, new ITuyaDataCallback<List<SceneAuthBean>>() {
            @Override
            public void onSuccess(List<SceneAuthBean> result) {
                handleScenes(result);

            }

            private void handleScenes(List<SceneAuthBean> result) {
                LoadingDialog.dismiss();

                List<SceneAuthBean> scenes = new ArrayList<>();

                List<SceneAuthBean> autoScenes = new ArrayList<>();

                // Beans with rule genre 1 go into the first list, reported with code 1, and every
                // other genre goes into the second, reported with code 2. Example: genres 1, 2, 1
                // give two beans under code 1 and one under code 2. Both codes are sent even when
                // a list is empty, and errors use code 3.
                for (SceneAuthBean bean : result) {
                    if (bean.getRuleGenre() == 1) {
                        scenes.add(bean);
                    } else {
                        autoScenes.add(bean);
                    }
                }
                resultSuccess(1, scenes);
                resultSuccess(2, autoScenes);
            }


            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                resultError(3, errorCode, errorMsg);
            }
        });
    }


    @Override
    public void saveAuthScenes(long homeId, long memberId, final List<SceneAuthBean> sceneAuths) {
        LoadingDialog.show(mContext, "");
        // The id list is sized to the input and holds each bean's rule id in order. Success sends
        // back the input list with code 4, and failure uses code 5.
        List<String> sceneIds = new ArrayList<>(sceneAuths.size());

        for (SceneAuthBean bean : sceneAuths) {
            sceneIds.add(bean.getRuleId());

        }
        TuyaHomeSdk.getMemberInstance().saveAuthSceneList(homeId, memberId, sceneIds, new IResultCallback() {

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                resultError(5, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                LoadingDialog.dismiss();
                resultSuccess(4, sceneAuths);
            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
