package com.tuya.smart.familymember.view;

import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import java.util.List;

public interface IRoomPickView {

    void a(String arg0, String arg1);

    void a(List<RoomAuthBean> arg0);

    void b(String arg0, String arg1);

    void b(List<RoomAuthBean> arg0);
}
