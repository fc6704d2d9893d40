/*
 * Drives a screen for adding a family member. The constructor reads the home id, family name and
 * "rn" flag from the launching intent, shows the current country, and looks up the signed-in
 * user's role in that home. Text input fills the account and name fields, submit runs the
 * inherited rights check, and saveMember hands a built MemberBean and the room and scene grants to
 * the model. Model replies arrive as handler messages that handleMessage routes to the view before
 * passing them on to the base presenters, while picker screens report back through
 * onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.familymember.model.IAddMemberModel;
import com.tuya.smart.familymember.model.IRightSettingModel;
import com.tuya.smart.familymember.view.IAddMemberView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.login.country.api.bean.CountryData;
import com.tuya.smart.login.country.api.service.LoginCountryService;
import com.tuya.smart.login_country.activity.CountryListActivity;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

public class AddMemberPresenter extends RightSettingPresenter {

    protected String[] themeIcons
            = {"family_arrow", "family_add_themed"};
    private String memberName = "";
    private String account = "";
    private int role = 0;
    /**
     * Replaced in onActivityResult with the scene ids from request 2005, and only on RESULT_OK. It
     * stays null until then.
     */
    protected List<String> sceneAuthIds = null;
    /**
     * Replaced in the same way with the rooms from request 2004. It stays null until a successful
     * result.
     */
    protected List<RoomAuthBean> roomAuths = null;
    /**
     * Read from the "homeId" extra, or 0 when that extra is absent. It is used for the member
     * query, the rights check and every built bean.
     */
    long homeId = 0;
    String familyName = "";
    private IAddMemberView addMemberView;

    private IAddMemberModel model;
    private Context context;
    private MemberBean memberBean;

    boolean reactNative;

    public boolean isReactNative() {
        return reactNative;
    }

    public int getRole() {
        return role;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * The fields are set before the two loads because loadCountryData calls the view and
     * loadMemberList queries with homeId. The model gets the inherited mHandler so that its
     * replies reach handleMessage.
     */
    public AddMemberPresenter(Context context, IAddMemberView view, Intent intent) {
        super(context, view);
        this.context = context;
        this.addMemberView = view;
        homeId = intent.getLongExtra("homeId", 0);
        familyName = intent.getStringExtra("familyName");
        reactNative = intent.getBooleanExtra("rn", false);
        model = new AddMemberModel(context, mHandler);

        loadCountryData();
        loadMemberList();
    }

    private String countryName;
    private String countryCode;

    /**
     * Does nothing when no country service is registered, leaving countryCode null so that
     * buildMemberBean falls back to "86". The final argument true marks this as the initial value;
     * picker results pass false.
     */
    private void loadCountryData() {
        LoginCountryService loginCountryService = AppServices.getServiceManager().getService(LoginCountryService.class.getName());
        if (null != loginCountryService) {
            CountryData cd = loginCountryService.getCurrentCountry(context);
            countryName = cd.getCountryName();
            countryCode = cd.getCountryCode();
            addMemberView.showCountry(countryName, countryCode, true);
        }
    }

    /**
     * The context must be an Activity or the cast throws. The result of request code 1 is handled
     * in onActivityResult, which stores the picked name and phone code.
     */
    public void openCountryPicker() {
        Analytics.onEvent(context, "login_country");
        Intent intent = new Intent(context, CountryListActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * The save control is drawn fully opaque for a non-empty account and at 0.4 alpha for null or
     * empty text.
     */
    public void setAccount(String account) {
        this.account = account;
        if (!TextUtils.isEmpty(account)) {
            if (addMemberView != null) {
                addMemberView.setSaveAlpha(1.0f);
            }
        } else {
            if (addMemberView != null) {
                addMemberView.setSaveAlpha(0.4f);
            }
        }
    }

    public String getAccount() {
        return account;
    }

    /**
     * Returns without doing anything for an empty account, and also until loadMemberList has found
     * the signed-in user's role. Member id 0 is passed, and the answer reaches the view through
     * onRightsChecked.
     */
    public void submit() {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        if (currentRole != null) {
            checkRights(context, getHomeId(), 0, currentRole, role, !TextUtils.isEmpty(account));
        }
    }

    /**
     * Null until the member list callback matches the signed-in user's uid. It is boxed so that
     * "not yet known" stays distinct from every role value.
     */
    private Integer currentRole;

    /**
     * Only the role is stored. It is later written into buildMemberBean and passed to checkRights.
     */
    public void setRole(int role, List<String> sceneAuthIdList, List<RoomAuthBean> roomAuthList) {
        this.role = role;
    }

    /**
     * Builds a new bean on each call and does not store it in the memberBean field, which only a
     * successful add message sets. For example, with countryCode null or empty the bean carries
     * "86"; otherwise it carries the picked or service code. The head URL is always empty.
     */
    public MemberBean buildMemberBean() {
        MemberBean memberBean = new MemberBean();

        String code = !TextUtils.isEmpty(countryCode) ? countryCode : "86";
        memberBean.setMemberName(memberName);
        memberBean.setHomeId(getHomeId());
        memberBean.setCountryCode(code);
        memberBean.setAccount(account);
        memberBean.setRole(role);
        memberBean.setHeadUrl("");
        return memberBean;
    }

    /**
     * For role -1, an empty account shows an error and stops here. For any other role, the bean
     * goes to the model unchanged together with the room list and the scene id list.
     */
    public void saveMember(MemberBean memberBean, List<RoomAuthBean> roomAuthList, List<String> sceneAuthIdList) {
        if (memberBean.getRole() == -1) {
            if (TextUtils.isEmpty(memberBean.getAccount())) {
                addMemberView.showError(context.getString(ResourceIds.StringIds.family_custom_member_account_empty), "");
                return;
            }
        }
        model.addMember(memberBean, roomAuthList, sceneAuthIdList);
    }

    public MemberBean getMemberBean() {
        return memberBean;
    }

    /**
     * Leaves the homeId field untouched and only asks the model for that home's name. A string
     * that arrives as message 5 is passed to showHomeName.
     */
    public void setHomeId(long homeId) {
        this.model.loadHomeName(homeId);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Each case casts msg.obj to Result, so these codes must carry Result objects.
        switch (msg.what) {
            case 3: {
                Result result = (Result) msg.obj;
                addMemberView.showError(result.error, result.errorCode);
                break;
            }
            case 4: {
                Result result = (Result) msg.obj;
                // Stored so that getMemberBean returns the added member. onMemberAdded is called
                // even when the result holds no bean.
                memberBean = (MemberBean) result.obj;
                addMemberView.onMemberAdded(memberBean);
                if (memberBean != null) {
                    // Only a non-null bean triggers the home-id event on the SDK event bus and the
                    // add-member event built from its fields.
                    TuyaSdk.getEventBus().post(new LongHolder(memberBean.getHomeId()));
                    MemberEventPoster.postAddMemberEvent(memberBean.getHomeId(), memberBean.getMemberName(), memberBean.getRole(), memberBean.getMemberId(), memberBean.getHeadUrl(),
                            memberBean.getAccount());
                }
                break;
            }
            case 5: {
                Result result = (Result) msg.obj;
                addMemberView.showHomeName((String) result.obj);
                break;
            }
        }
        // Every message, whether handled here or not, then goes to RightSettingPresenter for the
        // authorization counts.
        return super.handleMessage(msg);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These two stores happen before the switch and only on RESULT_OK. Any other result leaves
        // the previous lists in place.
        if (requestCode == 2005 && Activity.RESULT_OK == resultCode) {
            sceneAuthIds = data.getStringArrayListExtra("extra_args_scene_auth_ids");
        } else if (requestCode == 2004 && Activity.RESULT_OK == resultCode) {
            roomAuths = data.getParcelableArrayListExtra("extra_args_auth_rooms");
        }
        switch (requestCode) {
            case 1: //选择国家
                if (Activity.RESULT_OK == resultCode) {
                    countryName = data.getStringExtra("COUNTRY_NAME");
                    this.countryCode = data.getStringExtra("PHONE_CODE");
                    addMemberView.showCountry(countryName, this.countryCode, false);
                }
                break;

            case 2001:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the picked contact's id from the first row of the returned URI. It
                    // then queries the phone rows for that contact id.
                    ContentResolver reContentResolverol = context.getContentResolver();
                    Uri contactData = data.getData();
                    if (contactData != null) {
                        @SuppressWarnings("deprecation")
                        Cursor cursor = reContentResolverol.query(contactData, null, null, null, null);
                        cursor.moveToFirst();
                        String contactId = cursor.getString(cursor.getColumnIndex(
                                ContactsContract.Contacts._ID));
                        Cursor phone = reContentResolverol.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId},
                                null);
                        // Each non-empty number goes to showPhoneNumber, so a contact with several
                        // numbers causes several calls, in row order.
                        while (phone.moveToNext()) {
                            String strPhoneNumber = phone
                                    .getString(phone
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            if (!TextUtils.isEmpty(strPhoneNumber))
                                addMemberView.showPhoneNumber(strPhoneNumber);
                        }
                    }
                }
                break;
        }
    }

    public long getHomeId() {
        return homeId;
    }

    /**
     * Runs asynchronously. On success it scans the whole list and keeps the role of the last entry
     * whose uid equals the signed-in user's uid, using a null uid when there is no user. On error
     * it only writes a log line, and currentRole stays null.
     */
    private void loadMemberList() {
        TuyaHomeSdk.getMemberInstance().queryMemberList(getHomeId(), new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<com.tuya.smart.home.sdk.bean.MemberBean> list) {
                User user = TuyaHomeSdk.getUserInstance().getUser();
                String userId = user != null ? user.getUid() : null;
                for (com.tuya.smart.home.sdk.bean.MemberBean memberBean : list) {
                    if (TextUtils.equals(userId, memberBean.getUid())) {
                        currentRole = memberBean.getRole();
                    }
                }
            }

            @Override
            public void onError(String s, String s1) {
                L.e("AddMemberPresenter", "query family member list error " + s + " " + s1);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The inherited updateRights loads the scene and room grants through this model.
     */
    @Override
    protected IRightSettingModel getModel() {
        return model;
    }
}
