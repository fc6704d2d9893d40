/*
 * Constant string resource ids, read as FamilyR.FamilyStringRes and a field name, for the
 * time-remaining labels and the invitation accept, confirm and refuse texts.
 */
package unnamed;

public final class FamilyR {

    public static final class FamilyStringRes {
        public static final int family_member_time_remain_days = 2131824736;
        public static final int family_member_time_remain_hours = 2131824737;
        public static final int invitation_accept = 2131821931;
        public static final int invitation_confirm = 2131821932;
        public static final int invitation_confirm_detail = 2131821933;
        public static final int invitation_refuse = 2131821934;
    }
}
