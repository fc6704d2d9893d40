package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import java.util.List;

public interface ITuyaGroupModel {

    void onDestroy();

    void createNewGroup(long arg0, String arg1, String arg2, List<String> arg3, ITuyaResultCallback<Long> arg4);
}
