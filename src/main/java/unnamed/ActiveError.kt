package unnamed

/**
 * A failure a use case reports in place of its result.
 */
abstract class ActiveError

/**
 * A failure with the throwable behind it, or null when none is known.
 */
abstract class ThrowableFailure(val throwable: Throwable?) : ActiveError()
