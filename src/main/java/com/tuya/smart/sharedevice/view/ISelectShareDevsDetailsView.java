package com.tuya.smart.sharedevice.view;

import com.tuya.smart.sharedevice.bean.SharedDevicesInfoBean;
import java.util.List;

public interface ISelectShareDevsDetailsView {

    void a(List<SharedDevicesInfoBean> arg0);

    void a(String arg0, String arg1);
}
