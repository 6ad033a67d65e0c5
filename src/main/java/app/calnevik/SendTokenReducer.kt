/*
 * Puts device-credential authentication in front of the token send. On the Stop event it asks the
 * launcher to authenticate and returns the launcher's effect. The callback launches the send
 * coroutine with this reducer, which reads its two public use cases.
 */
package app.calnevik

import app.authentication.AuthenticationLauncher
import app.bloc.Reducer
import effects.Effects
import app.identity.query.WalletAddressQuery
import app.login.SendCryptoTransaction
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect

class SendTokenReducer(
    val sendTokenByWalletAddress: SendCryptoTransaction,
    val myWalletAddressQuery: WalletAddressQuery,
    private val requireAuthentication: AuthenticationLauncher,
) : Reducer<WithdrawState> {

    override fun reduce(
        state: WithdrawState,
        action: Any,
    ): StoreEffect {
        return when (action) {
            WalletEvent.Update.Stop -> {
                // require authentication
                requireAuthentication.authenticate(
                    authenticationActionType = AuthenticationLauncher.AuthenticationActionType.DeviceCredentialAction,
                ) {
                    // The state passed in is the one this reducer received with Stop, captured by
                    // the callback.
                    Effects.launch { SendTokenCoroutine(state = state, reducer = this@SendTokenReducer) }
                }
            }
            else -> {
                StoreEffect.NoEffect
            }
        }
    }
}
