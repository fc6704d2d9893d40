/*
 * Turns a FeedbackParam into a feedback report and sends it. execute builds a readable reason text
 * and a list of question codes from the checked items, appends the free text and a network-mode
 * tag, wraps the text in a FeedBackJsonInput and posts it through FeedbackBusiness. The request's
 * success or failure is relayed to resultCall.
 */
package unnamed

import com.tuya.smart.activator.feedback.api.bean.FeedbackParam
import com.tuya.smart.activator.feedback.api.call.ResultCall
import com.tuya.smart.activator.feedback.model.bean.FeedBackJsonInput
import com.tuya.smart.activator.feedback.usecase.UseCase
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse

class FeedbackUseCase(var feedbackParam: FeedbackParam, var resultCall: ResultCall<String>) : UseCase {
  private val feedbackBusiness = FeedbackBusiness()
  
  companion object {
    private const val EZ_NETWORK = " [EZ]"
    private const val AP_NETWORK = " [AP]"
  }
  
  override fun execute() {
    var networkMode = 0
    val questionCode = ArrayList<Int>()
    val feedbackReason = StringBuilder()
    val checkStatusArray = feedbackParam.checkItems
    // The same id list goes both into the JSON input and into the separate fbCategoryIds post
    // field.
    val fbCategoryIds = listOf(2, 104)
    val occurTime = System.currentTimeMillis()
    feedbackReason.append(feedbackParam.failureType).append(": ")
    // checkItems and checkContentArray are both indexed by i, so checkContentArray, when present,
    // must be at least as long as checkItems. Only indices 0 to 2 yield codes, and index 1 yields
    // none when configWay is neither 1 nor 2.
    if (null != checkStatusArray && checkStatusArray.isNotEmpty()) {
      // 每个勾选项对应一个问题编码，第二项的编码取决于配网方式
      for (i in checkStatusArray.indices) {
        if (checkStatusArray[i]) {
          feedbackParam.checkContentArray?.let { checkContent ->
            feedbackReason.append(checkContent[i]).append(", ")
          }
          if (i == 0) {
            questionCode.add(1)
          } else if (i == 1) {
            val configType = feedbackParam.configWay
            if (null != configType && configType == 1) {
              questionCode.add(2)
            } else if (null != configType && configType == 2) {
              questionCode.add(3)
            }
          } else if (i == 2) {
            questionCode.add(4)
          }
        }
      }
    } else {
      // 没有选 默认为位置网络问题
      questionCode.add(0)
    }
    // Example: failureType "X", checks [true, true, false], contents ["a","b","c"], input "t" and
    // configWay 2 give "X: a, b, t [AP]", question codes [1, 3] and networkMode 1.
    feedbackReason.append(feedbackParam.inputContent)
    // 配网方式 1 为 EZ，2 为 AP；AP 时上报的网络模式为 1
    feedbackParam.configWay?.let { configMode ->
      if (configMode == 1) {
        feedbackReason.append(EZ_NETWORK)
      } else if (configMode == 2) {
        networkMode = 1
        feedbackReason.append(AP_NETWORK)
      }
    }
    val content = feedbackReason.toString()
    val input = FeedBackJsonInput.Builder().apply {
      setHdId("OTHER_HDID")
      setHdType(11)
      setOccurTime(occurTime)
      setFbCategoryIds(fbCategoryIds)
      setContent(content)
    }.build()
    feedbackBusiness.requestFeedbackAdd(input, networkMode, fbCategoryIds, questionCode, object : Business.ResultListener<String> {
      override fun onSuccess(response: BusinessResponse?, result: String?, errorMsg: String?) {
        result?.let {
          resultCall.onSuccess(it)
        }
      }
  
      // The error message and code are taken from the response object, not from the errorMsg
      // parameter.
      override fun onFailure(response: BusinessResponse?, result: String?, errorMsg: String?) {
        response?.let {
          resultCall.onFailure(it.errorMsg, it.errorCode)
        }
      }
  
    })
  }
}
