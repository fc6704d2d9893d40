/*
 * Turns one suspend fetch into a LiveData. Construction sets a loading value and immediately
 * launches fetchRemote in a scope from ScopeFactory. The fetched Resource is posted unchanged
 * after the onSuccess or onError hook runs. If anything throws, NetworkErrorHandler posts a fixed
 * error Resource instead.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tuya.smart.homearmed.data.bean.Resource
import com.tuya.smart.homearmed.data.bean.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class NetworkBoundResource<ResultType : Any?> : CoroutineScope {


    private val scope = ScopeFactory.createScope()
    private val result = MutableLiveData<Resource<ResultType>>()

    /**
     * This block must stay below scope and result, because initializers and init blocks run in
     * textual order. Setting value directly, unlike the later postValue calls, needs the object to
     * be built on the main thread.
     */
    init {
        result.value = Resource.loading(null)
        launchFetch()
    }

    val liveData: LiveData<Resource<ResultType>>
        get() = result

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private fun launchFetch(): Job {
        return launch(NetworkErrorHandler()) {
            val fetched = fetchRemote()
            // The hooks run before the value is posted. Any status other than SUCCESS or ERROR
            // triggers neither hook and is still posted.
            if (fetched.status == Status.SUCCESS) {
                onSuccess()
            }
            if (fetched.status == Status.ERROR) {
                onError()
            }
            result.postValue(fetched)
        }
    }


    protected open fun onSuccess() {

    }

    protected open fun onError() {

    }


    protected abstract suspend fun fetchRemote(): Resource<ResultType>


    inner class NetworkErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        // The exception itself is not inspected; every failure yields the same error message.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            result.postValue(
                Resource.error(
                    "the server is buzy, please try again",
                    "the server is buzy, please try again"
                )
            )
        }
    }
}
