/*
 * Turns price-alert notifications on or off through the reducer, as requested. A failure is
 * wrapped as NotificationToggleError and passed to the emitter's unwrap. If that returns, the
 * effect dispatches PriceAlertsChanged with the requested value.
 */
package app.cloudbackup2

import app.effects.dispatch
import app.functional.Either
import app.settings2.SettingsResult
import app.store.middleware.StoreEffect as AsyncResult
import app.store.middleware.EffectScope as Emitter
import com.lanbetor.domain.common.error.PresentableAppError

class ToggleNotificationsEffect(
    val enabled: Boolean,
    val reducer: NotificationsReducer
) {
    suspend operator fun invoke(emitter: Emitter): AsyncResult {
        val result = if (enabled) {
            reducer.enablePriceAlertNotifications()
        } else {
            reducer.disablePriceAlertNotifications()
        }

        // Only a Left is rewrapped; a Right keeps its value unchanged.
        val mappedResult = when (result) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(PresentableAppError.NotificationToggleError(result.value))
        }
        emitter.unwrap(mappedResult)

        // This reports the requested value, not a value read back afterwards.
        return dispatch { SettingsResult.PriceAlertsChanged(enabled) }
    }
}
