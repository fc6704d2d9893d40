/*
 * For ui "abc", exists checks h5/abc/index.html under the deletable cache directory, and is true
 * only for a regular file.
 */
package unnamed;

import java.io.File;

/**
 * H5 panel files: deletable/h5/{ui}/index.html.
 */
public final class H5PanelUtils {

    static String getH5Root() {
        return CacheUtils.getDeletableCacheDirectory() + "h5";
    }

    public static boolean exists(String ui) {
        return new File(getH5Root() + File.separator + ui, "index.html").isFile();
    }
}
