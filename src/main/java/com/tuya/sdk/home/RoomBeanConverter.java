/*
 * Two static converters copy cloud answer beans field by field into new SDK beans. A null input
 * gives an empty list, never null, and each output keeps the input's order and size.
 */
package com.tuya.sdk.home;

import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the cloud's member and room answers into the SDK's beans.
 */
public final class RoomBeanConverter {

    private RoomBeanConverter() {
    }

    /**
     * The overloads differ in parameter class (ArrayList vs List), which keeps their erasures
     * apart; an ArrayList of RoomResponseBean does not fit this one and goes to the List form.
     */
    public static List<MemberBean> convert(ArrayList<MemberResponseBean> members) {
        List<MemberBean> list = new ArrayList<>();
        if (members == null) {
            return list;
        }
        for (MemberResponseBean item : members) {
            MemberBean bean = new MemberBean();
            bean.setMemberId(item.getMemberId());
            bean.setHomeId(item.getHomeId());
            bean.setUid(item.getUid());
            bean.setNickName(item.getNickName());
            // nickName fills both nickName and memberName.
            bean.setMemberName(item.getNickName());
            bean.setAccount(item.getAccount());
            bean.setCountryCode(item.getCountryCode());
            bean.setHeadPic(item.getHeadPic());
            // headPic likewise fills both headPic and headUrl.
            bean.setHeadUrl(item.getHeadPic());
            bean.setAdmin(item.isAdmin());
            bean.setRole(item.getRole());
            bean.setMemberStatus(item.getMemberStatus());
            list.add(bean);
        }
        return list;
    }

    public static List<RoomBean> convert(List<RoomResponseBean> rooms) {
        List<RoomBean> list = new ArrayList<>();
        if (rooms == null) {
            return list;
        }
        // Only id, name, display order and background are copied; other RoomBean fields keep their
        // defaults.
        for (RoomResponseBean item : rooms) {
            RoomBean bean = new RoomBean();
            // The answer's id becomes roomId.
            bean.setRoomId(item.getId());
            bean.setName(item.getName());
            bean.setDisplayOrder(item.getDisplayOrder());
            bean.setBackground(item.getBackground());
            list.add(bean);
        }
        return list;
    }
}
