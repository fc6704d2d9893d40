package unnamed;

public class AppContextHolder {

    public static Object getAppContext() {
        throw new UnsupportedOperationException("AppContextHolder.getAppContext");
    }
}
