package unnamed;

public interface GetSceneLogsCallback {
    void onSuccess(java.util.List<com.tuya.smart.scene.logs.interactor.bean.SceneLog> p0);

    void onFailure();
}
