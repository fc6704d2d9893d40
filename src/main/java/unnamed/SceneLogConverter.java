/*
 * Maps SDK scene log beans onto the module's own beans: summary logs, per-action details, and each
 * detail's exception entries. Each method builds a new list and copies fields one by one, keeping
 * input order. convertSceneLogDetails calls convertExecExceptionDetails for the nested entries.
 * Null or empty input lists give an empty list rather than null, so callers can iterate the result
 * directly.
 */
package unnamed;

import com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * description 场景日志bean转换器
 */

public class SceneLogConverter {


    /**
     * sceneLogResBean itself must be non-null; only its datas list may be null or empty.
     */
    public static List<SceneLog> convertSceneLogs(SceneLogResBean sceneLogResBean) {
        List<SceneLog> sceneLogs = new ArrayList<>();
        List<SceneLogResBean.SceneLog> datas = sceneLogResBean.getDatas();
        if (datas != null && datas.size() > 0) {
            for (SceneLogResBean.SceneLog bean : datas) {
                SceneLog sceneLog = new SceneLog();
                sceneLog.setEventId(bean.getEventId());
                sceneLog.setExecResult(bean.getExecResult());
                // The exec message is taken from the rule name, not from a message field of the
                // SDK bean.
                sceneLog.setExecMessage(bean.getRuleName());
                sceneLog.setFailureCause(bean.getFailureCause());
                sceneLog.setRuleId(bean.getRuleId());
                sceneLog.setExecTime(bean.getExecTime());
                sceneLog.setUid(bean.getUid());
                sceneLog.setExecResultMsg(bean.getExecResultMsg());
                sceneLogs.add(sceneLog);
            }
        }
        return sceneLogs;
    }

    public static List<SceneLogDetail> convertSceneLogDetails(List<SceneLogDetailBean> sceneLogDetailBeans) {
        List<SceneLogDetail> sceneLogDetails = new ArrayList<>();
        if (sceneLogDetailBeans != null && sceneLogDetailBeans.size() > 0) {
            for (SceneLogDetailBean bean : sceneLogDetailBeans) {
                SceneLogDetail sceneLogDetail = new SceneLogDetail();
                sceneLogDetail.setActionId(bean.getActionId());
                sceneLogDetail.setActionEntityId(bean.getActionEntityId());
                sceneLogDetail.setActionEntityName(bean.getActionEntityName());
                sceneLogDetail.setExecuteTime(bean.getExecuteTime());
                sceneLogDetail.setExecStatus(bean.getExecStatus());
                sceneLogDetail.setErrorCode(bean.getErrorCode());
                sceneLogDetail.setErrorMsg(bean.getErrorMsg());
                // The URL comes from getActionEntityUrl; the getter and setter names differ
                // between the two beans.
                sceneLogDetail.setActionUrl(bean.getActionEntityUrl());
                sceneLogDetail.setActionExecutor(bean.getActionExecutor());
                // Nested entries are converted too, so each detail carries an exception list,
                // which is empty when getDetail returns null.
                sceneLogDetail.setExecExceptionDetailList(convertExecExceptionDetails(bean.getDetail()));
                sceneLogDetails.add(sceneLogDetail);
            }
        }
        return sceneLogDetails;
    }

    /**
     * The repository also calls this on entries parsed back from its JSON cache, so it must accept
     * a null list.
     */
    public static List<ExecExceptionDetail> convertExecExceptionDetails(List<SceneLogDetailBean.Detail> sceneLogDetailBeans) {
        List<ExecExceptionDetail> execExceptionDetails = new ArrayList<>();
        if (sceneLogDetailBeans != null && sceneLogDetailBeans.size() > 0) {
            for (SceneLogDetailBean.Detail bean : sceneLogDetailBeans) {
                ExecExceptionDetail detail = new ExecExceptionDetail();
                detail.setId(bean.getDetailId());
                detail.setName(bean.getDetailName());
                detail.setMsg(bean.getMsg());
                detail.setStatus(bean.getStatus());
                detail.setIcon(bean.getIcon());
                execExceptionDetails.add(detail);
            }
        }
        return execExceptionDetails;
    }

}
