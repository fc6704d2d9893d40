/*
 * Fetches and edits a family's acquaintance-face list through AiFaceBusiness and reports each
 * server result through resultSuccess with a numeric code. Each public method starts one
 * asynchronous request. Most requests are keyed by HomeUtils.getFamilyId(); the service status
 * request uses the device's devId instead. Only onSuccess posts a result, so a failed request
 * produces no message. Loaded faces are converted to FaceEditItem and kept in aquaintanceFaces,
 * which is refilled in place on each successful load.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.ipc.recognition.bean.AquaintanceFaceBean
import com.tuya.smart.ipc.recognition.bean.FaceServiceStatueBean

class AquaintanceFaceModel(context: Context, devId: String, handler: SafeHandler) :
    CameraDeviceModel(context, devId, handler) {

    /**
     * Cleared and refilled in place on every successful load, so the object passed to
     * resultSuccess is the same list each time and changes when the next load completes.
     */
    private var aquaintanceFaces: ArrayList<FaceEditItem> = ArrayList()

    private val business: AiFaceBusiness = AiFaceBusiness()

    /**
     * type only chooses the reported code: 0 posts 101 and any other value posts 106. The request
     * is identical either way, and its first argument is fixed at 0.
     */
    fun loadFaces(type: Int) {
        business.getAcquaintanceFaces(0, HomeUtils.getFamilyId(), object : Business.ResultListener<ArrayList<AquaintanceFaceBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, result: ArrayList<AquaintanceFaceBean>?, error: String?) {
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: ArrayList<AquaintanceFaceBean>?, apiName: String?) {
                // Clearing happens before the null check, so a successful response with a null
                // body reports an empty list rather than the previous contents.
                aquaintanceFaces.clear()
                if (result != null) {
                    for (acquaintanceFaceBean in result) {
                        aquaintanceFaces.add(trans2FaceModel(acquaintanceFaceBean))
                    }
                }
                if (type == 0) {
                    resultSuccess(101, aquaintanceFaces)
                } else {
                    resultSuccess(106, aquaintanceFaces)
                }
            }
        })
    }

    fun fetchFaceCount() {
        business.getUnconfirmedFaceCount(HomeUtils.getFamilyId(), object : Business.ResultListener<JSONObject> {
            override fun onFailure(bizResponse: BusinessResponse?, result: JSONObject?, error: String?) {
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: JSONObject?, apiName: String?) {
                // getInteger yields null when the key is absent, and in that case nothing is
                // posted. For example, a body of {"count":3} posts code 100 with 3.
                val count: Int? = result?.getInteger("count")
                if (count != null) {
                    resultSuccess(100, count)
                }
            }
        })
    }


    //数据结构转化
    private fun trans2FaceModel(faceBean: AquaintanceFaceBean): FaceEditItem {
        // Every converted face starts with status UNDERMINED whatever the bean holds. Name, path,
        // id, type and encryption are copied from the bean in that order.
        return FaceEditItem(
            faceBean.getName(),
            faceBean.getPath(),
            FaceEditItem.Status2.UNDERMINED,
            faceBean.getId(),
            faceBean.getType(),
            faceBean.encryption
        )
    }


    //获取人脸识别服务状态
    fun fetchServiceStatus() {
        // Keyed by the inherited deviceBean's devId rather than the family id. The result, which
        // may be null, is posted unchanged as code 102.
        business.getFaceServiceStatus(
            deviceBean.devId,
            object : Business.ResultListener<FaceServiceStatueBean> {
                override fun onFailure(bizResponse: BusinessResponse?, result: FaceServiceStatueBean?, error: String?) {
                }

                override fun onSuccess(bizResponse: BusinessResponse?, result: FaceServiceStatueBean?, apiName: String?) {
                    val faceServiceStatueBean: FaceServiceStatueBean? = result
                    resultSuccess(102, faceServiceStatueBean)
                }
            })
    }

    //添加
    fun addFaces(faceIds: String) {
        // faceIds is sent as one string. On success code 105 is posted with 0, and the Boolean
        // result is not inspected.
        business.mergeAcquaintanceFaces(
            HomeUtils.getFamilyId(), faceIds,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(bizResponse: BusinessResponse?, result: Boolean?, error: String?) {
                }

                override fun onSuccess(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                    resultSuccess(105, 0)
                }
            })
    }

    /**
     * Same shape as addFaces but posts code 104. Both outcomes are logged under the tag
     * deleteFace.
     */
    fun deleteFaces(faceIds: String) {
        business.deleteAcquaintanceFaces(
            HomeUtils.getFamilyId(), faceIds,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(bizResponse: BusinessResponse?, result: Boolean?, error: String?) {
                    L.i("deleteFace", "Failed")
                }

                override fun onSuccess(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                    L.i("deleteFace", "Success")
                    resultSuccess(104, 0)
                }
            })
    }
}
