/*
 * Builds face-detection scene conditions for one device from the faces, groups and strangers the
 * user ticked, and writes them into the scene being edited. The constructor reads the device id,
 * the scene id and any existing conditions (a JSON array) from the hosting Activity's intent.
 * loadData asks the model for the face/group list, and the reply comes back through the shared
 * handler into handleMessage, which shows it either plain or together with the existing
 * conditions. updateConditions sorts the checked entries by type and builds at most one condition
 * per type. It then replaces the device's conditions in the scene, or deletes them when nothing is
 * checked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.FacePersonGroupBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.model.IFaceDetectModel;
import com.tuya.smart.scene.condition.view.IFaceDetectView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectConditionPresenter extends BasePresenter {
    private Context mContext;
    private IFaceDetectView view;
    private IFaceDetectModel model;
    private String deviceId;
    protected String sceneId;
    /**
     * Parsed from the intent extra and possibly null or empty; handleMessage treats both cases as
     * having no existing conditions.
     */
    private List<SceneCondition> conditionList;

    public FaceDetectConditionPresenter(Context context, IFaceDetectView view) {
        this.mContext = context;
        this.view = view;
        // The model gets this presenter's handler, so its results come back as messages to
        // handleMessage.
        this.model = new FacePersonGroupModel(context, mHandler);

        // The context must be an Activity, since the cast throws ClassCastException otherwise; all
        // three extras are read once here and never refreshed.
        this.deviceId = ((Activity) mContext).getIntent().getStringExtra("devId");
        String data = ((Activity) mContext).getIntent().getStringExtra("extra_condtions_data");
        sceneId = ((Activity) mContext).getIntent().getStringExtra("extra_scene_id");
        conditionList = JSONObject.parseArray(data, SceneCondition.class);
    }

    public void loadData() {
        model.loadFaceList();
    }


    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {

            // face / group list loaded
            case 4369:
                Result result = (Result) msg.obj;
                // With existing conditions, the view receives them as well as the list.
                if (conditionList != null && conditionList.size() != 0) {

                    // The cast assumes the model posts an ArrayList of FacePersonGroupBean in the
                    // Result.
                    view.showFaceListWithConditions((ArrayList<FacePersonGroupBean>) result.obj, conditionList);


                } else {
                    view.showFaceList((ArrayList<FacePersonGroupBean>) result.obj);
                }

                break;


        }

        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Entries whose getType() is "STRANGER" or "GROUP" go to their own lists and anything else
     * counts as an individual face; getType() must not be null. For example, checking faceA, faceB
     * and group1 yields two conditions, one for the faces and one for the group.
     */
    public void updateConditions(List<FacePersonGroupBean> checkedList) {
        List<FacePersonGroupBean> facesList = new ArrayList<>();
        List<FacePersonGroupBean> groupList = new ArrayList<>();
        List<FacePersonGroupBean> strangerList = new ArrayList<>();
        List<SceneCondition> cs = new ArrayList<>();

        for (FacePersonGroupBean person : checkedList) {
            if (person.getType().equals("STRANGER")) {
                strangerList.add(person);
            } else if (person.getType().equals("GROUP")) {
                groupList.add(person);
            } else {
                facesList.add(person);
            }
        }

        SceneCondition strangerCondition = null;
        if (strangerList.size() > 0) {

            // The stranger condition has the single expression $bknow == false, whatever the
            // number of strangers checked. Its members text is the fixed localized stranger label,
            // and its entity name is the first stranger's name.
            strangerCondition = new SceneCondition();
            // getDeviceBean may give null for an unknown device id, and the display below then has
            // an empty device name.
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            List<Object> expr = new ArrayList<>();

            StringBuilder condition = new StringBuilder();


            List<Object> exp = new ArrayList<>();


            exp.add("$bknow");
            exp.add("==");
            exp.add((Boolean) false);
            expr.add(exp);
            // The entity sub ids list the variable names used in expr, comma separated, without
            // the leading "$".
            condition.append("bknow");




            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
            extraInfoBean.setMembers(mContext.getString(AppResources13.stringIds.scene_stranger));
            strangerCondition.setExtraInfo(extraInfoBean);
            strangerCondition.setExpr(expr);
            // All three conditions use entity type 9, the same value passed to
            // multiConditionUpdate below, so these must stay in step.
            strangerCondition.setEntityType(9);
            strangerCondition.setExprDisplay((bean != null ? bean.getName() : "") + ":" + mContext.getString(AppResources13.stringIds.scene_face_detect));
            strangerCondition.setEntityName(strangerList.get(0).getName());
            strangerCondition.setEntityId(deviceId);
            strangerCondition.setEntitySubIds(condition.toString());

        }


        SceneCondition faceListConditionm = null;

        if(facesList.size()>0){
            // The face condition holds two expressions: $bknow == true and $faceId inRange a
            // comma-joined id list.
            faceListConditionm = new SceneCondition();
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            List<Object> expr = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            StringBuilder face = new StringBuilder();


            List<Object> exp = new ArrayList<>();
            exp.add("$bknow");
            exp.add("==");
            exp.add((Boolean) true);


            List<Object> exp1 = new ArrayList<>();

            exp1.add("$faceId");
            exp1.add("inRange");

            StringBuilder name=new StringBuilder();

            for(FacePersonGroupBean personGroupBean:facesList){
                face.append(personGroupBean.getId()).append(",");
                name.append(personGroupBean.getName()).append(",");
            }

            // The trailing comma is dropped. facesList is non-empty here, so the builder holds at
            // least one comma; ids "a" and "b" give "a,b," and then "a,b".
            String value=face.substring(0,face.length()-1);

            exp1.add(value);



            expr.add(exp);
            expr.add(exp1);
            builder.append("bknow").append(",");
            builder.append("faceId");

            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
            // Members and entity name are both the chosen names joined by commas, for example
            // "Ann,Bob".
            extraInfoBean.setMembers(name.substring(0,name.length()-1));
            faceListConditionm.setExtraInfo(extraInfoBean);
            faceListConditionm.setExpr(expr);
            faceListConditionm.setEntityType(9);
            faceListConditionm.setExprDisplay((bean != null ? bean.getName() : "") + ":" + mContext.getString(AppResources13.stringIds.scene_face_detect));
            faceListConditionm.setEntityName(name.substring(0,name.length()-1));
            faceListConditionm.setEntityId(deviceId);
            faceListConditionm.setEntitySubIds(builder.toString());

        }


        SceneCondition groupListCondition=null;
        if (groupList.size()>0) {
            // Built the same way as the face condition, with the variable "$goupId" and sub ids
            // "bknow,goupId".
            groupListCondition = new SceneCondition();
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
            List<Object> expr = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            StringBuilder group = new StringBuilder();


            List<Object> exp = new ArrayList<>();
            exp.add("$bknow");
            exp.add("==");
            exp.add((Boolean) true);


            List<Object> exp1 = new ArrayList<>();

            // The variable name here and the sub id appended below must stay identical.
            exp1.add("$goupId");
            exp1.add("inRange");

            StringBuilder name=new StringBuilder();

            for (FacePersonGroupBean personGroupBean : groupList) {
                group.append(personGroupBean.getId()).append(",");
                name.append(personGroupBean.getName()).append(",");
            }

            String value = group.substring(0, group.length() - 1);

            exp1.add(value);


            expr.add(exp);
            expr.add(exp1);


            builder.append("bknow").append(",");
            builder.append("goupId");

            ConditionExtraInfoBean extraInfoBean = new ConditionExtraInfoBean();
            extraInfoBean.setMembers(name.substring(0,name.length()-1));
            groupListCondition.setExtraInfo(extraInfoBean);
            groupListCondition.setExpr(expr);
            groupListCondition.setEntityType(9);
            groupListCondition.setExprDisplay((bean != null ? bean.getName() : "") + ":" + mContext.getString(AppResources13.stringIds.scene_face_detect));
            groupListCondition.setEntityName(name.substring(0,name.length()-1));
            groupListCondition.setEntityId(deviceId);

            groupListCondition.setEntitySubIds(builder.toString());

        }

        // Conditions are added in a fixed order: faces, then groups, then strangers.
        if(faceListConditionm!=null){
            cs.add(faceListConditionm);
        }
        if(groupListCondition!=null){
            cs.add(groupListCondition);
        }
        if(strangerCondition!=null){
            cs.add(strangerCondition);
        }


        if (cs.isEmpty()) {
            //如果没有选择成员，删除条件
            SceneDataModelManager.getInstance().multiConditionDelete(sceneId, deviceId);
            // Both branches report RESULT_OK and refresh the scene editor, so clearing everything
            // counts as a successful edit.
            SceneEditorHelper.setResult(Activity.RESULT_OK);
            SceneEditorHelper.refresh();
        } else {

            // The whole list goes to multiConditionUpdate in one call, with entity type 9.
            SceneDataModelManager.getInstance().multiConditionUpdate(sceneId, cs, 9);
            SceneEditorHelper.setResult(Activity.RESULT_OK);
            SceneEditorHelper.refresh();
        }

    }
}
