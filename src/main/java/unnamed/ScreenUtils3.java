package unnamed;

import android.content.Context;

public class ScreenUtils3 {

    public static int getScreenWidth(Context p0) {
        throw new UnsupportedOperationException("ScreenUtils3.getScreenWidth");
    }

    public static int getScreenHeight(Context p0) {
        throw new UnsupportedOperationException("ScreenUtils3.getScreenHeight");
    }
}
