/*
 * Runs the account-selection use case held by the given AccountReducer and turns its Either result
 * into settings events. Both outcomes emit SettingsEvent.Retry, and a Left also emits an
 * ErrorOccurred screen state that carries the failure.
 */
package app.cloudbackup2

import app.state6.ScreenState.ErrorOccurred as StateErrorOccurred
import app.functional.Either
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError
import effects.Effects

class CheckResultEffect(
  private val repository: AccountReducer,
) {
  suspend fun run(scope: EffectScope): StoreEffect {
    return when (val result = repository.openCloudBackupAccountSelection.execute()) {
      is Either.Right -> Effects.just { SettingsEvent.Retry }
      is Either.Left -> {
        // The Left side holds the failure as an AppError, which is forwarded unchanged into the
        // error state.
        val error: AppError = result.value
        Effects.combine(
          Effects.just { SettingsEvent.Retry },
          Effects.just { StateErrorOccurred(error) },
        )
      }
    }
  }
}
