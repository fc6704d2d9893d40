package unnamed;

public interface GetExceptionDetailCallback {
    void onSuccess(java.util.List<com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail> p0);
}
