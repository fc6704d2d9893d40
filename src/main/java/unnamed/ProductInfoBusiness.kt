/*
 * Requests product info for a scanned device through the tuya.m.product.info.get API with a
 * session required. The listener receives the parsed TyNewProductInfo asynchronously.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.activator.bluescan.bean.TyNewProductInfo
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.ble.api.ScanDeviceBean
import com.tuya.smart.android.network.Business

class ProductInfoBusiness : Business() {
    fun requestProductInfo(scanDeviceBean: ScanDeviceBean, listener: Business.ResultListener<TyNewProductInfo>) {
        val apiParams = ApiParams("tuya.m.product.info.get", "1.0")
        apiParams.setSessionRequire(true)
        if (!TextUtils.isEmpty(scanDeviceBean.productId)) {
            apiParams.putPostData("productId", scanDeviceBean.productId)
        }
        // A non-empty mac takes priority: the device is sent by mac with an empty uuid, and
        // otherwise by uuid with an empty mac.
        if (!TextUtils.isEmpty(scanDeviceBean.mac)) {
            apiParams.putPostData("uuid", "")
            apiParams.putPostData("mac", scanDeviceBean.mac)
        } else {
            apiParams.putPostData("uuid", scanDeviceBean.uuid)
            apiParams.putPostData("mac", "")
        }
        asyncRequest(apiParams, TyNewProductInfo::class.java, listener)
    }
}
