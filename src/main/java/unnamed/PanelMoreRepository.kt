/*
 * Chooses where menu items come from and starts loading them. If the configList.json asset parses
 * to a non-empty deviceDetail array, the config-driven PanelMoreCloudSource is used; otherwise
 * PanelMoreLocalSource is used. The chosen source then receives the device info and the callback.
 */
package unnamed

import android.content.Context

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONReader
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.base.bean.PanelMoreConfigBean
import com.tuya.smart.panel.base.data.IPanelMoreRepository
import com.tuya.smart.panel.base.data.source.IPanelMoreSource
import com.tuya.smart.uispec.list.bean.IUIItemBean

import java.io.InputStreamReader

open class PanelMoreRepository : IPanelMoreRepository {

    protected lateinit var iPanelMoreSource: IPanelMoreSource
    protected lateinit var mContext: Context
    private val configListFileName = "configList.json"
    private val deviceDetailKey = "deviceDetail"
    /**
     * Nothing in this class changes this flag, so the choice of source rests on hasConfigList
     * alone.
     */
    private var useCloudSource = true

    override fun loadMenuList(ctx: Context, devId: String, iconUrl: String?, name: String?, callback: ITuyaResultCallback<List<IUIItemBean>>?) {
        // This must be set before hasConfigList runs, because that method reads the asset through
        // this lateinit context.
        this.mContext = ctx
        iPanelMoreSource = if (hasConfigList() && useCloudSource) PanelMoreCloudSource(ctx)
        else PanelMoreLocalSource(ctx)
        iPanelMoreSource.setDevInfo(devId, iconUrl, name)
        iPanelMoreSource.loadMenuList(callback)
    }

    open fun hasConfigList(): Boolean {
        return try {
            //使用Assets读取本地Json
            val inputStream = mContext.assets.open(configListFileName)
            //读取输入流
            val reader = JSONReader(InputStreamReader(inputStream, "utf-8"))
            //拿到 json 文件中的内容
            val json: String = reader.readString()
            val pagrsResult = JSONObject.parseObject(json)
            val arr = pagrsResult.getString(deviceDetailKey)
            val result = JSON.parseArray(arr, PanelMoreConfigBean::class.java)
            // An empty array counts as having no config. Any exception, such as a missing asset or
            // malformed JSON, also returns false and selects the local source.
            result.size > 0
        } catch (e: Exception) {
            false
        }
    }
}
