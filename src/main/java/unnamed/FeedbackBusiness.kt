/*
 * Builds the feedback-add request as ApiParams for API_ADD version 1.0, with a session required
 * and setThrowCache set, puts the report fields as post data and sends it asynchronously,
 * delivering a String result to the listener.
 */
package unnamed

import com.tuya.smart.activator.feedback.model.bean.FeedBackJsonInput
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business

class FeedbackBusiness : Business() {
  
  companion object {
    const val API_ADD = "tuya.council.feedback.add"
  }
  
  fun requestFeedbackAdd(input: FeedBackJsonInput?, networkMode: Int?,
                         fbCategoryIds: List<Int>?,
                         questionCode: List<Int>?, listener: ResultListener<String>) {
    val params = ApiParams(API_ADD, "1.0")
    params.setSessionRequire(true)
    params.setThrowCache(true)
    // fbCategoryIds is put only when non-null and non-empty, while the remaining fields are put
    // even when null.
    fbCategoryIds?.let {
      if (it.isNotEmpty()) {
        params.putPostData("fbCategoryIds", it)
      }
    }
    params.putPostData("jsonInput", input)
    params.putPostData("netwrokMode", networkMode)
    params.putPostData("questionCode", questionCode)
    asyncRequest(params, String::class.java, listener)
  }
}
