package app.error

import app.error.ErrorEffectHandler.ErrorMessage

/**
 * Turns an error message into log text; the messages of a composite one are joined after an
 * "Error: " prefix. Used by the ErrorEffectHandler.
 */
internal class ErrorMessageMapper(
  val error: ErrorMessage.CompositeMessage
) : (ErrorMessage) -> String {

  /**
   * The prefix is added once, not per item. For messages ["a", "b"] the result is "\nError: a, b".
   * Null messages give "".
   */
  override fun invoke(error: ErrorMessage): String {
    return when (error) {
      is ErrorMessage.SingleMessage -> error.message
      is ErrorMessage.CompositeMessage ->
        error.messages?.joinToString(prefix = "\nError: ", transform = ErrorMessageMapper(error))
          ?: ""
    }
  }
}
