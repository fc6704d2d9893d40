package unnamed;

import android.content.Context;

public class AppContextHolder {

    public static Context getAppContext() {
        throw new UnsupportedOperationException("AppContextHolder.getAppContext");
    }
}
