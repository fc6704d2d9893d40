/*
 * Adapts home-member operations to the service interface by forwarding each call to one shared
 * HomeSettingBusiness instance and translating its Business.ResultListener replies into the SDK
 * callback types. Each request method has the same shape: pass the arguments through, then on
 * failure report the response's error code and message, and on success report nothing, the raw
 * result, or a bean built locally. Every method except the avatar upload skips its callback when
 * that callback is null. Avatar upload is the one two-step flow: it first asks the business layer
 * for a storage signature, then PUTs the file straight to storage with OkHttp. onDestroy hands
 * teardown to the shared business object.
 */
package com.tuya.sdk.home;

import com.tuya.sdk.home.bean.InviteFamilyInfoBean;
import com.tuya.sdk.home.bean.InviteListResponseBean;
import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.StorageSignResponseBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.bean.scene.SceneAuthBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The only state is the business object, so calls do not depend on one another. No method returns
 * a value; every outcome reaches the caller through the callback it passed in.
 */
public class HomeMemberModel extends BaseModel implements HomeMemberService {

    /**
     * Every request method and onDestroy use this one object. It is public and assigned once in
     * the constructor, so replacing it from outside changes where all later calls go.
     */
    public HomeSettingBusiness memberRequest;

    /**
     * Takes its context from TuyaBaseSdk.getApplication() rather than from the caller, then
     * creates the business object that all later calls share.
     */
    public HomeMemberModel() {
        super(TuyaBaseSdk.getApplication());
        memberRequest = new HomeSettingBusiness();
    }


