package unnamed;

public interface GetSceneLogDetailCallback {
    void onSuccess(java.util.List<com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail> p0);

    void onFailure();
}
