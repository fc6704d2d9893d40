/*
 * Maps a numeric member role to its display string resource.
 */
package unnamed;

public final class MemberRoleMapper {

    /**
     * 2 maps to owner, 1 to manager, 0 to ordinary and -1 to custom. Any other value also falls
     * back to ordinary member.
     */
    public static int getRoleNameRes(int role) {
        if (role == 2) {
            return AppResources2.StringRes.ty_owner;
        } else if (role == 1) {
            return AppResources2.StringRes.ty_manager;
        } else if (role == 0) {
            return AppResources2.StringRes.family_ordinary_member;
        } else if (role == -1) {
            return AppResources2.StringRes.family_custom_member;
        }
        return AppResources2.StringRes.family_ordinary_member;
    }
}
