/*
 * Saves beans and lists as fastjson bytes into files under a dt folder of the deletable cache
 * directory, and reads them back as a single object or a list. Every file name gets the suffix "2"
 * plus the current language from TyCommonUtil.getLang, so each language keeps its own copy.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.TyCommonUtil
import com.tuya.smart.sdk.TuyaSdk
import java.io.File

object JsonFileCache {

    private val CACHE_DIR_NAME = File.separator + "dt"

    fun getCacheDir(): String {
        return CacheUtils.getDeletableCacheDirectory() + CACHE_DIR_NAME + File.separator
    }

    fun getCachePath(pathName: String): String {
        // For key category_level_1 and language L, the path is <cache dir>/dt/category_level_12L.
        return getCacheDir() + "$pathName" + "2" + TyCommonUtil.getLang(TuyaSdk.getApplication())
    }

    fun exists2(pathName: String): Boolean {
        return File(pathName).exists()
    }

    fun save(obj: Any, pathName: String) {
        val dir = File(getCacheDir()).apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val jsonBytes = JSON.toJSONBytes(obj)
        val result = FileUtils2.writeBytes(jsonBytes, getCachePath(pathName))
        // When the write fails, the whole cache directory is deleted, taking every other saved
        // entry with it.
        if (!result) {
            FileUtils2.deleteFile(dir)
        }
    }

    fun <T> load(pathName: String, clazz: Class<T>): T? {
        val exits = exists2(getCachePath(pathName))
        if (!exits) {
            return null
        }
        val jsonText = FileUtils2.readText(getCachePath(pathName))
        return try {
            // A file that cannot be parsed yields null, the same as a missing file; loadList
            // behaves the same way.
            JSONObject.parseObject(jsonText, clazz)
        } catch (ex: Exception) {
            null
        }
    }

    fun <T> loadList(pathName: String, clazz: Class<T>): List<T>? {
        val exits = exists2(getCachePath(pathName))
        if (!exits) {
            return null
        }
        val jsonText = FileUtils2.readText(getCachePath(pathName))
        return try {
            JSONObject.parseArray(jsonText, clazz)
        } catch (ex: Exception) {
            null
        }
    }
}
