/*
 * Static helpers, visible only in this package, that pass member removal and invitation replies
 * straight to the home SDK's member instance; the caller's callback receives the SDK's result
 * unchanged.
 */
package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The member actions of the family service, done by the home SDK's member service.
 */
final class FamilyMemberActions {

    private FamilyMemberActions() {
    }

    /** The member is known by its id alone; homeId is not needed by the cloud call. */
    static void removeMember(long homeId, long memberId, IResultCallback callback) {
        TuyaHomeSdk.getMemberInstance().removeMember(memberId, callback);
    }

    /**
     * accept true accepts and false refuses the invitation of that home.
     */
    static void processInvitation(long homeId, boolean accept, IResultCallback callback) {
        TuyaHomeSdk.getMemberInstance().processInvitation(homeId, accept, callback);
    }
}
