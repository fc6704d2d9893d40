/*
 * Resolves and creates app storage directories and measures how much space given folders use.
 * getAppCacheDirectory returns the internal files directory and stores its absolute path in
 * PreferencesUtil, so later calls read the stored value. getDeletableCacheDirectory builds a
 * subpath on top of that path. getTotalSize walks each folder recursively with getFolderSize and
 * formats the sum through formatSize. The external and internal directory getters create the
 * folder if it is missing and only log when that fails.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class CacheUtils {

    private static final String KEY_CACHE_INTERNAL_DIRECTORY = "tuya_cache_internal_directory";

    /**
     * 获取缓存目录
     */
    public static String getAppCacheDirectory() {
        //优先从PreferencesUtil中读取
        String directory = PreferencesUtil.getString(KEY_CACHE_INTERNAL_DIRECTORY);
        // A stored non-empty path is returned as is; only an empty or missing value triggers a
        // fresh lookup from the application's files directory.
        if (!TextUtils.isEmpty(directory)) {
            return directory;
        }
        //重新获取，并保存在PreferencesUtil中
        String internalPath = TuyaSmartSdk.getApplication().getFilesDir().getAbsolutePath();
        if (!TextUtils.isEmpty(internalPath)) {
            PreferencesUtil.set(KEY_CACHE_INTERNAL_DIRECTORY, internalPath);
            return internalPath;
        }
        return "";
    }


    /**
     * 返回可删除的数据目录
     */
    public static String getDeletableCacheDirectory() {
        String path = getAppCacheDirectory();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Example: with a stored path of /data/x/files, this yields /data/x/files/deletable/,
        // including the trailing separator. The directory itself is not created here.
        return path + File.separator + "deletable" + File.separator;
    }


    // 取得文件夹大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        // The recursion adds the length of every file in nested directories; directory entries
        // themselves add nothing to the total.
        for (int i = 0; i < fileList.length; i++) {
            // 如果下面还有文件
            if (fileList[i].isDirectory()) {
                size = size + getFolderSize(fileList[i]);
            } else {
                size = size + fileList[i].length();
            }
        }
        return size;
    }

    // 格式化单位
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("###.##");
        float floatSize = size;
        // 1048576 is 1024 * 1024 bytes. Example: 512000 bytes is about 0.49 MB, below 1, so the
        // result is 500KB, while 3145728 bytes gives 3M. The pattern ###.## keeps at most two
        // decimals.
        float megaByte = floatSize / 1048576F;
        if (megaByte < 1.0) {
            return df.format((double) (floatSize / 1024F)) + "KB";
        }
        return df.format((double) megaByte) + "M";
    }


    public static String getTotalSize(List<String> directories) {
        long total = 0;
        for (String folderPath : directories) {
            try {
                // A folder whose walk throws is skipped silently, so the total covers only the
                // folders that could be read completely.
                total += getFolderSize(new File(folderPath));
            } catch (Exception e) {

            }
        }
        return formatSize(total);
    }


    /**
     * 获取外部缓存目录，此目录为每个App包名隔离，如果想让卸载后数据依然存在，可将目录改为其他路径
     *
     * @param context
     * @param externalDirectory 若无需在外部缓存中创建文件夹则传null
     * @return
     */
    public static File getExternalCacheDirectory(Context context, String externalDirectory) {
        File file = null;
        // A directory is only chosen when external storage is mounted; otherwise the error is
        // logged and null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // An empty name selects the external cache directory, and a non-empty name selects
            // that subfolder of the external files directory.
            file = TextUtils.isEmpty(externalDirectory) ? context.getExternalCacheDir() : context.getExternalFilesDir(externalDirectory);
            if (file == null) {
                // If the context returns null, a path is built by hand under the package's
                // Android/data cache folder on the storage root, with externalDirectory appended.
                file = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/cache/" + externalDirectory);
            }
            if (file == null) {
                L.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard unknown exception !");
            } else {
                if (!file.exists()) {
                    // A mkdirs failure is only logged. The caller still receives the File and
                    // should check that it exists before writing to it.
                    if (!file.mkdirs()) {
                        L.e("getExternalDirectory", "getExternalDirectory fail ,the reason is make directory fail !");
                    }
                }
            }
        } else {
            L.e("getExternalDirectory", "getExternalDirectory fail ,the reason is sdCard nonexistence or sdCard mount fail !");
        }
        return file;
    }

    /**
     * 获取内部缓存目录，此目录为每个App包名隔离，如果想让卸载后数据依然存在，可将目录改为其他路径
     *
     * @param context
     * @param internalDirectory 若无需在内部缓存中创建文件夹则传null，若有请写文件夹的名字，切勿写成路径
     * @return
     */
    public static File getInternalCacheDirectory(Context context, String internalDirectory) {
        // An empty name means the context cache directory. A non-empty name becomes a folder under
        // the files directory, not the cache directory, and must be a single name rather than a
        // path.
        File file = TextUtils.isEmpty(internalDirectory) ? context.getCacheDir()
                : new File(context.getFilesDir(), internalDirectory);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                L.e("getInternalDirectory", "getInternalDirectory fail ,the reason is make directory fail !");
            }
        }
        return file;
    }
}
