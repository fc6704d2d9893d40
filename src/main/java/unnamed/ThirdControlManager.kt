/*
 * Gathers the device-settings calls for third-party control entries, offline status, a per-device
 * count and a gateway flag behind one object. Third-party controls are fetched through
 * BusinessRequest2 and converted to ThirdControlBean, with some URLs extended by client, app, home
 * and language parameters. Entries are then kept only if the device's attribute bits include each
 * entry's attributeSign. Offline calls go through the interactor with wrapper callbacks, and count
 * and flag results come back through IntegerResultListener and BooleanResultListener. onDestroy
 * releases the migration API, the request object and the offline repository.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.base.bean.ThirdControlBean
import com.tuya.smart.panel.base.bean.ThirdControlInnerBean
import com.tuya.smart.panel.base.interactor.OffLineInteractor
import com.tuya.smart.panel.base.interactor.UploadOffLineStatusListener
import com.tuya.smart.panel.base.interactor.repository.OfflineStatusRepository
import java.util.Locale

class ThirdControlManager {
    private var businessService: BusinessRequest2? = BusinessRequest2()
    private var offlineRepository: OfflineStatusRepository? = OfflineStatusRepositoryImpl()
    /**
     * The interactor is built on the same repository instance that onDestroy later releases.
     */
    private var offlineInteractor: OffLineInteractor? = OffLineInteractorImpl(offlineRepository)
    private var controlRepository: MigrationApi? = MigrationApi()

    /**
     * 查询第三方控制列表
     */
    fun queryThirdControlList(devId: String, callback: ITuyaResultCallback<List<ThirdControlBean>>?) {
        // On failure the response save time is logged and the error is passed to the callback.
        businessService?.queryThirdControlList(object : Business.ResultListener<ArrayList<ThirdControlInnerBean>> {
            override fun onFailure(businessResponse: BusinessResponse, resultObj: ArrayList<ThirdControlInnerBean>?, responseSaveTime: String?) {
                L.i("queryThirdControlList...", responseSaveTime)
                callback?.onError(businessResponse.errorCode, businessResponse.errorMsg)
            }

            override fun onSuccess(businessResponse: BusinessResponse, resultObj: ArrayList<ThirdControlInnerBean>?, responseSaveTime: String?) {
                // A null result becomes an empty list, and filtering by device attributes happens
                // before the callback sees anything.
                val list = convertBeans(resultObj)
                callback?.onSuccess(filterThirdControls(devId, list))
            }
        })
    }

    private fun convertBeans(list: ArrayList<ThirdControlInnerBean>?): ArrayList<ThirdControlBean> {
        val dataBeans = ArrayList<ThirdControlBean>()

        if (list == null) {
            return dataBeans
        }

        try {
            for (bean in list) {
                // Null entries are skipped and do not produce a bean.
                if (bean == null) continue

                val dataBean = ThirdControlBean()
                dataBean.attributeKey = bean.attributeKey
                dataBean.attributeSign = bean.attributeSign
                dataBean.icon = bean.iconV2
                dataBean.id = bean.id
                dataBean.remark = bean.remark

                // Flagged entries get clientId, appId, homeId and lang appended to their URL's
                // existing query. homeId is 0 when no family service is registered; unflagged
                // entries keep their URL as is.
                if (bean.isIsNeedDeal) {
                    val builder = Uri.parse(bean.url).buildUpon()
                    val homeService = ServiceManager.getInstance()
                            .getService(AbsFamilyService::class.java.name) as AbsFamilyService?
                    val homeId = homeService?.b() ?: 0L
                    builder.appendQueryParameter("clientId", AppConfig.CLIENT_ID)
                            .appendQueryParameter("appId", AppServices.getApplication().resources.getInteger(AppResources2.AppResIds.appId).toString())
                            .appendQueryParameter("homeId", homeId.toString())
                            .appendQueryParameter("lang", Locale.getDefault().language)
                    dataBean.url = builder.build().toString()
                } else {
                    dataBean.url = bean.url
                }

                dataBean.group = bean.group
                dataBeans.add(dataBean)
            }
        } catch (e: Exception) {
            // Any exception during conversion throws away the entries already converted and
            // returns an empty list, never a partial one.
            return ArrayList()
        }

        return dataBeans
    }

    /**
     * 过滤第三方控制列表，目前只根据第三方控制的attributeSign属性来过滤。
     */
    fun filterThirdControls(devId: String, thirdControlBeans: ArrayList<ThirdControlBean>): List<ThirdControlBean> {
        return filterByAttribute(devId, thirdControlBeans)
    }

    /**
     * 按照attributeSign属性来过滤
     */
    private fun filterByAttribute(devId: String, list: ArrayList<ThirdControlBean>): List<ThirdControlBean> {
        val result = ArrayList<ThirdControlBean>()
        val devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)

        // An unknown device id yields an empty result rather than the unfiltered list.
        if (devBean != null) {
            for (i in 0 until list.size) {
                val dataBean = list[i]
                // attributeSign is a bit position in the device's attribute mask. Example: sign 3
                // tests 1L shl 3 = 8, so attribute 10 (0b1010) keeps the entry and 4 (0b0100)
                // drops it. Long shifts use only the low six bits, so 64 acts like 0.
                if ((devBean.attribute and (1L shl dataBean.attributeSign)) != 0L) {
                    result.add(dataBean)
                }
            }
        }

        return result
    }

    /**
     * 检查设备是否支持离线状态功能。
     * @param devId 设备id
     * @param callback 检查结果回调
     */
    fun checkOffLineSupport(devId: String?, callback: OffLineInteractor.IsSupportOffLineCallback) {
        offlineInteractor?.checkOffLineSupport(devId, callback)
    }

    /**
     * 查询离线状态
     */
    fun queryOffLineStatus(devId: String, callback: OffLineInteractor.OffLineStatusCallback) {
        offlineInteractor?.queryOffLineStatus(devId, OffLineStatusCallbackWrapper(callback))
    }

    /**
     * 更新离线状态
     */
    fun updateOffLineStatus(devId: String, isOnline: Boolean, listener: UploadOffLineStatusListener?) {
        // A null listener is accepted; the wrapper then drops both the success and the failure
        // result.
        offlineInteractor?.updateOffLineStatus(devId, isOnline, UpdateOffLineStatusWrapper(listener))
    }


    /**
     * 按设备id查询数量
     */
    fun queryCount(devId: String, callback: ITuyaResultCallback<Int>?) {
        // Unlike checkDeviceFlag, failures here do reach the callback through onError.
        businessService?.queryCount(devId, IntegerResultListener(callback))
    }

    fun onDestroy() {
        // Releases the request helpers and the offline repository shared with the interactor.
        controlRepository?.onDestroy()
        businessService?.onDestroy()
        offlineRepository?.onDestroy()
    }

    fun checkDeviceFlag(devId: String?, callback: ITuyaResultCallback<Boolean>?) {
        // A null or empty device id sends no request at all, so the callback is never invoked.
        // Failures are also dropped by BooleanResultListener.
        if (!TextUtils.isEmpty(devId)) {
            controlRepository?.enableGatewayTransfer(devId, BooleanResultListener(callback))
        }
    }
}
