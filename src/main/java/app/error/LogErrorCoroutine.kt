/*
 * Logs an AppError by mapping it to an ErrorMessage, then writing it at that message's level under
 * the error-handler tag.
 */
package app.error

import app.error.ErrorEffectHandler.Companion.mapError
import app.error.ErrorEffectHandler.ErrorMessage
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError

internal suspend fun <Layout> ErrorEffectHandler<Layout>.logErrorCoroutine(error: AppError) {
  // Errors that mapError maps to null are dropped without logging.
  val errorMessage = mapError(error) ?: return
  // For a composite titled T with messages [a, b], the text is "T\nError: a, b", with each element
  // rendered by ErrorMessageMapper. A null list adds nothing.
  when (errorMessage) {
    is ErrorMessage.SingleMessage ->
      logger.logWithCode(
        LogFormatter.format(
          LogTag.ErrorHandlerTag,
          "${errorMessage.message}"
        ),
        errorMessage.level
      )
    is ErrorMessage.CompositeMessage -> {
      // the title is followed by the joined messages, if there are any
      logger.logWithCode(LogFormatter.format(
        LogTag.ErrorHandlerTag,
        "${errorMessage.message}" +
          (errorMessage.messages?.joinToString(
            prefix = "\nError: ",
            transform = ErrorMessageMapper(errorMessage)
          )
            ?: "")
      ),
        errorMessage.level
      )
    }
  }
}
