package unnamed;

public class HomeUtils {

    public static long getFamilyId() {
        throw new UnsupportedOperationException("HomeUtils.getFamilyId");
    }
}
