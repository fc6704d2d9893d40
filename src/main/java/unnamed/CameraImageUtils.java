/*
 * Static helpers for face images and times. They load a path into a DecryptImageView either
 * directly or with a key read from a JSON extra, and they format timestamps given in seconds.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tuya.drawee.view.DecryptImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CameraImageUtils {

    public static void loadImage(final FaceEditItem item, final DecryptImageView imageView) {
        loadImageWithKey(item.getExtra(), item.getPath(), imageView);
    }

    public static void loadImageWithKey(final Object extra, final String path, final DecryptImageView imageView) {
        // extra must be a JSONObject: any other type throws ClassCastException, and null throws
        // NullPointerException at the get call.
        final JSONObject jsonObject = (JSONObject) extra;
        final String key = jsonObject.get("key") != null ? jsonObject.getString("key") : null;
        // Without a key, the path is set as a plain URI and errors are printed rather than thrown.
        // With a key, its bytes and the path go to the view's a method.
        if (key == null) {
            try {
                imageView.setImageURI(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imageView.a(path, key.getBytes());
        }
    }

    public static String formatTimestamp(int timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Seconds are widened to long before multiplying by 1000, so large values do not overflow
        // int. For example, 60 becomes 60000 ms, formatted in the default time zone.
        return format.format(timestamp * 1000L);
    }

}
