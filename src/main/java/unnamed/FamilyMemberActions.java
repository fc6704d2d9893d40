package unnamed;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The member actions of the family service (remove a member, answer an invitation).
 */
final class FamilyMemberActions {

    static final String NOT_AVAILABLE = "MEMBER_SERVICE_NOT_AVAILABLE";

    private FamilyMemberActions() {
    }

    // The member manager of the home SDK is not part of the build yet; until it is, the actions
    // report an error to the caller.
    static void removeMember(long homeId, long memberId, IResultCallback callback) {
        if (callback != null) {
            callback.onError(NOT_AVAILABLE, "member service not available");
        }
    }

    static void processInvitation(long homeId, boolean accept, IResultCallback callback) {
        if (callback != null) {
            callback.onError(NOT_AVAILABLE, "member service not available");
        }
    }
}
