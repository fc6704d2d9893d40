package unnamed;

public interface GetSceneLogDetailsCallback {
    void onSuccess(java.util.List<com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail> p0);

    void onFailure();
}
