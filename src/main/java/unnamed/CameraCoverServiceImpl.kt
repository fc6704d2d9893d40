/*
 * Turns a callback-based cover lookup into a suspend call that returns a Resource of cover beans.
 * getCoverList suspends and hands the group id, the MAC list and a listener that wraps the
 * continuation to CoverBusiness. The listener then resumes the coroutine with a success or error
 * Resource. onDestroy is forwarded to the same CoverBusiness instance.
 */
package unnamed

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.homearmed.data.bean.CoverBean
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.service.ICameraService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CameraCoverServiceImpl : ICameraService {

    /**
     * One CoverBusiness per service, shared by every getCoverList call and released through
     * onDestroy.
     */
    private val business: CoverBusiness = CoverBusiness()

    suspend fun getCoverList(
        groupId: Long,
        macList: ArrayList<String>?
    ): Resource<ArrayList<CoverBean>> = suspendCoroutine {
        // Nothing to query: answer with an empty list right away.
        if (macList.isNullOrEmpty()) {
            it.resume(Resource.success(arrayListOf()))
        } else {
            // The listener must resume the continuation exactly once. suspendCoroutine throws on a
            // second resume, and the caller stays suspended if neither callback fires.
            business.fetchCovers(groupId, macList, CoverListResultListener(it))
        }
    }

    override fun onDestroy() {
        business.onDestroy()
    }

    /**
     * Bridges the listener callbacks to the waiting coroutine. response and requestId are
     * received, but only bizResult or the error fields reach the caller.
     */
    private class CoverListResultListener(
        private val continuation: Continuation<Resource<ArrayList<CoverBean>>>
    ) : Business.ResultListener<ArrayList<CoverBean>> {
        override fun onSuccess(response: BusinessResponse, bizResult: ArrayList<CoverBean>?, requestId: String?) {
            deliverSuccess(response, bizResult, requestId)
        }

        private fun deliverSuccess(
            response: BusinessResponse,
            bizResult: ArrayList<CoverBean>?,
            requestId: String?
        ) {
            // bizResult may be null, so a success Resource here can carry a null list, unlike the
            // empty list from the early return.
            continuation.resume(Resource.success(bizResult))
        }

        override fun onFailure(response: BusinessResponse?, bizResult: ArrayList<CoverBean>?, requestId: String?) {
            deliverFailure(response, bizResult, requestId)
        }

        private fun deliverFailure(
            response: BusinessResponse?,
            bizResult: ArrayList<CoverBean>?,
            requestId: String?
        ) {
            // With a null response, both the error code and the message become null.
            continuation.resume(
                Resource.error(
                    response?.errorCode,
                    response?.errorMsg
                )
            )
        }
    }

}
