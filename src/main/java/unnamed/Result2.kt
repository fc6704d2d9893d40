/*
 * Holds either a success value or a failure; fold runs the handler that matches and returns its
 * result.
 */
package unnamed

sealed class Result2<out L, out R> {
    data class Success<out R>(val data: R) : Result2<Nothing, R>()

    data class Error<out L>(val failure: L) : Result2<L, Nothing>()

    /**
     * Both handlers must return the same type T.
     */
    fun <T> fold(onError: (L) -> T, onSuccess: (R) -> T) = when (this) {
        is Error -> onError(failure)
        is Success -> onSuccess(data)
    }

    override fun toString() = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[failure=$failure]"
    }

}
