/*
 * Serves the three device-category levels and the two default gateways from memory first, then
 * from the network, then from JSON files on disk. Each load method returns the in-memory copy if
 * there is one. Otherwise a private fetch method asks DeviceLevelNetUseCase, stores a good answer
 * in memory and through JsonFileCache, and falls back to the saved file on a network error. The
 * level-one answer also seeds the first level-one code's level-two list and both gateway beans, so
 * it should come before those are read.
 */
package unnamed

import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean
import com.tuya.smart.activator.guide.api.bean.CategoryResultBean
import com.tuya.smart.activator.guide.api.callback.IResultResponse
import com.tuya.smart.activator.guide.list.contract.IDeviceLevelCacheUseCase

class CategoryCache : IDeviceLevelCacheUseCase {
    /**
     * Filled from the level-one answer or by the setters, and lazily from disk by the get methods;
     * the peek methods return it as it stands.
     */
    private var cableGatewayBean: CategoryLevelThirdBean? = null
    private var wifiGatewayBean: CategoryLevelThirdBean? = null

    private var levelOneList = ArrayList<CategoryLevelOneBean>()

    /**
     * Keyed by level-one code; an empty list is never served from here, because loadLevelTwo
     * refetches instead.
     */
    private val levelTwoMap = hashMapOf<String, List<CategoryLevelTwoBean>>()

    /**
     * Keyed by bizValue followed by bizType, so bizValue "ab1" with bizType 2 and bizValue "ab"
     * with bizType 12 both map to "ab12".
     */
    private val levelThirdMap = hashMapOf<String, CategoryLevelThirdBean>()

    /**
     * Created only when the first fetch runs.
     */
    private val useCaseDelegate = lazy { DeviceLevelNetUseCase() }

    override fun loadLevelOne(callback: IResultResponse<List<CategoryLevelOneBean>>) {
        // An empty list counts as not loaded, so a server answer with no level-one items is
        // fetched again on every call.
        if (levelOneList.isNotEmpty()) {
            callback.onSuccess(levelOneList)
            return
        }
        fetchLevelOne(callback)
    }

    override fun loadLevelTwo(levelCode: String, type: Int, callback: IResultResponse<List<CategoryLevelTwoBean>>) {
        if (levelTwoMap[levelCode] != null && levelTwoMap[levelCode]?.isNotEmpty() == true) {
            callback.onSuccess(levelTwoMap[levelCode])
            return
        }
        fetchLevelTwo(levelCode, type, callback)
    }

    override fun loadLevelThird(bizType: Int, bizValue: String, callback: IResultResponse<CategoryLevelThirdBean>) {
        val pathKey = bizValue + bizType.toString()
        val bean = levelThirdMap[pathKey]
        if (bean != null) {
            callback.onSuccess(bean)
            return
        }

        fetchLevelThird(bizType, bizValue, callback)
    }

    private fun fetchLevelThird(bizType: Int, bizValue: String, callback: IResultResponse<CategoryLevelThirdBean>) {
        getDeviceLevelUseCase2().loadLevelThird(bizType, bizValue, object : IResultResponse<CategoryLevelThirdBean> {
            override fun onSuccess(bean: CategoryLevelThirdBean?) {
                // A null bean is reported as an error and leaves memory and disk untouched.
                if (bean == null){
                    callback.onError("data is null", "")
                    return
                }
                val pathKey = bizValue + bizType.toString()
                levelThirdMap.put(pathKey, bean)
                JsonFileCache.save(bean, "category_level_3_$pathKey")
                callback.onSuccess(bean)
            }

            override fun onError(errorMessage: String, errorCode: String) {
                // 网络请求报错，加载本地LevelThird数据
                val pathKey = bizValue + bizType.toString()
                val bean = JsonFileCache.load("category_level_3_$pathKey", CategoryLevelThirdBean::class.java)
                if (bean == null) {
                    callback.onError(errorMessage, errorCode)
                } else {
                    levelThirdMap.put(pathKey, bean)
                    callback.onSuccess(bean)
                }

            }

        })
    }

    private fun fetchLevelTwo(levelCode: String, type: Int, callback: IResultResponse<List<CategoryLevelTwoBean>>) {
        getDeviceLevelUseCase2().loadLevelTwo(levelCode, type, object : IResultResponse<List<CategoryLevelTwoBean>> {
            override fun onSuccess(bean: List<CategoryLevelTwoBean>?) {
                // A null or empty list goes straight to the caller's onError without trying the
                // disk copy, and nothing is cached.
                if (bean == null || bean.isEmpty()){
                    callback.onError("data is null", "")
                    return
                }
                levelTwoMap[levelCode] = bean
                JsonFileCache.save(bean, "category_level_2_$levelCode")
                callback.onSuccess(bean)
            }

            override fun onError(errorMessage: String, errorCode: String) {
                // 网络请求报错，加载本地LevelTwo数据
                val filePath = "category_level_2_$levelCode"
                val list = JsonFileCache.loadList(filePath, CategoryLevelTwoBean::class.java)
                if (list == null) {
                    callback.onError(errorMessage, errorCode)
                } else {
                    levelTwoMap[levelCode] = list
                    callback.onSuccess(list)
                }
            }
        })
    }

