/*
 * A failure whose wrapped value is a plain Exception carrying the given message.
 */
package unnamed

class RequestFailure(e: String) : ThrowableFailure(Exception(e))
