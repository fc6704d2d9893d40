/*
 * Constants for cache subdirectory names, each prefixed with the platform file separator, plus a
 * content URI string built with the same separator.
 */
package unnamed;

import java.io.File;

/**
 * 所有缓存目录相关
 */

public class CachePaths {
    public static final String I18N_DIR = File.separator + "i18n";
    public static final String HEAD_PIC_DIR = File.separator + "headpic";
    public static final String DT_DIR = File.separator + "dt";

    public static final String H5_URI = "content://com.tuya.smart" + File.separator + "h5";


}
