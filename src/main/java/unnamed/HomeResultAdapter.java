/*
 * Turns ITuyaHomeResultCallback into a single onHomeResult(bean, isError) callback; handleResult
 * calls it first, then the empty, deprecated onSuccess, which subclasses may still override.
 */
package unnamed;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public abstract class HomeResultAdapter implements ITuyaHomeResultCallback {

    public abstract void onHomeResult(HomeBean homeBean, boolean isError);

    @Deprecated
    @Override
    public void onSuccess(HomeBean homeBean) {

    }

    public void handleResult(HomeBean result, boolean isError) {
        onHomeResult(result, isError);
        onSuccess(result);
    }
}
