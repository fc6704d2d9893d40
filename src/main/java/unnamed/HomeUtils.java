package unnamed;

public class HomeUtils {

    public static Object getFamilyId() {
        throw new UnsupportedOperationException("HomeUtils.getFamilyId");
    }
}
