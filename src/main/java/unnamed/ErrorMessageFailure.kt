/*
 * Stores errorMessage and wraps the same text in a new Exception.
 */
package unnamed

class ErrorMessageFailure(val errorMessage: String) : ThrowableFailure(Exception(errorMessage))
