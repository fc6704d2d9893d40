/*
 * Links an account to a home as a member. For role -1 it also saves the member's room and scene
 * rights before reporting. It also looks up the home's name and finds the current user among the
 * home's members. A loading dialog is shown when linking starts and dismissed on each outcome. A
 * CountDownLatch of two joins the two save requests, which are started back to back, and a waiter
 * on the computation executor blocks on the latch. Results go through the inherited resultSuccess
 * and resultError with codes 0 to 4.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.familymember.model.ILinkAccountModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class LinkAccountModel extends BaseRightModel implements ILinkAccountModel {



    public LinkAccountModel(Context context, SafeHandler handler) {
        super(context, handler);
    }



    @Override
    public void addLinkedAccount(final Long memberId, final long homeId,
                                 final String account, final String nickName,
                                 final int role, final List<RoomAuthBean> roomAuths, final List<String> sceneIds) {
        // Shown before the SDK call. Every branch below dismisses it, and in the latch path the
        // dismissal is posted to the main executor.
        LoadingDialog.show(mContext, "");
        TuyaHomeSdk.getMemberInstance().addMemberAccount(homeId, account, nickName, role,
                new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LoadingDialog.dismiss();
                        resultError(0, errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        // Only role -1 leads to the extra rights saves. Any other role reports the
                        // nickname with code 1 straight away and posts the associate event.
                        if (role == -1) {
                            // The count of two matches the two save helpers. Each helper counts
                            // down once in its early return and once in each of its callbacks, so
                            // the latch opens when both have finished or been skipped.
                            final CountDownLatch latch = new CountDownLatch(2);
                            saveRoomAuths(latch, memberId, homeId, roomAuths);
                            saveSceneAuths(latch, memberId, homeId, sceneIds);
                            // The wait runs off the calling thread, on the computation executor.
                            // The finally block reports success and posts the event even if the
                            // wait is interrupted or a save failed, because save errors are only
                            // logged.
                            Schedulers2.computationExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        latch.await();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Only the dialog dismissal is moved to the main executor.
                                        // resultSuccess and the event post below run on the
                                        // computation thread.
                                        Schedulers2.main().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                LoadingDialog.dismiss();
                                            }
                                        });
                                        resultSuccess(1, nickName);
                                        MemberEventPoster.postAssociateMemberEvent(homeId, account, nickName, role);
                                    }
                                }
                            });

                        } else {
                            LoadingDialog.dismiss();
                            resultSuccess(1, nickName);
                            MemberEventPoster.postAssociateMemberEvent(homeId, account, nickName, role);
                        }

                    }
                });
    }


    @Override
    public void getHomeName(long homeId) {
        // If getHomeBean already returns a HomeBean, its name is reported at once with code 2.
        // Otherwise the home detail is fetched and reported with code 2, or with error code 3.
        HomeBean bean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (bean != null) {
            resultSuccess(2, bean.getName());
        } else {
            TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean homeBean) {
                    resultSuccess(2, homeBean.getName());
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    resultError(3, errorCode, errorMsg);
                }
            });
        }
    }

    @Override
    public void findCurrentMember(Long homeId) {
        // Compares each member's uid with the current user's uid using TextUtils.equals and
        // reports the first match with code 4. A null user gives a null uid, which matches only a
        // member whose uid is also null. If no member matches, or the query fails (which is only
        // logged), no result is reported.
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<com.tuya.smart.home.sdk.bean.MemberBean> members) {
                User user = TuyaHomeSdk.getUserInstance().getUser();
                String uid = user != null ? user.getUid() : null;
                for (com.tuya.smart.home.sdk.bean.MemberBean member : members) {
                    if (TextUtils.equals(uid, member.getUid())) {
                        resultSuccess(4, member);
                        return;
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                L.e("LinkAccountModel", "query family member list error " + errorCode + " " + errorMsg);
            }
        });
    }

    /**
     * 保存房间权限信息
     *
     * @param latch
     * @param memberId
     * @param homeId
     * @param roomAuths
     */
    private void saveRoomAuths(final CountDownLatch latch, final Long memberId, final long homeId, List<RoomAuthBean> roomAuths) {
        // A null list or null member id skips the request but still counts down, so the waiter is
        // released. An empty list is sent as an empty id list.
        if (roomAuths == null || memberId == null) {
            latch.countDown();
            return;
        }
        // Only room ids are sent; the rest of each RoomAuthBean is dropped.
        final List<Long> roomIds = new ArrayList<>();
        for (RoomAuthBean bean : roomAuths) {
            roomIds.add(bean.getRoomId());
        }
        TuyaHomeSdk.getMemberInstance().saveAuthRoomList(homeId, memberId, roomIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LoadingDialog.dismiss();
                L.e("LinkAccountModel", "code : " + code + ", error : " + error);
                latch.countDown();
            }

            @Override
            public void onSuccess() {
                latch.countDown();
            }
        });

    }


    /**
     * 保存场景权限信息
     *
     * @param latch
     * @param memberId
     * @param homeId
     * @param sceneIds
     */
    private void saveSceneAuths(final CountDownLatch latch, final Long memberId, final long homeId, List<String> sceneIds) {
        // Same skip rule as saveRoomAuths. Scene ids are passed through as given.
        if (sceneIds == null || memberId == null) {
            latch.countDown();
            return;
        }

        TuyaHomeSdk.getMemberInstance().saveAuthSceneList(homeId, memberId, sceneIds, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                LoadingDialog.dismiss();
                L.e("LinkAccountModel", "code : " + s + ", error : " + s1);
                latch.countDown();
            }

            @Override
            public void onSuccess() {
                latch.countDown();
            }
        });

    }


    @Override
    public void onDestroy() {

    }
}
