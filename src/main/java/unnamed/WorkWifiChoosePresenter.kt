/*
 * Connects a BaseWorkWifiChooseContract view to WorkWifiChooseModel. requestToken forwards either
 * the token or the failure message to the view. openRouterHelp fetches the router help URL and
 * opens it through SchemeRouter as a web page. The model is created lazily through
 * ConfigModelFactory on first use and kept for the presenter's lifetime.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.deviceconfig.base.contract.BaseWorkWifiChooseContract

class WorkWifiChoosePresenter(
    mContext: Context,
    mView: BaseWorkWifiChooseContract.View
) : BasePresenter(), BaseWorkWifiChooseContract.Presenter {

    private val context: Context = mContext
    private val view: BaseWorkWifiChooseContract.View = mView
    private val modelLazy: Lazy<WorkWifiChooseModel> = lazy(ConfigModelFactory)

    override fun requestToken() {
        // The view hears back only on a non-empty token or a failure; an empty token calls neither
        // view method.
        getModel().fetchToken(
            { token -> getView().onTokenReceived(token) },
            { errorMessage -> getView().onTokenFailed(errorMessage) }
        )
    }

    override fun openRouterHelp() {
        getModel().fetchCommonConfig { url ->
            // Opens the router help page in the web container.
            if (!TextUtils.isEmpty(url)) {
                val bundle = Bundle()
                bundle.putString("Uri", url)
                bundle.putString("transition_type", "bottom_to_top")
                bundle.putString("Title", getString2(AppResource.StringRes.feedback_faq, getContext()))
                // leftMenuId is given a string resource id, stored as an Int.
                bundle.putInt("leftMenuId", AppResource.StringRes.complete_submit)
                bundle.putBoolean("enableLeftArea", false)
                // Builds a request for the tuyaweb scheme carrying these extras and passes it to
                // the router to open.
                SchemeRouter.openRequest(
                    SchemeRouter.buildRequestWithExtras(getContext(), "tuyaweb", bundle)
                )
            }
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getView(): BaseWorkWifiChooseContract.View {
        return view
    }

    private fun getModel(): WorkWifiChooseModel {
        return modelLazy.value
    }

    companion object {
    }
}
