/*
 * Builds or edits a scene condition that names a set of members for one device. The constructor
 * reads the ids and any existing condition from the intent, loadData asks DoorRecognitionModel for
 * the member list, and handleMessage passes the results to the view. getSelectedMemberIds recovers
 * preselected ids from the existing condition. onMembersSelected writes the chosen members back
 * into the scene editor's data model, or deletes the condition when none are chosen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.view.IDoorRecoginitionView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DoorRecognitionPresenter extends BasePresenter {
    private final DoorRecognitionModel conditionModel;
    private IDoorRecoginitionView view;
    private Activity activity;
    private final String devId;
    private String sceneId;
    /**
     * Stays -1 unless the intent carries existing condition data. It is passed to the data model
     * when updating or deleting the condition.
     */
    private int tempId = -1;
    private SceneCondition sceneCondition;

    public DoorRecognitionPresenter(Context context, IDoorRecoginitionView view) {
        activity = (Activity) context;
        this.view = view;
        conditionModel = new DoorRecognitionModel(context, mHandler);
        devId = ((Activity) context).getIntent().getStringExtra("devId");
        sceneId = ((Activity) context).getIntent().getStringExtra("extra_scene_id");
        // The condition is parsed and the temp id read only when condition JSON is present.
        // Otherwise sceneCondition stays null and onMembersSelected builds a new one.
        String data = activity.getIntent().getStringExtra("extra_condtion_data");
        if (!TextUtils.isEmpty(data)) {
            tempId = activity.getIntent().getIntExtra("extra_condition_temp_id", -1);
            sceneCondition = JSONObject.parseObject(data, SceneCondition.class);
        }
    }

    public void loadData() {
        conditionModel.loadMemberList();
    }

    /**
     * Reads the member ids from the first expression, which must have three elements with the
     * comma-joined ids third, e.g. "12,34" gives [12, 34]. Any other shape returns an empty list,
     * and a non-numeric id makes Long.valueOf throw.
     */
    public List<Long> getSelectedMemberIds() {
        List<Long> selectedMemberList = new ArrayList<>();
        if (sceneCondition != null) {
            List<Object> exprs = sceneCondition.getExpr();
            if (exprs != null && !exprs.isEmpty()) {
                List<String> expr = (List<String>) exprs.get(0);
                if (expr != null && 3 == expr.size()) {
                    String[] memberIds = expr.get(2).split(",");
                    if (memberIds != null && memberIds.length > 0) {
                        for (String memberId : memberIds) {
                            selectedMemberList.add(Long.valueOf(memberId));
                        }
                    }
                }
            }
        }
        return selectedMemberList;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result;
        // 5 carries the member list and 6 a network error. Every message, handled or not, is also
        // passed to the base class, whose answer is returned.
        switch (msg.what) {
            case 5:
                result = (Result) msg.obj;
                view.showMembers((List<MemberBean>) result.obj);
                break;
            case 6:
                result = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(activity, result.getErrorCode(), result.getError());
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        conditionModel.onDestroy();
    }

    /**
     * Turns the selection into the expression [["$devId", "lockRecognition", "$allData"],
     * "inRange", ids], where ids and names are the member ids and nicknames joined by commas.
     */
    public void onMembersSelected(List<MemberBean> beans) {
        String entitySubId = activity.getIntent().getStringExtra("entitySubId");

        if (beans == null || beans.size() == 0) {
            // An empty or null selection deletes the condition at tempId instead of saving, then
            // still reports RESULT_OK and refreshes the editor.
            SceneDataModelManager.getInstance().sceneCondtionDelete(sceneId, tempId);
            SceneEditorHelper.setResult(Activity.RESULT_OK);
            SceneEditorHelper.refresh();
            return;
        }

        if (sceneCondition == null) {
            sceneCondition = new SceneCondition();
            sceneCondition.setEntitySubIds(entitySubId);
            StringBuilder memberIds = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (MemberBean bean : beans) {
                memberIds.append(bean.getMemberId() + ",");
                names.append(bean.getNickName() + ",");
            }

            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            List<Object> exprs = new ArrayList<>();
            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
            List<String> expr = new ArrayList<>();
            List<Object> expressions = new ArrayList<>();
            expr.add("$devId");
            expr.add("lockRecognition");
            expr.add("$allData");
            expressions.add(expr);
            expressions.add("inRange");
            // The trailing comma is cut off, e.g. "7,9," becomes "7,9". The early return above
            // guarantees at least one member, so the builder is never empty here.
            expressions.add(memberIds.substring(0, memberIds.length() - 1));
            exprs.add(expressions);
            extraInfoBean.setMembers(names.substring(0, names.length() - 1));
            sceneCondition.setExtraInfo(extraInfoBean);

            sceneCondition.setExpr(exprs);
            sceneCondition.setEntityType(11);
            sceneCondition.setEntityName(names.substring(0, names.length() - 1));
            sceneCondition.setEntityId(devId);
            // The device name comes from the local device cache; an unknown device leaves it empty.
            sceneCondition.setExprDisplay(activity.getString(AppResources13.StringIds.ty_scene_member_back_home) + ":" + (deviceBean != null ? deviceBean.getName() : ""));
        } else {
            // An existing condition keeps its entity type, entity id, sub ids and display text.
            // Only the expression, entity name and extra info change, and the extra info is
            // replaced by a fresh bean holding only the names.
            StringBuilder memberIds = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (MemberBean bean : beans) {
                memberIds.append(bean.getMemberId() + ",");
                names.append(bean.getNickName() + ",");
            }
            List<Object> exprs = new ArrayList<>();
            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
            List<String> expr = new ArrayList<>();
            List<Object> expressions = new ArrayList<>();
            expr.add("$devId");
            expr.add("lockRecognition");
            expr.add("$allData");
            expressions.add(expr);
            expressions.add("inRange");
            expressions.add(memberIds.substring(0, memberIds.length() - 1));
            exprs.add(expressions);
            extraInfoBean.setMembers(names.substring(0, names.length() - 1));
            sceneCondition.setExtraInfo(extraInfoBean);

            sceneCondition.setExpr(exprs);
            sceneCondition.setEntityName(names.substring(0, names.length() - 1));
        }
        // tempId is passed along here and is -1 for a newly built condition.
        SceneDataModelManager.getInstance().sceneConditionUpdate(sceneId, sceneCondition, tempId);
        SceneEditorHelper.setResult(Activity.RESULT_OK);
        SceneEditorHelper.refresh();
    }
}
