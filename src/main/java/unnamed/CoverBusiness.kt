/*
 * Requests cover records for a list of camera device ids in one call, with the given id set as
 * gid. The parsed CoverBean list is delivered asynchronously to the listener.
 */
package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.homearmed.data.bean.CoverBean
import java.util.ArrayList

class CoverBusiness : Business() {
    //拉取摄像头的封面
    fun fetchCovers(
        id: Long,
        devId: ArrayList<String>,
        listener: ResultListener<ArrayList<CoverBean>>
    ) {
        val apiParams = ApiParams("tuya.m.security.camera.cover.get", "1.0")
        apiParams.gid=id
        apiParams.putPostData("devIds", devId)
        asyncArrayList(apiParams, CoverBean::class.java, listener)
    }
}
