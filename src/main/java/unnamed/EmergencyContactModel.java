/*
 * Wraps EmergencyContactBusiness in an MVP model bound to the SDK application. Each public method
 * passes its arguments straight to the matching business call and turns the
 * Business.ResultListener reply into an ITuyaResultCallback. On success the callback gets the
 * returned data; on failure it gets the error code and message read from the BusinessResponse. A
 * null callback is allowed, and results are then dropped. onDestroy forwards to the business
 * object.
 */
package unnamed;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;

public class EmergencyContactModel extends BaseModel {

    /**
     * Created once in the constructor and used by every request; onDestroy passes on to it.
     */
    private EmergencyContactBusiness business;

    public EmergencyContactModel() {
        super(TuyaSdk.getApplication());
        business = new EmergencyContactBusiness();
    }

    /**
     * Adds one contact; on success the callback receives the EmergencyContactBean that the
     * business call returns.
     */
    public void addContact(Long pid,
                           String name,
                           String phone,
                           String email,
                           String countryCode,
                           Integer isGuard,
                           final ITuyaResultCallback<EmergencyContactBean> resultCallback) {
        // pid, name, phone, email, countryCode and isGuard are forwarded unchanged; no argument is
        // checked here, null included.
        business.addContact(pid, name, phone, email, countryCode, isGuard, new Business.ResultListener<EmergencyContactBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, EmergencyContactBean data, String errorMessage) {
                // Errors take their code and message from bizResponse; the data and errorMessage
                // arguments are not passed on.
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, EmergencyContactBean data, String errorMessage) {
                // Success ignores bizResponse and errorMessage and passes on only the data.
                notifySuccess(bizResponse, data, errorMessage);

            }

            // The notify helpers are plain methods of the anonymous listener, reached only from
            // its onFailure and onSuccess.
            public void notifyError(BusinessResponse bizResponse, EmergencyContactBean data, String errorMessage) {
                if (resultCallback != null) {
                    // bizResponse must be non-null here, since the error code and message are both
                    // read from it.
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse bizResponse, EmergencyContactBean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Saves the given contact list under pid and reports the Boolean that the business call
     * returns.
     */
    public void saveContacts(final Long pid,
                             ArrayList<EmergencyContactBean> contactList,
                             final ITuyaResultCallback<Boolean> resultCallback) {
        business.saveContacts(pid, contactList, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Deletes the contacts identified by the Integer values in the list and reports the Boolean
     * that the business call returns.
     */
    public void deleteContacts(final Long pid,
                               ArrayList<Integer> contactList,
                               final ITuyaResultCallback<Boolean> resultCallback) {
        business.deleteContacts(pid, contactList, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse bizResponse, Boolean data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }

    /**
     * Fetches the contact list for pid; the list object from the reply goes to the callback as it
     * is.
     */
    public void getContacts(Long pid, final ITuyaResultCallback<ArrayList<EmergencyContactBean>> resultCallback) {
        business.getContacts(pid, new Business.ResultListener<ArrayList<EmergencyContactBean>>() {
            // Same adapter pattern as addContact, with the list type as the payload.
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<EmergencyContactBean> data, String errorMessage) {
                notifyError(bizResponse, data, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<EmergencyContactBean> data, String errorMessage) {
                notifySuccess(bizResponse, data, errorMessage);
            }

            public void notifyError(BusinessResponse bizResponse, ArrayList<EmergencyContactBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse bizResponse, ArrayList<EmergencyContactBean> data, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }
        });
    }


    /**
     * Releases nothing itself; all cleanup is left to the business object.
     */
    @Override
    public void onDestroy() {
        business.onDestroy();
    }

}
