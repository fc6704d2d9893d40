/*
 * Keeps errorMessage and hands ThrowableFailure a plain Exception built from it.
 */
package unnamed

class ErrorDetailFailure(val errorMessage: String) : ThrowableFailure(Exception(errorMessage))
