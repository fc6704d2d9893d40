/*
 * Pages through face records for one acquaintance id and edits them through AiFaceBusiness,
 * posting outcomes with resultSuccess codes. offset and faceRecordBeans persist across
 * loadFaceRecords calls. Each successful page advances offset by the number of records parsed and
 * appends them, so the whole accumulated list is reported each time. Rename and delete requests do
 * not touch that paging state.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.ipc.recognition.bean.FaceRecordAllBean

class FaceRecordPresenter(context: Context, devId: String, handler: SafeHandler) :
    CameraDeviceModel(context, devId, handler) {
    private var offset: Int = 0
    private val business: AiFaceBusiness = AiFaceBusiness()
    private var faceRecordBeans: MutableList<FaceRecordAllBean>

    init {
        this.offset = 0
        this.faceRecordBeans = ArrayList()
    }

    public fun loadFaceRecords(id: String) {
        // Requests 30 records starting at offset. The id is not stored, so loading a different id
        // continues from the old offset and list.
        business.getFaceRecords(HomeUtils.getFamilyId(), id, this.offset + 0, 30, object : Business.ResultListener<JSONObject> {
            override fun onFailure(bizResponse: BusinessResponse?, result: JSONObject?, error: String?) {
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: JSONObject?, apiName: String?) {
                var datas: List<FaceRecordAllBean>? = null
                try {
                    // A missing or unparsable datas field leaves datas null, either because
                    // parseArray throws or because the !! throws after a null result. In both
                    // cases offset is unchanged and nothing is posted.
                    datas = JSONArray.parseArray(result?.getString("datas"), FaceRecordAllBean::class.java)
                    this@FaceRecordPresenter.offset = this@FaceRecordPresenter.offset + datas!!.size
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (datas != null) {
                    faceRecordBeans.addAll(datas)

                    // Code 100 is posted only when offset is a multiple of 30 above 30, for
                    // example 90 after three full pages. After the first full page (30), or after
                    // any short page, the code is 101.
                    if ((this@FaceRecordPresenter.offset % 30 == 0) && (this@FaceRecordPresenter.offset > 30)) {
                        //更多数据
                        resultSuccess(100, faceRecordBeans)
                    } else {
                        //正常情况
                        resultSuccess(101, faceRecordBeans)
                    }
                }
            }
        })
    }


    //更新好友姓名
    fun updateFaceName(name: String, id: String) {
        // On success the new name itself is posted as code 102; the Boolean result is not
        // inspected.
        business.renameAcquaintanceFace(HomeUtils.getFamilyId(), name, id, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, result: Boolean?, error: String?) {
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                //更改姓名
                resultSuccess(102, name)
            }
        })
    }

    fun removeFaces(faceIds: String) {
        // Posts code 103 with 0 on success. The removed records stay in faceRecordBeans, and
        // offset keeps counting them.
        business.deleteFaceRecords(
            HomeUtils.getFamilyId(),
            faceIds,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(bizResponse: BusinessResponse?, result: Boolean?, error: String?) {
                }

                override fun onSuccess(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                    resultSuccess(103, 0)
                }
            })
    }
}
