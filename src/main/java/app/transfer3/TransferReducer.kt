package app.transfer3

import app.authentication.AuthenticationLauncher
import app.bloc.Reducer
import app.identity.query.WalletAddressQuery
import app.login.SendCryptoTransaction
import app.logging2.Logger2
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import effects.Effects
import withdraw.model.ProviderType

class TransferReducer(
    val sendTokenByWalletAddress: SendCryptoTransaction,
    val myWalletAddressQuery: WalletAddressQuery,
    val requireAuthentication: AuthenticationLauncher,
    val logger: Logger2
) : Reducer<WithdrawState> {
    override fun reduce(state: WithdrawState, action: Any): StoreEffect {
        // Actions other than these three selections produce NoEffect.
        return when (action) {
            WalletEvent.Selection.SelectNone -> {
                // Card or bank providers go back without sending; the others need device
                // credentials, then submit.
                if (state.selectedProviderType == ProviderType.CARD_OR_BANK) {
                    Effects.dispatch(NavigateHomeLambda)
                } else {
                    requireAuthentication.authenticate(
                        AuthenticationLauncher.AuthenticationActionType.DeviceCredentialAction,
                        onAuthenticationSuccess = SubmitTransactionLambda(state, this)
                    )
                }
            }
            // SelectFirst also follows a successful submission, so a sent transfer then navigates
            // back.
            WalletEvent.Selection.SelectFirst -> Effects.dispatch(NavigateBackLambda)
            WalletEvent.Selection.SelectAll -> Effects.dispatch(ShowSuccessLambda)
            else -> StoreEffect.NoEffect
        }
    }
}
