/*
 * A failure with no message: it passes null where the other failures pass an Exception.
 */
package unnamed

class UnspecifiedFailure protected constructor() : ThrowableFailure(null)
