/*
 * Static forwarders to ImageViewCompat for an image view's tint list and tint mode; passing a null
 * tint list removes the tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** Tints of image views (androidx ImageViewCompat). */
public final class ViewCompat2 {

    private ViewCompat2() {
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        ImageViewCompat.setImageTintMode(view, mode);
    }
}
