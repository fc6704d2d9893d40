/*
 * Collects the account and country code of the person a share goes to, and starts a device or
 * group share through ShareModel. The account comes from the view, or from a picked contact
 * (request 1001) via applyPhone. The country pair comes from the country list (request 1002), or
 * from loadDefaultCountry, which tries saved preferences, then location, then a region fallback.
 * The three share methods read the account, validate it and hand it to ShareModel with the current
 * countryCode. ShareModel answers through the presenter's handler, and handleMessage turns each
 * code into a dialog or finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.sharedevice.view.IAddNewPersonShareView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.location.LocationBean;

import java.util.ArrayList;

public class AddPersonSharePresenter extends BasePresenter {
    private final Activity activity;
    private final IAddNewPersonShareView view;
    private ShareModel shareModel;
    private String countryName;
    private String countryCode;

    public AddPersonSharePresenter(Activity activity, IAddNewPersonShareView view) {
        this.activity = activity;
        this.view = view;
        // ShareModel is built on the presenter's mHandler, so every result code it posts arrives
        // in handleMessage below.
        shareModel = new ShareModel(activity, mHandler);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    ContentResolver cr = activity.getContentResolver();
                    Uri contactData = data.getData();
                    if (contactData == null) {
                        return;
                    }
                    // Only the first row of the picked contact is read, and only for its _ID. The
                    // phone numbers live in a separate table and are looked up by that id.
                    Cursor cursor = cr.query(contactData, null, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    cursor.moveToFirst();
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    cursor.close();
                    Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (phones == null) {
                        return;
                    }
                    // Each non-empty number is passed to applyPhone in turn, so a contact with
                    // several numbers leaves the view holding the last one.
                    while (phones.moveToNext()) {
                        String phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (!TextUtils.isEmpty(phoneNum)) {
                            applyPhone(phoneNum);
                        }
                    }
                    phones.close();
                }
                break;

            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    // The country list screen returns the name and dialing code as extras, and
                    // they replace the fields used by the next share call.
                    countryName = data.getStringExtra("COUNTRY_NAME");
                    countryCode = data.getStringExtra("PHONE_CODE");
                    view.showCountry(countryName, countryCode);
                }
                break;
            default:
                break;
        }
    }

    private void applyPhone(String account) {
        // For example, "+86 123-4567-8901" becomes "12345678901". Only the +86 prefix is stripped,
        // so other country prefixes stay in the account.
        String formatNumber = account.replace(" ", "").replace("+86", "").replace("-", "");
        view.setAccount(formatNumber);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Generic failure code from ShareModel: the server's error text is shown in a dialog
            // whose confirm button does nothing more.
            case -30:
                FamilyDialogUtils.showConfirmDialog(activity, "", ((Result) msg.obj).error, new FamilyDialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmClick() {

                    }
                });
                break;

            // 41 comes from addShare, and 53 comes from the batched and group shares.
            case 41:
                // Single addShare success: the alarm notifier and the event bus are told, and the
                // screen closes.
                AlarmEventNotifier.notifyShareCreated();
                activity.finish();
                TuyaSmartSdk.getEventBus().post(new ShareSuccessEvent());
                break;

            // Batched and group shares only close the screen, with no notification or
            // ShareSuccessEvent.
            case 53:
                activity.finish();
                break;

            case -31:
                Result result = (Result) msg.obj;
                String info = (String) result.obj;
                final String[] parts = info.split("&");
                FamilyDialogUtils.showCustomButtonDialog(activity, "", result.error, activity.getString(ShareResources.ShareStringRes.contact),
                        activity.getString(ShareResources.ShareStringRes.got_it), new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onConfirm(Object data) {
                                Bundle bundle = new Bundle();
                                bundle.putString("hdMsg", String.format(activity.getString(ShareResources.ShareStringRes.not_share_device_to_user), parts[0]));
                                bundle.putInt("hdType", 2);
                                bundle.putString("key", "categorie");
                                bundle.putString("hdId", parts[1]);
                                SchemeRequest schemeRequest = new SchemeRequest(activity, "helpCenter");
                                schemeRequest.putExtras(bundle);
                                SchemeRouter.openRequest(schemeRequest);
                                return true;
                            }

                            @Override
                            public boolean onCancel(Object data) {
                                return true;
                            }
                        });
                break;
            default:
                break;
        }
        // Every code, handled or not, is also passed to the base presenter.
        return super.handleMessage(msg);
    }

    private boolean isValidPhone(String account) {
        // On an empty or rejected account, the toast is the user's only feedback, and the callers
        // return without sending anything.
        if (TextUtils.isEmpty(account) || DateUtils2.isInvalidAccount(account)) {
            ToastUtils3.showToast(activity, CommonResources2.CommonStringRes.username_phone_is_null);
            return false;
        }
        return true;
    }

    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1001 is what routes the picked contact into onActivityResult's contact
        // branch.
        ActivityNavigator.startActivityForResult(activity, intent, 1001, 0, false);
    }

    public void loadDefaultCountry() {
        this.countryName = PreferenceStore.getString3("countryName");
        this.countryCode = PreferenceStore.getString3("phoneCode");
        // Saved values are used only when both are non-empty. Otherwise the location's codes win
        // if its country code is set and its language matches the app's. Failing that, the China
        // region gets 86 and everyone else gets 1.
        if ((TextUtils.isEmpty(this.countryName))
                || (TextUtils.isEmpty(this.countryCode))) {
            final LocationProvider provider = LocationProvider.getInstance(activity);
            final LocationBean locationBean = provider.getLocation();
            if (!TextUtils.isEmpty(locationBean.getCountryCode()) && TextUtils.equals(locationBean.getLang(), TyCommonUtil.getLang(activity))) {
                countryCode = locationBean.getPhoneCode();
                countryName = locationBean.getCountryName();
            } else if (DateUtils2.isChinaRegion(activity)) {
                countryCode = "86";
                countryName = activity.getString(CommonResources2.CommonStringRes.login_China);
            } else {
                countryCode = "1";
                countryName = activity.getString(CommonResources2.CommonStringRes.login_USA);
            }
        }
        view.showCountry(countryName, countryCode);
    }

    public void openCountryList() {
        Bundle bundle = new Bundle();
        // Request code 1002 matches the country branch of onActivityResult.
        SchemeRequest schemeRequest = SchemeRouter.buildRequestFull(activity,"country_list", bundle, 1002);
        SchemeRouter.openRequest(schemeRequest);
    }

    public void shareDevices(ArrayList<String> devIds) {
        String userAccount = view.getAccount();
        // This is null if neither loadDefaultCountry nor the country picker has run yet, and it is
        // passed on unchanged.
        String countryCode = this.countryCode;
        long gid = FamilyIdHolder.getInstance().getFamilyId();
        if (!isValidPhone(userAccount)) {
            return;
        }

        // No invite email is requested. Success comes back as code 41, and a different-country
        // error comes back as -31.
        shareModel.addShare(gid, countryCode, userAccount, devIds, false);
    }

    public void shareDevicesWithRemark(ArrayList<String> devIds, String remark) {
        String userAccount = view.getAccount();
        String countryCode = this.countryCode;
        long gid = FamilyIdHolder.getInstance().getFamilyId();
        if (!isValidPhone(userAccount)) {
            return;
        }
        // ShareModel splits the devices into batches and posts 53 only after the last batch
        // succeeds.
        shareModel.addShareInBatches(gid, countryCode, userAccount, devIds, remark);
    }

    public void shareGroup(long groupId) {
        String userAccount = view.getAccount();
        String countryCode = this.countryCode;
        long gid = FamilyIdHolder.getInstance().getFamilyId();
        if (!isValidPhone(userAccount)) {
            return;
        }
        // Group share success also arrives as 53, so it finishes the activity without the 41
        // notifications.
        shareModel.addShareByGroup(gid, countryCode, userAccount, groupId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareModel.onDestroy();
    }
}
