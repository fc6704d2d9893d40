/*
 * Wraps the linkage HTTP APIs used by the sync models. Each method builds an ApiParams with an API
 * name and version, sets a family id as gid and adds the request fields. It then hands the params
 * to the inherited asyncRequest or asyncArrayList, which parse the reply into the given bean class
 * and call the listener. The device-sync calls take the family id from the registered family
 * service; the multi-control calls take it from FamilyUtils. Pending calls are cancelled through
 * the inherited cancelAll by the models that own an instance.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.bean.DeviceDpInfoBean;
import com.tuya.smart.control.bean.GroupMutilExprBean;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.bean.MenuSwitchDetailBean;
import com.tuya.smart.control.bean.PanelLinkageDeviceBean;
import com.tuya.smart.control.bean.PanelMutilGroupLinkBean;

import java.util.ArrayList;
import java.util.List;

public class LinkageBusiness extends Business {
    public LinkageBusiness() {
    }

    /**
     * Same request shape as listDevSync but against the query endpoint; LinkDevListModel calls it.
     */
    public void queryDevSync(String devId, ResultListener<ArrayList<DevLinkBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.query", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(this.getFamilyId());
        apiParams.putPostData("devId", devId);
        this.asyncArrayList(apiParams, DevLinkBean.class, resultListener);
    }

    public void listDevSync(String devId, ResultListener<ArrayList<DevLinkBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(this.getFamilyId());
        apiParams.putPostData("devId", devId);
        this.asyncArrayList(apiParams, DevLinkBean.class, resultListener);
    }

    public void saveDevSync(String devId, List<DevLinkBean> devLinkBeans, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.save", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(this.getFamilyId());
        apiParams.putPostData("devId", devId);
        // Sends the chosen devices as one comma-separated id string under entityIds.
        apiParams.putPostData("entityIds", this.joinDevIds(devLinkBeans));
        this.asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * Joins non-null entries' ids with commas. The separator is placed by index, so [a, b] gives
     * "a,b" and [a, null] gives "a,"; an empty list gives an empty string.
     */
    private String joinDevIds(List<DevLinkBean> devLinkBeans) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < devLinkBeans.size(); ++i) {
            DevLinkBean devLinkBean = devLinkBeans.get(i);
            if (devLinkBean != null) {
                buffer.append(devLinkBean.getDevId());
                if (i != devLinkBeans.size() - 1) {
                    buffer.append(",");
                }
            }
        }

        return buffer.toString();
    }

    /**
     * Deletes one device's sync entry; the single id is sent under the plural devIds field.
     */
    public void deleteDevSync(String destDevId, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.del", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(this.getFamilyId());
        apiParams.putPostData("devIds", destDevId);
        this.asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * Fetches the dp pairing between devId and the device given as entityId, parsed into the
     * LinkInfoBean type that LinkSettingAdapter.setLinkInfo takes.
     */
    public void queryDpSync(String devId, String entityId, ResultListener<LinkInfoBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.dp.query", "1.0");
        apiParams.setGid(this.getFamilyId());
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("entityId", entityId);
        this.asyncRequest(apiParams, LinkInfoBean.class, resultListener);
    }

    /**
     * dpJSON is passed through unchanged as a post field.
     */
    public void saveDpSync(String devId, String entityId, String dpJSON, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.dp.save", "1.0");
        apiParams.setGid(this.getFamilyId());
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("entityId", entityId);
        apiParams.putPostData("dpJSON", dpJSON);
        this.asyncRequest(apiParams, Boolean.class, resultListener);
    }

    private long getFamilyId() {
        AbsFamilyService familyService = (AbsFamilyService)ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // Falls back to 0 when no family service is registered.
        return familyService != null?familyService.b():0L;
    }

    public void queryMultiControlList(String devId, String dpId, ResultListener<PanelMutilGroupLinkBean> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.list", "1.0");
        apiParams.putPostData("devId", devId);
        // dpId is sent as a number; a non-numeric string throws NumberFormatException before any
        // request is made.
        apiParams.putPostData("dpId", Integer.parseInt(dpId));
        apiParams.setGid(FamilyUtils.getFamilyId());
        this.asyncRequest(apiParams, PanelMutilGroupLinkBean.class, resultListener);
    }
    public void listGroupDevices(long groupId,ResultListener<ArrayList<PanelLinkageDeviceBean>> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.list", "3.0");
        // The group id goes in the body as gid, with sourceType fixed to the multi-control group
        // source, while the family id is set separately on the params.
        apiParams.putPostData("gid",groupId);
        apiParams.putPostData("sourceType", "multiControlGroup");
        apiParams.setGid(FamilyUtils.getFamilyId());
        this.asyncArrayList(apiParams,PanelLinkageDeviceBean.class, resultListener);
    }
    public void getDeviceDatapoints(String devId, ResultListener<MenuSwitchDetailBean> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.device.multi.datapoint", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setGid(FamilyUtils.getFamilyId());
        this.asyncRequest(apiParams, MenuSwitchDetailBean.class, resultListener);
    }

    /**
     * groupExpr is sent as given; the reply is parsed into a GroupMutilExprBean.
     */
    public void saveMultiControlExpr(String groupExpr, ResultListener<GroupMutilExprBean> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.save", "1.0");
        apiParams.putPostData("groupExpr", groupExpr);
        apiParams.setGid(FamilyUtils.getFamilyId());
        this.asyncRequest(apiParams, GroupMutilExprBean.class, resultListener);
    }
    /**
     * Disable and enable differ only in API name; both address the group by multiControlId and
     * expect a string reply.
     */
    public void disableMultiControl(long multiControlId, ResultListener<String> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.disable", "1.0");
        apiParams.putPostData("multiControlId", multiControlId);
        apiParams.setGid(FamilyUtils.getFamilyId());
        this.asyncRequest(apiParams, String.class, resultListener);
    }
    public void enableMultiControl(long multiControlId, ResultListener<String> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.enable", "1.0");
        apiParams.putPostData("multiControlId", multiControlId);
        apiParams.setGid(FamilyUtils.getFamilyId());
        this.asyncRequest(apiParams, String.class, resultListener);
    }

    /**
     * Fetches per-dp info for devId as a list; unlike the other multi-control calls in this class,
     * this one also requires a session.
     */
    public void queryDpI18n(String devId, ResultListener<ArrayList<DeviceDpInfoBean>> resultListener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.query.i18n", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setGid(FamilyUtils.getFamilyId());
        apiParams.setSessionRequire(true);
        this.asyncArrayList(apiParams, DeviceDpInfoBean.class, resultListener);
    }
}