    @Override
    public void addMember(long homeId, String name, String headIcon, final String icon, boolean isAdmin, final ITuyaMemberResultCallback resultCallback) {
        // A new bean is built for each call from the arguments before the request goes out. Being
        // final, the success listener can capture it. The server's reply supplies only the member
        // id, and everything else in the delivered bean comes from these setters.
        final MemberBean memberBean = new MemberBean();
        memberBean.setHomeId(homeId);
        memberBean.setNickName(icon);
        memberBean.setAccount(headIcon);
        memberBean.setAdmin(isAdmin);
        memberRequest.addMember(homeId, name, headIcon, icon, isAdmin, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long result, String errorMessage) {
                // Only bizResponse supplies the reported code and message; the listener's own
                // errorMessage argument is ignored here and in every other listener in this class.
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long result, String errorMessage) {
                if (resultCallback != null) {
                    // The Long result is the new member id. It is written into the bean only when
                    // a callback exists, which loses nothing because no other code holds a
                    // reference to this bean.
                    memberBean.setMemberId(result);
                    resultCallback.onSuccess(memberBean);
                }
            }
        });
    }


    @Override
    public void addMemberAccount(long homeId, String email, String countryCode, boolean isAdmin, final IResultCallback resultCallback) {
        // The boolean overload sends isAdmin, while the overload further down sends an int
        // authStatus in its place. Both report success with no data.
        memberRequest.addMemberAccount(homeId, email, countryCode, isAdmin, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void cancelMemberInvitationCode(long homeId, final IResultCallback resultCallback) {
        // The Boolean result from the server is never inspected, so a reply carrying false still
        // reaches onSuccess; only the failure path signals a problem.
        memberRequest.cancelMemberInvitationCode(homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getAuthRoomList(long homeId, long memberId, final ITuyaDataCallback<List<RoomAuthBean>> resultCallback) {
        // The server's ArrayList is delivered unchanged. It fits
        // ITuyaDataCallback<List<RoomAuthBean>> because ArrayList is a List, and no copy or
        // filtering happens in between.
        memberRequest.getAuthRoomList(homeId, memberId, new Business.ResultListener<ArrayList<RoomAuthBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<RoomAuthBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<RoomAuthBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getAuthSceneList(long homeId, long memberId, final ITuyaDataCallback<List<SceneAuthBean>> resultCallback) {
        // Mirrors getAuthRoomList for scenes: the same homeId and memberId pair goes out, and the
        // ArrayList of SceneAuthBean comes back untouched.
        memberRequest.getAuthSceneList(homeId, memberId, new Business.ResultListener<ArrayList<SceneAuthBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneAuthBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneAuthBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getInvitationFamilyInfo(String invitationCode, final ITuyaDataCallback resultCallback) {
        // The callback parameter is a raw ITuyaDataCallback, so the InviteFamilyInfoBean reaches
        // onSuccess typed only as Object and the caller has to cast it.
        memberRequest.getInvitationFamilyInfo(invitationCode, new Business.ResultListener<InviteFamilyInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, InviteFamilyInfoBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, InviteFamilyInfoBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getInvitationList(long homeId, final ITuyaDataCallback resultCallback) {
        // Also a raw callback: the caller receives the ArrayList<InviteListResponseBean> as an
        // Object and must cast it back to the list type.
        memberRequest.getInvitationList(homeId, new Business.ResultListener<ArrayList<InviteListResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<InviteListResponseBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<InviteListResponseBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getInvitationMessage(long homeId, final ITuyaDataCallback resultCallback) {
        // Raw callback again, so the InviteMessageBean arrives untyped. reInviteMember below uses
        // the same listener type and delivers the same kind of bean for the same homeId argument.
        memberRequest.getInvitationMessage(homeId, new Business.ResultListener<InviteMessageBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, InviteMessageBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, InviteMessageBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getMemberDeviceList(long homeId, final ITuyaDataCallback<Map<String, Object>> resultCallback) {
        // The map is passed through as received. This model neither reads its keys nor reshapes
        // its values, so its structure is whatever the business layer produced.
        memberRequest.getMemberDeviceList(homeId, new Business.ResultListener<Map<String, Object>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Map<String, Object> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Map<String, Object> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The business object is the only resource this model holds, so forwarding to it is the
        // whole teardown.
        memberRequest.onDestroy();
    }

    @Override
    public void processInvitation(long homeId, boolean agree, final IResultCallback resultCallback) {
        // agree is forwarded unchanged. Both a true and a false value end on the same success
        // path, which carries no data.
        memberRequest.processInvitation(homeId, agree, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void queryMemberList(long homeId, final ITuyaGetMemberListCallback resultCallback) {
        // Unlike the other list queries, this one transforms the response before delivery.
        memberRequest.queryMemberList(homeId, new Business.ResultListener<ArrayList<MemberResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<MemberResponseBean> result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<MemberResponseBean> result, String errorMessage) {
                if (resultCallback != null) {
                    // RoomBeanConverter.convert turns the ArrayList<MemberResponseBean> into the
                    // value passed to ITuyaGetMemberListCallback.onSuccess. It runs only when a
                    // callback is set, so a null callback also skips the conversion.
                    resultCallback.onSuccess(RoomBeanConverter.convert(result));
                }
            }
        });
    }


    @Override
    public void reInviteMember(long homeId, final ITuyaDataCallback resultCallback) {
        // Same listener type and delivery as getInvitationMessage. The InviteMessageBean is passed
        // through a raw callback without changes.
        memberRequest.reInviteMember(homeId, new Business.ResultListener<InviteMessageBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, InviteMessageBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, InviteMessageBean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void removeMember(long memberId, final IResultCallback resultCallback) {
        // Only memberId is passed to the business call; no home id accompanies it, unlike the
        // queries above.
        memberRequest.removeMember(memberId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void saveAuthRoomList(long homeId, long memberId, List<Long> roomIds, final IResultCallback resultCallback) {
        // roomIds is forwarded as given. This model does not check it for being empty or for
        // repeated ids, and success again ignores the Boolean result.
        memberRequest.saveAuthRoomList(homeId, memberId, roomIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void saveAuthSceneList(long homeId, long memberId, List<String> sceneIds, final IResultCallback resultCallback) {
        // Scene ids are Strings while room ids in saveAuthRoomList are Longs. Apart from that, the
        // request and reporting match the room version.
        memberRequest.saveAuthSceneList(homeId, memberId, sceneIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateMember(long memberId, String name, boolean isAdmin, final IResultCallback resultCallback) {
        // Field-by-field form of the update. The overload taking MemberWrapperBean further down
        // sends the whole bean instead, and both report success with no data.
        memberRequest.updateMember(memberId, name, isAdmin, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateMemberRole(long memberId, boolean isAdmin, final IResultCallback resultCallback) {
        // Only memberId and the admin flag are sent. Name and other fields are not part of this
        // request.
        memberRequest.updateMemberRole(memberId, isAdmin, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void uploadMemberAvatar(String filePath, final File file, final IBooleanCallback resultCallback) {
        // Two steps: getStorageSign obtains a signed URI and headers for filePath, then
        // uploadToStorage PUTs the local file there. filePath names the target in the sign request
        // while file supplies the bytes. These listeners, and those in uploadToStorage, call
        // resultCallback without a null check, so a callback is required here.
        memberRequest.getStorageSign(filePath, new Business.ResultListener<StorageSignResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, StorageSignResponseBean result, String errorMessage) {
                resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, StorageSignResponseBean result, String errorMessage) {
                // Only a successful signature starts the upload. The same IBooleanCallback is
                // handed on, so the result of the PUT, not of the signing, is what ends the flow.
                uploadToStorage(result, file, resultCallback);

            }
        });
    }

    // PUTs the file to the signed storage URI, using the headers returned with the signature
    private void uploadToStorage(StorageSignResponseBean result, File file, final IBooleanCallback callback) {
        // The body's media type and the three copied headers, Content-Type, Authorization and
        // Date, are all read from the signature's header map, so that map must contain these keys
        // for the request to be built.
        MediaType mediaType = MediaType.parse(result.getHeaders().get("Content-Type"));
        Request request = new Request.Builder()
                .url(result.getUri())
                .put(RequestBody.create(mediaType, file))
                .addHeader("Content-Type", result.getHeaders().get("Content-Type"))
                .addHeader("Authorization", result.getHeaders().get("Authorization"))
                .addHeader("Date", result.getHeaders().get("Date"))
                .build();
        // enqueue returns at once. OkHttp runs the Callback methods on its own worker thread, so
        // onError and onSuccess reach the caller off the thread that started the upload.
        TuyaSmartNetWork.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure carries no HTTP status, so the exception message fills both
                // the code and the message arguments.
                callback.onError(e.getMessage(), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A response with a non-2xx HTTP status is reported through onError, with the
                // status code as the code and the status message as the message.
                if (!response.isSuccessful()) {
                    // For example, a 403 reply whose status message is Forbidden produces
                    // onError("403", "Forbidden").
                    callback.onError(String.valueOf(response.code()), response.message());
                    return;
                }
                // Any 2xx status counts as success. The response body is never read, so nothing
                // from the storage reply reaches the caller.
                callback.onSuccess();
            }
        });
    }


    @Override
    public void addMemberAccount(long homeId, String email, String countryCode, int authStatus, final IResultCallback resultCallback) {
        // The int overload: authStatus takes the place of the boolean isAdmin in the other
        // addMemberAccount, and failure and success are reported the same way.
        memberRequest.addMemberAccount(homeId, email, countryCode, authStatus, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateMember(MemberWrapperBean memberWrapperBean, final IResultCallback resultCallback) {
        // Sends the whole wrapper bean in one request. Success ignores the Boolean result and
        // delivers no data.
        memberRequest.updateMember(memberWrapperBean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addMember(MemberWrapperBean memberWrapperBean, final ITuyaDataCallback<MemberBean> resultCallback) {
        // Copies home id, nickname, head picture, account and admin flag from the wrapper. Unlike
        // the other addMember overload, the head picture is set here. The bean is built before the
        // request and completed with the server's id only on success.
        final MemberBean memberBean = new MemberBean();
        memberBean.setHomeId(memberWrapperBean.getHomeId());
        memberBean.setNickName(memberWrapperBean.getNickName());
        memberBean.setHeadPic(memberWrapperBean.getHeadPic());
        memberBean.setAccount(memberWrapperBean.getAccount());
        memberBean.setAdmin(memberWrapperBean.isAdmin());
        memberRequest.addMember(memberWrapperBean, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long result, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long result, String errorMessage) {
                if (resultCallback != null) {
                    // The Long result becomes the member id, so the delivered bean holds the
                    // wrapper's fields plus the id assigned by the server.
                    memberBean.setMemberId(result);
                    resultCallback.onSuccess(memberBean);
                }
            }
        });
    }
}
