/*
 * On FetchRetry, launches an effect that picks the next startup message. It reads DisableAppFlag
 * and emits LandingTestFailed when it is set; otherwise it runs the local wallet migration,
 * emitting WalletUnavailable if that fails, and finally emits WalletAvailable or WalletUnavailable
 * from the login check. Other actions produce NoEffect.
 */
package app.landing

import app.bloc.Reducer
import app.flags.FeatureFlag.DisableAppFlag
import app.functional.Either
import app.identity.FetchRetry
import app.logging2.LogFormatter
import app.logging2.LogTag.AppStartupTag
import app.logging2.Logger2
import app.login.WalletAccessCheck
import app.login.WalletRefreshSource
import app.startup.LandingTestFailed
import app.state3.WalletAvailable
import app.state3.WalletUnavailable
import app.store.effects.just
import app.store.effects.launch
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.config.GetUserConfigurationValue
import app.state2.AppState

internal class InitLocalWalletMigrationStep(
  val getUserConfigurationValue: GetUserConfigurationValue,
  val performLocalWalletMigration: WalletRefreshSource,
  private val isUserLoggedIn: WalletAccessCheck,
  private val logger: Logger2
) : Reducer<AppState> {
  override fun reduce(state: AppState, action: Any): StoreEffect =
    when (action) {
      FetchRetry -> launch {
        // Negating the flag means a true DisableAppFlag gives appIsEnabledForLocation false.
        val appIsEnabledForLocation = getUserConfigurationValue(DisableAppFlag).not()
        logger.logDebug(LogFormatter.format(AppStartupTag, "User dependent init step, appIsEnabledForLocation: $appIsEnabledForLocation"))

        if (!appIsEnabledForLocation) {
          // Returning early makes LandingTestFailed the only message; the migration and login
          // check are skipped.
          return@launch just { LandingTestFailed }
        }

        when (performLocalWalletMigration()) {
          is Either.Right -> Unit
          is Either.Left -> {
            logger.logVerbose(LogFormatter.format(AppStartupTag, "Local wallet migration failed"))
            // A failed migration skips the login check entirely.
            return@launch just { WalletUnavailable }
          }
        }

        // Resolved through the effect scope
        val hasActiveWallet = isUserLoggedIn().bind()
        logger.logDebug(LogFormatter.format(AppStartupTag, "User dependent init step, hasActiveWallet: $hasActiveWallet"))

        if (hasActiveWallet) {
          return@launch just { WalletAvailable }
        }

        // Example: migration returns Right and the check yields false, so the block falls through
        // to here.
        just { WalletUnavailable }
      }

      else -> NoEffect
    }
}
