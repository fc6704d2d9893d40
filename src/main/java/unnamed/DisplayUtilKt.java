package unnamed;

import android.view.ViewGroup;

/** The dim overlay of DisplayUtilKt.kt under the name its Java callers use. */
public final class DisplayUtilKt {
    private DisplayUtilKt() {
    }

    public static void showDimOverlay(ViewGroup parent, float alpha) {
        DisplayUtilKtKt.showDimOverlay(parent, alpha);
    }

    public static void clearOverlay(ViewGroup parent) {
        DisplayUtilKtKt.clearOverlay(parent);
    }
}
