/*
 * Forwards a presentable error to the UI event dispatcher, stamped with the current time.
 */
package app.error

import app.events2.UiEvent
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.common.error.PresentableAppError

internal suspend fun <Layout> ErrorEffectHandler<Layout>.showErrorCoroutine(
  error: PresentableAppError
) {
  // The time comes from dateTimeProvider when the event is dispatched.
  eventDispatcher.handle(UiEvent.PresentableErrorOccurred(error, Epoch(dateTimeProvider.now())))
}
