/*
 * Every method builds version 1.0 ApiParams for one cloud API, sets the home gid and adds its own
 * post fields. It then sends the request asynchronously through the Business base class. The
 * answer is parsed as a single contact bean, a Boolean, or an ArrayList of contact beans,
 * depending on the call.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;

import java.util.ArrayList;

/**
 * Requests for a home's emergency contacts; each one scopes the call to the home gid and answers
 * through the callback.
 */
public class EmergencyContactBusiness extends Business {

    /**
     * 添加紧急联系人
     */
    public void addContact(Long gid, String name, String phone, String email, String countryCode, Integer isGuard,
                           final ResultListener<EmergencyContactBean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.home.emergency.contact.add", "1.0");
        apiParams.setGid(gid);
        apiParams.putPostData("name", name);
        apiParams.putPostData("phone", phone);
        apiParams.putPostData("email", email);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("isGuard", isGuard);
        // The answer is parsed as one EmergencyContactBean, the contact as stored.
        asyncRequest(apiParams, EmergencyContactBean.class, callback);
    }

    /**
     * 保存紧急联系人列表
     */
    public void saveContacts(Long gid, ArrayList<EmergencyContactBean> contacts, final ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.home.emergency.contact.save", "1.0");
        apiParams.setGid(gid);
        // The whole list is serialised by fastjson into a single JSON array string in the contacts
        // field.
        apiParams.putPostData("contacts", JSON.toJSONString(contacts));
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 删除紧急联系人
     */
    public void deleteContacts(Long gid, ArrayList<Integer> ids, final ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.home.emergency.contact.delete", "1.0");
        apiParams.setGid(gid);
        // Ids travel as a JSON array string: ids 3 and 7 give [3,7].
        apiParams.putPostData("ids", JSON.toJSONString(ids));
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * 获取紧急联系人列表
     */
    public void getContacts(Long gid, final ResultListener<ArrayList<EmergencyContactBean>> callback) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.home.emergency.contact.list", "1.0");
        apiParams.setGid(gid);
        // asyncArrayList parses the answer into an ArrayList of EmergencyContactBean.
        asyncArrayList(apiParams, EmergencyContactBean.class, callback);
    }
}
