/*
 * Stops the chain with a toast and 4 for a device whose runtime environment is "prod" and whose
 * gateway type is not "v", but only while the app is not in the ONLINE environment. Every other
 * case passes on with 2.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * checking for separation between online and daily.
 */
public class EnvironmentChecker extends DeviceCheckHandler<DeviceBean> {
    @Override
    public void onCancel2() {

    }

    @Override
    public int check(DeviceBean deviceBean) {
        ModeHolder.Environment2 env = AppConfig.getEnvironment();
        // 线上设备，先判断线上日常环境是否相符
        if (!TextUtils.equals("v", deviceBean.getGwType())
                && !ModeHolder.Environment2.ONLINE.equals(env)
                && "prod".equals(deviceBean.getRuntimeEnv())) {
            ToastUtils3.showToast(AppServices.getApplication(), R.string.env_wrong_tip);
            return 4;
        }
        return 2;
    }
}