    private fun fetchLevelOne(callback: IResultResponse<List<CategoryLevelOneBean>>) {
        getDeviceLevelUseCase2().loadLevelOne(object : IResultResponse<CategoryResultBean> {
            override fun onSuccess(bean: CategoryResultBean?) {
                // All three lists must be present, even though only level1List forms the result,
                // or the whole answer is rejected and nothing is stored.
                if (bean?.level1List == null || bean.defaultLevel2List == null || bean.defaultWglist == null) {
                    callback.onError("data is null", "")
                    return
                }

                levelOneList.clear()
                levelOneList.addAll(bean.level1List!!)
                JsonFileCache.save(levelOneList, "category_level_1")

                if (levelOneList.size > 0) {
                    // Only the first level-one entry gets its level-two list seeded from
                    // defaultLevel2List, in memory and on disk, so selecting it needs no extra
                    // request.
                    val categoryLevel1Code = levelOneList[0].level1Code
                    levelTwoMap[categoryLevel1Code] = bean.defaultLevel2List!!
                    JsonFileCache.save(bean.defaultLevel2List!!, "category_level_2_$categoryLevel1Code")
                }

                // a gateway whose first link mode is 8 is the cable gateway, any other the wifi gateway
                bean.defaultWglist?.forEach {
                    // When several entries match, the last one wins; a gateway missing from this
                    // answer keeps its earlier value.
                    if (it.linkModes.isNotEmpty() && it.linkModes[0].linkMode == 8) {
                        cableGatewayBean = it
                    }else {
                        wifiGatewayBean = it
                    }
                }
                cableGatewayBean?.let {
                    JsonFileCache.save(it, "cable_gateway_type")
                }
                wifiGatewayBean?.let {
                    JsonFileCache.save(it, "wifi_gateway_type")
                }
                callback.onSuccess(levelOneList)
            }

            override fun onError(errorMessage: String, errorCode: String) {
                // Only the level-one list is restored here; getCableGateway, getWifiGateway and
                // getLevelTwo later read the gateways and the default level-two list from their
                // own files.
                val list = JsonFileCache.loadList("category_level_1",CategoryLevelOneBean::class.java)
                if (list == null) {
                    callback.onError(errorMessage, errorCode)
                } else {
                    levelOneList.clear()
                    // A parsed list that is not an ArrayList is dropped, and an empty list is
                    // served instead.
                    levelOneList = list as? ArrayList<CategoryLevelOneBean> ?: ArrayList()
                    callback.onSuccess(levelOneList)
                }
            }
        })

    }

    override fun getLevelTwo(levelCode: String, type: Int): List<CategoryLevelTwoBean>? {
        // Synchronous lookup that checks memory and then the category_level_2 file. It returns
        // null when neither holds data and never touches the network. A result read from disk is
        // not put back into memory.
        if (levelTwoMap.get(levelCode)?.isNotEmpty() == true) {
            return levelTwoMap.get(levelCode)
        }
        // 如果本地没有，则从硬盘读取
        val list = JsonFileCache.loadList("category_level_2_$levelCode",CategoryLevelTwoBean::class.java)
        return list
    }

    override fun getLevelThird(bizType: Int, bizValue: String): CategoryLevelThirdBean? {
        // Checks memory only, unlike getLevelTwo, so a bean that exists only on disk is not found
        // until loadLevelThird runs.
        val pathKey = bizValue + bizType.toString()
        val bean = levelThirdMap[pathKey]
        return bean
    }

    override fun getCableGateway(): CategoryLevelThirdBean? {
        // Reads the saved file only while the field is null; a missing or unreadable file leaves
        // it null, so the next call tries the disk again.
        if (cableGatewayBean == null) {
            cableGatewayBean = JsonFileCache.load("cable_gateway_type", com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean::class.java)
        }
        return cableGatewayBean
    }

    override fun peekCableGateway(): CategoryLevelThirdBean? {
        return cableGatewayBean
    }

    override fun getWifiGateway(): CategoryLevelThirdBean? {
        if (wifiGatewayBean == null) {
            wifiGatewayBean = JsonFileCache.load("wifi_gateway_type", com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean::class.java)
        }
        return wifiGatewayBean
    }

    override fun peekWifiGateway(): CategoryLevelThirdBean? {
        return wifiGatewayBean
    }

    override fun setCableGateway(bean: CategoryLevelThirdBean) {
        cableGatewayBean = bean
        JsonFileCache.save(bean, "cable_gateway_type")
    }

    override fun setWifiGateway(bean: CategoryLevelThirdBean) {
        wifiGatewayBean = bean
        JsonFileCache.save(bean, "wifi_gateway_type")
    }

    override fun clearCache() {
        // Clears memory only; the JSON files stay, so later loads and the gateway getters can
        // still fall back to them.
        levelOneList.clear()
        levelTwoMap.clear()
        levelThirdMap.clear()
        cableGatewayBean = null
        wifiGatewayBean = null
    }

    private fun getDeviceLevelUseCase2(): DeviceLevelNetUseCase {
        return useCaseDelegate.value
    }

    companion object {
    }

}
