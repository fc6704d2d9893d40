/*
 * Links an account to an existing family member. The constructor takes the home and member ids
 * from the launching Activity's intent, using -1 when either is missing, and creates the model on
 * the inherited handler. The view triggers country loading, the member lookup and addMember.
 * handleMessage routes model replies to the view by code and then hands every message to the
 * rights presenter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.familymember.model.ILinkAccountModel;
import com.tuya.smart.familymember.model.IRightSettingModel;
import com.tuya.smart.familymember.view.ILinkAccountView;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.login.country.api.bean.CountryData;
import com.tuya.smart.login.country.api.service.LoginCountryService;

import java.util.List;

public class LinkAccountPresenter extends RightSettingPresenter {

    private ILinkAccountModel model;
    private ILinkAccountView linkAccountView;
    private Context context;
    private long homeId;
    private long memberId;

    /**
     * Requires an Activity rather than any Context, because the ids come from its intent.
     */
    public LinkAccountPresenter(Activity context, ILinkAccountView view) {
        super(context, view);
        this.context = context;
        Intent intent = context.getIntent();
        homeId = intent.getLongExtra("homeId", -1);
        memberId = intent.getLongExtra("memberId", -1);
        model = new LinkAccountModel(context, mHandler);
        this.linkAccountView = view;
    }

    /**
     * The constructor does not call this, so the country stays unset until the view calls it or a
     * picker result arrives. Without a country service, nothing changes.
     */
    public void loadCountryData() {
        LoginCountryService loginCountryService = AppServices.getServiceManager().getService(LoginCountryService.class.getName());
        if (null != loginCountryService) {
            CountryData cd = loginCountryService.getCurrentCountry(context);
            countryName = cd.getCountryName();
            countryCode = cd.getCountryCode();
            linkAccountView.showCountry(countryName, countryCode, true);
        }
    }

    private String countryName;
    private String countryCode;

    /**
     * An empty account only shows a toast and sends nothing. Otherwise the country code falls back
     * to "86" when unset, and the model receives the stored member and home ids, the account, the
     * role and both grant lists.
     */
    public void addMember(String account, int role, List<RoomAuthBean> roomAuths, List<String> sceneAuthIds) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils3.showToast(context, context.getString(ResourceIds.StringIds.account_not_empty));
        } else {
            String mCountryCode = countryCode;
            if (TextUtils.isEmpty(mCountryCode)) {
                mCountryCode = "86";
            }
            if (role == -1) {
                if (TextUtils.isEmpty(account)) {
                    linkAccountView.showError(context.getString(ResourceIds.StringIds.family_custom_member_account_empty), "");
                    return;
                }
            }
            model.addLinkedAccount(memberId, homeId, account, mCountryCode, role, roomAuths, sceneAuthIds);
        }

    }

    /**
     * Passes its argument to model.getHomeName. A string in message 2 is then shown as the home
     * name.
     */
    public void loadMemberList(long memberId) {
        this.model.getHomeName(memberId);
    }


    /**
     * Skipped when the "homeId" extra was absent. Message 4 later carries the found MemberBean for
     * showCurrentMember.
     */
    public void loadHomeMembers() {
        if (this.homeId != -1) {
            model.findCurrentMember(Long.valueOf(homeId));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 1 with RESULT_OK. It replaces the country name and code that later
        // addMember calls use.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            countryCode = data.getStringExtra("PHONE_CODE");
            linkAccountView.showCountry(countryName, countryCode, false);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case casts msg.obj to Result, and message 1 must carry a String for
        // onAccountLinked.
        switch (msg.what) {

            case 0:
                Result resultError = (Result) msg.obj;
                linkAccountView.showError(resultError.error, resultError.errorCode);
                break;
            case 1:
                Result resultLinked = (Result) msg.obj;
                linkAccountView.onAccountLinked((String) resultLinked.obj);
                break;
            case 2:
                Result resultHomeName = (Result) msg.obj;
                linkAccountView.showHomeName((String) resultHomeName.obj);
                break;
            case 4:
                Result resultMember = (Result) msg.obj;
                linkAccountView.showCurrentMember((MemberBean) resultMember.obj);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected IRightSettingModel getModel() {
        return model;
    }
}
