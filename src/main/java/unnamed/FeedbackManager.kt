/*
 * Submits feedback by passing the parameters and result callback to a FeedbackService looked up
 * from ServiceManager by its class name on first use and reused for later calls.
 */
package unnamed

import com.tuya.smart.activator.feedback.api.FeedbackService
import com.tuya.smart.activator.feedback.api.IFeedbackManager
import com.tuya.smart.activator.feedback.api.bean.FeedbackParam
import com.tuya.smart.activator.feedback.api.call.ResultCall

object FeedbackManager: IFeedbackManager {

  private val feedbackServiceLazy: Lazy<FeedbackService> = lazy {
    ServiceManager.getInstance().getService<FeedbackService>(FeedbackService::class.java.name)
  }


  /**
   * The outcome is reported only through call.
   */
  override fun submitFeedback(feedbackParam: FeedbackParam, call: ResultCall<String>) {
    getFeedbackService().commitFeedback(feedbackParam, call)
  }

  private fun getFeedbackService(): FeedbackService {
    return feedbackServiceLazy.value
  }
}
