/*
 * Supplies one shared home-change listener. On a home invitation, the listener logs it and builds
 * an InvitationDialogPresenter for the currently shown activity, using the home id and name. The
 * manager is a lazily created singleton, and the listener is created together with it, so
 * getListener returns the same listener object on each call.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;

public final class HomeInviteManager {

    private HomeInviteManager() {

    }

    public static final HomeInviteManager getInstance() {
        return HomeInviteManager.SingletonHolder.INSTANCE;
    }

    public HomeChangeAdapter getListener() {
        // The field is already set at construction, so this branch only builds an equivalent
        // listener if the field is null.
        if (null == listener) {
            listener = new HomeChangeAdapter() {
                @Override
                public void onHomeInvite(long homeId, String homeName) {
                    L.d(TAG, "mInviteListener onHomeInvite=" + homeId + " homeName=" + homeName);
                    InvitationDialogPresenter.builder()
                            .setActivity(DeviceCompat.getCurrentActivity())
                            .setInvitationId(homeId)
                            .setFamilyName(homeName)
                            .build();
                }
            };
        }
        return listener;
    }

    static class SingletonHolder {
        private static final HomeInviteManager INSTANCE = new HomeInviteManager();
    }

    private HomeChangeAdapter listener = new HomeChangeAdapter() {
        @Override
        public void onHomeInvite(long homeId, String homeName) {
            L.d(TAG, "mInviteListener onHomeInvite=" + homeId + " homeName=" + homeName);
            InvitationDialogPresenter.builder()
                    .setActivity(DeviceCompat.getCurrentActivity())
                    .setInvitationId(homeId)
                    .setFamilyName(homeName)
                    .build();
        }
    };
}
