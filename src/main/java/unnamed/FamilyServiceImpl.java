/*
 * Keeps the current family id and name in two fields mirrored to private preferences. b() returns
 * the id and, while it is 0, starts loadFamilies, which queries the home list, picks a home and
 * calls shiftCurrentFamily. shiftCurrentFamily stores the choice, tells the change, toolbar and
 * getter observers in that order, then loadDetail fetches the home detail and passes it to the
 * detail observers only if that home is still current. Dismissing or leaving the current family
 * resets the id to 0 and reloads the list; the loading flag keeps list queries from overlapping.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver;
import com.tuya.smart.custom.toolbar.TuyaHomeToolbar;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's family service. The current family is kept in the preferences; when none is known
 * the family list is loaded and the kept family (or else the first) becomes current. Observers
 * are told of each change of the current family and of its loaded details.
 */
public class FamilyServiceImpl extends AbsFamilyService {

    private static final String TAG = "FamilyService";
    private static final String PREFS = "family_service";
    private static final String KEY_HOME_ID = "current_home_id";
    private static final String KEY_HOME_NAME = "current_home_name";

    /**
     * Copy-on-write lists, so an observer may register or unregister while being notified; each
     * observer is added at most once.
     */
    private final List<OnFamilyChangeObserver> changeObservers = new CopyOnWriteArrayList<>();
    private final List<OnFamilyDetailObserver> detailObservers = new CopyOnWriteArrayList<>();
    private final List<OnFamilyUpdateToolBarObserver> toolBarObservers = new CopyOnWriteArrayList<>();
    private final List<OnCurrentFamilyGetter> getters = new CopyOnWriteArrayList<>();

    /**
     * 0 means no current family; b() starts loadFamilies while it holds 0.
     */
    private long currentHomeId;
    private String currentHomeName;
    /**
     * True while a home list query is pending; both callbacks clear it, so a later call can query
     * again.
     */
    private boolean loading;
    /**
     * Set by afterFamilyLeft and read and cleared by the next list result, where it tells
     * onNoFamilyPage that the empty list followed a removal.
     */
    private boolean familyRemoved;

