/*
 * On RememberSaveable, launches an effect that checks for an active wallet, calls the
 * CreateWalletUseCase only when one is found, then emits FetchRetry. Other actions produce
 * NoEffect.
 */
package app.landing

import app.bloc.Reducer
import app.functional.Either
import app.identity.FetchRetry
import app.login.WalletAccessCheck
import app.state3.RememberSaveable
import app.store.effects.just
import app.store.effects.launch
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.state2.AppState
import app.wallet4.CreateWalletUseCase

class DeleteTemporaryWalletStep(
  val isUserLoggedIn: WalletAccessCheck,
  val deleteTemporaryWallet: CreateWalletUseCase
) : Reducer<AppState> {
  override fun reduce(
    state: AppState,
    action: Any
  ): StoreEffect =
    when (action) {
      RememberSaveable -> launch {
        // A Left result counts as no active wallet, so a failed check skips the call instead of
        // ending the launch.
        val hasActiveWallet = when (val result = isUserLoggedIn()) {
          is Either.Right -> result.value
          is Either.Left -> false
        }

        if (hasActiveWallet) {
          deleteTemporaryWallet()
        }

        // Reached whether or not the call ran; InitLocalWalletMigrationStep handles FetchRetry.
        just { FetchRetry }
      }

      else -> NoEffect
    }
}
