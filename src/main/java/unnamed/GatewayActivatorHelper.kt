/*
 * Activates a gateway device with the SDK's gateway activator and reports progress to
 * builder.listener. start requires an hgwBean, then either fetches an activation token through
 * DeviceConfigManager or uses the supplied one before building and starting the activator.
 * ActivatorListener turns SDK callbacks into find, bind, success, limit and error events, passing
 * successes and limits through the base class's add methods first. stop drops any pending token
 * request and stops the activator.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.api.callback.IDataCallBack
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * dec： 网关激活
 */
class GatewayActivatorHelper : BaseActiveUseCase() {

  private var activator: ITuyaActivator? = null

  /**
   * The token request in flight; TokenCallback compares itself to this field, so a reply that
   * arrives after stop or after a newer start is ignored.
   */
  private var tokenCallback: TokenCallback? = null

  override fun start(builder: ActivatorBuilder2) {
    val hgwBean = builder.hgwBean
    if (hgwBean == null) {
      // Without an hgwBean nothing starts, and an INVALID_PARAMETER error is reported in WN mode.
      builder.listener.onActiveError(buildErrorBean(ActivatorErrorCode.INVALID_PARAMETER.errorCode, "",ActivatorMode.WN))
      return
    }

    if (TextUtils.isEmpty(builder.token)) { // 没有传token的话需要自己获取
      val callback = TokenCallback(builder)
      tokenCallback = callback
      DeviceConfigManager.getInstance().fetchActivatorToken(builder.homeId, callback)
    } else {
      startGatewayActivator(builder)
    }

  }

  private fun startGatewayActivator(builder: ActivatorBuilder2) {
    val tuyaActivatorBuilder = TuyaGwActivatorBuilder()
      .setContext(builder.context)
      .setToken(builder.token)
      .setHgwBean(builder.hgwBean)
      .setTimeOut(builder.timeOut)
      .setListener(ActivatorListener(builder))
    activator = TuyaHomeSdk.getActivatorInstance().newGwActivator(tuyaActivatorBuilder)
    activator?.start()
  }

  override fun stop() {
    tokenCallback = null
    activator?.stop()
    clearCache()
  }

  private inner class TokenCallback(private val builder: ActivatorBuilder2) :
    IDataCallBack<String> {
    override fun onSuccess(result: String) {
      if (tokenCallback !== this) return
      tokenCallback = null
      // The fetched token is stored on the builder before startGatewayActivator reads
      // builder.token.
      builder.setToken(result)
      startGatewayActivator(builder)
    }

    override fun onError(errorCode: String, errorMessage: String) {
      builder.listener.onActiveError(buildErrorBean(
        ActivatorErrorCode.GET_TOKEN_FAILURE.errorCode,
        errorMessage,
        ActivatorMode.WN
      ))
    }

  }

  private inner class ActivatorListener(private val builder: ActivatorBuilder2) :
    ITuyaSmartActivatorListener {
    override fun onError(errorCode: String, errorMsg: String) {
      // For code 1007, errorMsg is parsed as a JSON array of limit beans; only those for which
      // addLimitBean returns true are tagged WN and reported as limited.
      if ("1007" == errorCode) { // 添加设备达到上限
        val list = JSONArray.parseArray(errorMsg, TyDeviceActiveLimitBean::class.java)
        if (null != list && list.isNotEmpty()) {
          for (bean in list) {
            val isSuccess = addLimitBean(bean)
            if (isSuccess) {
              bean.mode = ActivatorMode.WN
              builder.listener.onActiveLimited(bean)
            }
          }
        }
      } else {
        builder.listener.onActiveError(buildErrorBean(errorCode,errorMsg,ActivatorMode.WN))
      }
    }

    override fun onActiveSuccess(deviceBean: DeviceBean) {
      // The device is reported only when addDeviceBean returns true.
      val isSuccess = addDeviceBean(deviceBean)
      if (isSuccess) {
        builder.listener.onActiveSuccess(deviceBean)
      }
    }

    override fun onStep(step: String, data: Any) {
      // Other step names are ignored; the casts assume "device_find" carries a String and
      // "device_bind_success" a DeviceBean.
      when (step) {
        "device_find" -> builder.listener.onFind(data as String)

        "device_bind_success" -> {
          val bean = data as DeviceBean
          builder.listener.onBind(bean.devId)
        }
      }
    }
  }
}
