/*
 * Turns a message string into a plain Exception passed to ThrowableFailure.
 */
package unnamed

class ExceptionFailure(e: String) : ThrowableFailure(Exception(e))
