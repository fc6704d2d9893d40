/*
 * Model for one device's cloud disk that sends requests through CloudDiskBusiness. It reports each
 * result only by posting a Message to the shared SafeHandler: what is 30001 to 30005, arg1 is 0
 * for success and 1 for failure, and obj carries the payload. All calls are asynchronous, so
 * callers learn results only through that handler. After onDestroy, business is null and every
 * method silently does nothing. The device bean is read once at construction and used for every
 * URL built later.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.camera.base.bean.CloudUrlBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.ipc.camera.clouddisk.bean.DiskSubIdPropertyBean
import com.tuya.smart.ipc.camera.clouddisk.model.ICameraCloudDiskModel
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.Locale

class CloudDiskModel(context: Context, handler: SafeHandler, private val devId: String):
   BaseModel(context, handler), ICameraCloudDiskModel {

    /**
     * Sent as the storage type argument of every service status request.
     */
    private val storageType = "nvrStor"

    /**
     * Nullable so onDestroy can release it; every call goes through a safe call and is skipped
     * once it is null.
     */
    private var business: CloudDiskBusiness? = CloudDiskBusiness()

    /**
     * A null bean makes loadCloudUrl report failure instead of a URL.
     */
    private var deviceBean: DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(devId)

    override fun loadCloudUrl() {
        business?.getCloudUrl(object : Business.ResultListener<ArrayList<CloudUrlBean>> {
            // No message is posted on failure, so the presenter receives no 30001 reply at all.
            override fun onFailure(bizCode: BusinessResponse?, result: ArrayList<CloudUrlBean>?, apiName: String?) {
                // 请求云盘Url失败
            }

            override fun onSuccess(bizCode: BusinessResponse?, beans: ArrayList<CloudUrlBean>?, apiName: String?) {
                // A null list also posts nothing.
                if (beans != null) {
                    var url = ""
                    // 遍历返回的url,获取 ipc 的域名
                    for (cloudUrlBean in beans) {
                        // The first bean whose key is "ipc" supplies the domain; the loop stops at
                        // that match.
                        if ("ipc" == cloudUrlBean.key) {
                            url = "https://" + cloudUrlBean.appDomain
                            break
                        }
                    }
                    if (deviceBean != null) {
                        // The device uuid fills both instanceId and deviceId, and lang is the
                        // default locale's language code, for example "en".
                        url += "?instanceId=${deviceBean?.uuid}" +
                                "&deviceId=${deviceBean?.uuid}" +
                                "&lang=${Locale.getDefault().language}" +
                                "&homeId=${FamilyHelper.getFamilyId()}"
                        // Success posts arg1 0 with the full URL string as obj, which the
                        // presenter casts to String.
                        mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(30001, 0, url))
                    } else {
                        // Failure carries no obj, only arg1 1.
                        mHandler.sendMessage(CameraBase.createMessageWithArg(30001, 1))
                    }

                }
            }
        })
    }

    override fun queryDiskProperty() {
        business?.getDiskProperty(devId, object : Business.ResultListener<JSONObject> {
            override fun onFailure(bizCode: BusinessResponse?, diskProperty: JSONObject?, apiName: String?) {
                // The failure message has no obj, which the presenter's null check on obj relies
                // on.
                mHandler.sendMessage(CameraBase.createMessageWithArg(30004, 1))
            }

            override fun onSuccess(bizCode: BusinessResponse?, diskProperty: JSONObject?, apiName: String?) {
                // diskProperty can still be null here and is posted with arg1 0.
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(30004, 0, diskProperty))
            }
        })
    }

    override fun queryDiskCapacity() {
        business?.getDiskCapacity(devId, object : Business.ResultListener<JSONObject> {
            override fun onFailure(bizCode: BusinessResponse?, diskCapacity: JSONObject?, apiName: String?) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(30003, 1))
            }

            override fun onSuccess(bizCode: BusinessResponse?, diskCapacity: JSONObject?, apiName: String?) {
                mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(30003, 0, diskCapacity))
            }
        })
    }

    override fun queryServiceStatus() {
        business?.getServiceStatus(devId, storageType, object : Business.ResultListener<JSONObject> {
            override fun onFailure(bizCode: BusinessResponse?, result: JSONObject?, apiName: String?) {
                mHandler.sendMessage(CameraBase.createMessageWithArg(30002, 1))
            }

            override fun onSuccess(bizCode: BusinessResponse?, result: JSONObject?, apiName: String?) {
                // Only the ServedStatus string is forwarded, not the whole object; a null result
                // posts a null status with arg1 0.
                try {
                    val servedStatus = result?.getString("ServedStatus")
                    mHandler.sendMessage(CameraBase.createMessageWithArgAndObj(30002, 0, servedStatus))
                } catch (e: Exception) {
                    // An exception while reading the status is reported as a failure with arg1 1.
                    mHandler.sendMessage(CameraBase.createMessageWithArg(30002, 1))
                }
            }

        })
    }

    /**
     * The same bean is posted back on success and on failure, so the receiver can tell which
     * sub-device the reply is for.
     */
    override fun updateSubIdStatus(diskSubIdPropertyBean: DiskSubIdPropertyBean, status: Boolean) {
        business?.updateSubIdStatus(devId,
                diskSubIdPropertyBean.nodeId, status, object : Business.ResultListener<JSONObject> {
            override fun onFailure(
                bizCode: BusinessResponse?,
                result: JSONObject?,
                apiName: String?
            ) {
                // On failure the bean's openStatus is left unchanged.
                mHandler.sendMessage(
                    CameraBase.createMessageWithArgAndObj(
                        30005, 1, diskSubIdPropertyBean
                    )
                )
            }

            override fun onSuccess(
                bizCode: BusinessResponse?,
                result: JSONObject?,
                apiName: String?
            ) {
                // openStatus is set to the requested value whenever the call succeeds, even if the
                // result carries an errorCode.
                diskSubIdPropertyBean.openStatus = status
                // A missing errorCode or a null result stores null in errorLocalCode.
                val errorCode: String? = result?.getString("errorCode")
                diskSubIdPropertyBean.errorLocalCode = errorCode
                mHandler.sendMessage(
                    CameraBase.createMessageWithArgAndObj(
                        30005,
                        0,
                        diskSubIdPropertyBean
                    )
                )
            }

        })
    }

    override fun onDestroy() {
        // Releases the business object first, then drops the reference so later calls do nothing.
        business?.onDestroy()
        business = null
    }

}
