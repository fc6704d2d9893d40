/*
 * Small file helpers for the splash download code: creating a folder, listing plain file names,
 * hashing a string into a name, and deleting a single file with logging.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class FileUtils {


    /**
     * 检测文件夹是否存在，不存在就创建一个文件夹
     * @param dirName 文件夹名
     * @return 文件夹绝对路径
     * @throws IOException
     */
    public static String ensureDirectory(String dirName) throws IOException{
        File file = new File(dirName);
        // mkdirs returns false when the folder already exists; createNewFile then does nothing
        // because the path is taken, and the absolute path is returned either way.
        if(!file.mkdirs()){
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取目录下的所有文件名
     * @param dirName 文件夹名
     * @return 文件名列表
     */
    public static Vector<String> listFileNames(String dirName){
        Vector<String> names = new Vector<>();
        File file = new File(dirName);
        File[] files = file.listFiles();
        // A missing path, or one listFiles cannot read, returns an empty vector rather than null;
        // subdirectories are left out of the result.
        if(!file.exists() || files == null){
            return names;
        }
        for(int i = 0; i < files.length; i ++){
            if(!files[i].isDirectory()){
                String name = files[i].getName();
                L.d("Splash-FileUtils", "file name ： " + name);
                names.add(name);
            }
        }
        return names;
    }

    public static String md5Base64(String str){
        return MD5Util.md5AsBase64For16(str);
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Refuses directories and missing paths, returning false without deleting anything.
        if (!file.exists() || !file.isFile()) {
            L.i("Splash-FileUtils", "Copy_Delete.deleteSingleFile: delete file : " + filePath + " failure！");
            return false;
        } else {
            if (file.delete()) {
                L.i("Splash-FileUtils", "Copy_Delete.deleteSingleFile: delete file : " + filePath + " success！");
                return true;
            } else {
                L.i("Splash-FileUtils", "Copy_Delete.deleteSingleFile: delete file : " + filePath + " failure！");
                return false;
            }
        }
    }
}
