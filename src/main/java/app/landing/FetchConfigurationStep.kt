/*
 * Handles InAppReview by running configuration loading on the background dispatcher inside a
 * coroutine effect, logging the active user configuration, then emitting RememberSaveable, which
 * DeleteTemporaryWalletStep handles next. Other actions produce NoEffect.
 */
package app.landing

import app.bloc.Reducer
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag.AppStartupTag
import app.logging2.LogTag.UserConfigurationTag
import app.logging2.Logger2
import app.state3.InAppReview
import app.state3.RememberSaveable
import app.store.effects.fromCoroutine
import app.store.effects.just
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.state2.AppState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.config.LoadInitialUserConfiguration
import app.config.StoreClient

internal class FetchConfigurationStep(
  private val backgroundDispatcher: CoroutineDispatcher,
  private val logger: Logger2,
  private val loadInitialUserConfiguration: LoadInitialUserConfiguration,
  private val userConfigurationAsString: StoreClient
) : Reducer<AppState> {
  /**
   * Built once per instance and reused for every InAppReview, since it only wraps the constant
   * RememberSaveable message.
   */
  private val doneResult = just { RememberSaveable }

  override fun reduce(state: AppState, action: Any): StoreEffect =
    when (action) {
      InAppReview -> {
        logger.logDebug(LogFormatter.format(AppStartupTag, "Fetch configuration step"))
        fromCoroutine {
          // Loading and reading happen on backgroundDispatcher; withContext hands doneResult back
          // as the coroutine's value.
          withContext(backgroundDispatcher) {
            logger.logDebug(LogFormatter.format(AppStartupTag, "Fetch configuration step, start fetching configuration"))
            // Its return value is not inspected, so the step carries on to the read below
            // regardless.
            loadInitialUserConfiguration()
            // A Left result falls back to an empty string, used only in the log line below, and
            // does not stop the step.
            val userConfiguration = when (val result = userConfigurationAsString()) {
              is Either.Right -> result.value
              is Either.Left -> ""
            }
            logger.logDebug(LogFormatter.format(UserConfigurationTag, "Active UserConfiguration: $userConfiguration"))
            doneResult
          }
        }
      }

      else -> NoEffect
    }
}
