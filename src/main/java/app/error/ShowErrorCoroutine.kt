package app.error

import app.events2.UiEvent
import com.lanbetor.domain.common.error.PresentableAppError

internal suspend fun <Layout> ErrorEffectHandler<Layout>.showErrorCoroutine(
  error: PresentableAppError
) {
  // The event carries the provider's time taken at dispatch.
  eventDispatcher.dispatch(UiEvent.PresentableErrorEvent(error, dateTimeProvider.now()))
}