    /**
     * Restores the saved id and name (0 and null when nothing is saved or no application exists
     * yet), sets the toolbar state from them and registers two home change listeners.
     */
    public FamilyServiceImpl() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            currentHomeId = prefs.getLong(KEY_HOME_ID, 0);
            currentHomeName = prefs.getString(KEY_HOME_NAME, null);
        }
        // Enabled only when a family was restored; a saved id of 0 leaves it disabled.
        TuyaHomeToolbar.b().a().setEnabled(currentHomeId != 0);
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(HomeInviteManager.getInstance().getListener());
        // Watches renames of the current home: other homes and unchanged names are ignored.
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(new HomeChangeAdapter() {
            @Override
            public void onHomeInfoChanged(long homeId) {
                HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
                // getHomeBean can return null for a home that is not cached; nothing happens then.
                if (homeId == currentHomeId && home != null && !TextUtils.equals(home.getName(), currentHomeName)) {
                    renamed(home.getName());
                }
            }

            @Override
            public void onHomeInvite(long homeId, String homeName) {
            }
        });
    }

    /** The current family was renamed: the name is kept and the observers show it. */
    private void renamed(String name) {
        currentHomeName = name;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_HOME_NAME, name).apply();
        }
        // Only observers that also implement OnFamilyChangeExObserver hear onFamilyRenamed; plain
        // change observers are not told of a rename.
        for (OnFamilyChangeObserver observer : changeObservers) {
            if (observer instanceof OnFamilyChangeExObserver) {
                ((OnFamilyChangeExObserver) observer).onFamilyRenamed(name);
            }
        }
    }

    /**
     * Null while the SDK has no application; callers then skip saving but still update the fields.
     */
    private static SharedPreferences prefs() {
        Context context = TuyaSmartSdk.getApplication();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public long b() {
        // The load is asynchronous: a first call with no family returns 0, and the chosen family
        // later reaches observers and getters through shiftCurrentFamily.
        if (currentHomeId == 0) {
            loadFamilies();
        }
        return currentHomeId;
    }

    @Override
    public ITuyaHome getCurrentHome() {
        // Through b(), this may start a load; it returns null while the id is 0.
        long homeId = b();
        return homeId == 0 ? null : TuyaHomeSdk.newHomeInstance(homeId);
    }

    @Override
    public String c() {
        // Returns the kept name as it is, possibly null, and unlike b() never starts a load.
        return currentHomeName;
    }

    @Override
    public RoomBean getRoomByName(String roomName) {
        ITuyaHome home = getCurrentHome();
        HomeBean homeBean = home == null ? null : home.getHomeBean();
        if (homeBean == null || homeBean.getRooms() == null) {
            return null;
        }
        for (RoomBean room : homeBean.getRooms()) {
            if (TextUtils.equals(room.getName(), roomName)) {
                return room;
            }
        }
        return null;
    }

    @Override
    public void shiftCurrentFamily(long homeId, String name) {
        currentHomeId = homeId;
        currentHomeName = name;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(KEY_HOME_ID, homeId).putString(KEY_HOME_NAME, name).apply();
        }
        FamilyIdHolder.getInstance().setFamilyId(homeId);
        for (OnFamilyChangeObserver observer : changeObservers) {
            observer.a(homeId, name);
            observer.onFamilyShift(homeId, name);
        }
        TuyaHomeToolbar.b().a().setEnabled(homeId != 0);
        for (OnFamilyUpdateToolBarObserver observer : toolBarObservers) {
            observer.onUpdateToolBar(homeId != 0);
        }
        for (OnCurrentFamilyGetter getter : getters) {
            getter.onCurrentFamilyInfoGet(homeId, name);
        }
        // Only a real family has details to fetch; the result is checked against currentHomeId
        // when it arrives.
        if (homeId != 0) {
            loadDetail(homeId);
        }
    }

    /**
     * Loads the family list and makes the kept family (or else the first) current.
     */
    private void loadFamilies() {
        // A call made while a query is pending is dropped, not queued; its caller learns the
        // result through the observers like everyone else.
        if (loading) {
            return;
        }
        loading = true;
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                loading = false;
                if (!TuyaHomeSdk.getUserInstance().isLogin()) {
                    return; // asked before signing out: the homes of an account no longer signed in
                }
                // The kept id wins over the list's first home: with kept id 7 and homes [3, 7], 7
                // is chosen; with kept id 9 and the same list, 3 is chosen.
                HomeBean current = null;
                if (homeBeans != null) {
                    for (HomeBean home : homeBeans) {
                        if (home.getHomeId() == currentHomeId) {
                            current = home;
                        }
                    }
                    if (current == null && !homeBeans.isEmpty()) {
                        current = homeBeans.get(0);
                    }
                }
                // A null list reaches observers as an empty list; current then stays null.
                List<HomeBean> list = homeBeans == null ? new ArrayList<HomeBean>() : homeBeans;
                for (OnFamilyChangeObserver observer : changeObservers) {
                    observer.onFamilyListLoaded(list, current);
                }
                // Read and cleared before any observer runs, so one removal marks only this
                // result.
                boolean afterRemoval = familyRemoved;
                familyRemoved = false;
                // No home at all: ex observers get onNoFamily and every observer gets
                // onNoFamilyPage, then the id is set and saved as 0, so the next b() queries
                // again.
                if (current == null) {
                    for (OnFamilyChangeObserver observer : changeObservers) {
                        if (observer instanceof OnFamilyChangeExObserver) {
                            ((OnFamilyChangeExObserver) observer).onNoFamily();
                        }
                        // no family (left: after one was removed): the no-family page
                        observer.onNoFamilyPage(afterRemoval);
                    }
                    shiftCurrentFamily(0, null);
                } else if (current.getHomeId() != currentHomeId
                        || !TextUtils.equals(current.getName(), currentHomeName)) {
                    // A different id or name than the kept pair makes a full shift, which also
                    // loads the detail.
                    shiftCurrentFamily(current.getHomeId(), current.getName());
                } else {
                    // Same home and name: no shift is announced, and only the detail is refreshed.
                    loadDetail(current.getHomeId());
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // The id is left as it was; while it is 0, the next b() or getter registration
                // queries again.
                loading = false;
                L.e(TAG, "query home list error " + errorCode + " " + error);
            }
        });
    }

    private void loadDetail(final long homeId) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Drops a late answer: after shifting to 5 and then 6, a detail for 5 that arrives
                // afterwards is ignored.
                if (homeId != currentHomeId) {
                    return;
                }
                for (OnFamilyDetailObserver observer : detailObservers) {
                    // Each detail observer gets the same bean twice, through a() and
                    // onGetCurrentFamilyDetail.
                    observer.a(bean);
                    observer.onGetCurrentFamilyDetail(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // On failure the detail observers hear nothing; the error is only logged.
                L.e(TAG, "query home detail error " + errorCode + " " + errorMsg);
            }
        });
    }

    @Override
    public void a(OnFamilyChangeObserver observer) {
        // Null and duplicate observers are ignored, so each one is called once per event.
        if (observer != null && !changeObservers.contains(observer)) {
            changeObservers.add(observer);
        }
    }

    @Override
    public void b(OnFamilyChangeObserver observer) {
        changeObservers.remove(observer);
    }

    @Override
    public void a(OnFamilyDetailObserver observer) {
        if (observer != null && !detailObservers.contains(observer)) {
            detailObservers.add(observer);
        }
    }

    @Override
    public void b(OnFamilyDetailObserver observer) {
        detailObservers.remove(observer);
    }

    @Override
    public void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer) {
        if (observer != null && !toolBarObservers.contains(observer)) {
            toolBarObservers.add(observer);
        }
    }

    @Override
    public void unregisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver observer) {
        toolBarObservers.remove(observer);
    }

    @Override
    public void a(OnCurrentFamilyGetter getter) {
        // The getter stays registered and hears every later shift; a known family is answered at
        // once, otherwise the answer comes from the shift that follows the list load.
        if (getter == null) {
            return;
        }
        if (!getters.contains(getter)) {
            getters.add(getter);
        }
        if (currentHomeId != 0) {
            getter.onCurrentFamilyInfoGet(currentHomeId, currentHomeName);
        } else {
            loadFamilies();
        }
    }

    @Override
    public void b(OnCurrentFamilyGetter getter) {
        getters.remove(getter);
    }

    @Override
    public void removeFamily(final long homeId, final IResultCallback callback) {
        // On success afterFamilyLeft runs before the caller's callback, so state and observers are
        // already updated when it is called; an error passes through with no state change, and
        // callback may be null.
        TuyaHomeSdk.newHomeInstance(homeId).dismissHome(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                afterFamilyLeft(homeId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void removeMember(long homeId, long memberId, IResultCallback callback) {
        // Unlike leaveFamily, no local state changes after this removal.
        FamilyMemberActions.removeMember(homeId, memberId, callback);
    }

    @Override
    public void leaveFamily(final long homeId, long uid, final IResultCallback callback) {
        // Leaving means removing the user's own uid as a member; on success it follows the same
        // path as removeFamily.
        FamilyMemberActions.removeMember(homeId, uid, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                afterFamilyLeft(homeId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void processInvitation(long homeId, boolean accept, IResultCallback callback) {
        FamilyMemberActions.processInvitation(homeId, accept, callback);
    }

    @Override
    public void onFamilyJoined(long invitationId, String name) {
        // The joined home becomes current at once, with invitationId used as its home id.
        shiftCurrentFamily(invitationId, name);
    }

    /**
     * After the current family is dismissed or left, another family becomes current.
     */
    private void afterFamilyLeft(long homeId) {
        // Every change observer hears onLeaveFamily, even when the home left is not the current
        // one.
        for (OnFamilyChangeObserver observer : changeObservers) {
            observer.onLeaveFamily(homeId);
        }
        // Only the current family resets; kept id 0 matches no listed home, so the first home
        // becomes current, or the no-family path runs with afterRemoval true. The saved
        // preferences are overwritten by the shift that follows.
        if (homeId == currentHomeId) {
            currentHomeId = 0;
            currentHomeName = null;
            familyRemoved = true;
            loadFamilies();
        }
    }
}
