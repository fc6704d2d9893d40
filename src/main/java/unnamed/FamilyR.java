package unnamed;

public final class FamilyR {

    public static final class FamilyStringRes {
        public static final int family_member_time_remain_days = 2131824736;
        public static final int family_member_time_remain_hours = 2131824737;
    }
}
