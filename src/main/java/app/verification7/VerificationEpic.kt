/*
 * Reduces actions for the World ID verification screen into store effects rather than new state.
 * Mappers, use cases, the authentication launcher and the logger are public fields, so handlers
 * such as VerificationApprovalHandler, which receive the epic itself, can reach them. Back is the
 * most involved action, because its effect depends on the current view state. Several of its
 * branches share closeWalletEffect and buildVerifiedEffect.
 */
package app.verification7

import app.auth4.ConnectAction
import app.auth4.ConnectInitializer
import app.auth4.WalletConnectDisconnect
import app.authentication.AuthenticationLauncher
import app.bloc.ReducerOf as Reducer
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.effects.concat
import app.effects.effect
import app.effects.only
import app.logging2.Logger
import app.store.middleware.StoreEffect
import effects.Effects
import com.lanbetor.common.util.Strings
import verification.FlowType
import verification.VerificationEvent
import verification.VerificationWorldIdState
import verification.ViewState
import verification.flowType
import verification.walletConnect

class VerificationEpic(
    val getString: Strings,
    val errorMapper: ErrorStateMapper,
    val verificationResultMapper: VerifiedStateMapper,
    val verifyWorldId: ConnectAction,
    val closeWalletConnection: WalletConnectDisconnect,
    val rejectWorldId: ConnectInitializer,
    val requireAuthentication: AuthenticationLauncher,
    val logger: Logger,
) : Reducer<VerificationWorldIdState, Any> {
    /**
     * The state is read through the composed flowType and walletConnect optics, and the resulting
     * flow is passed to every branch that needs its app metadata or info.
     */
    override fun reduce(
        state: VerificationWorldIdState,
        action: Any,
    ): StoreEffect {
        // Actions are only handled while the flow is a wallet connection.
        val walletConnect = VerificationWorldIdState.flowType
            .compose(FlowType.walletConnect)
            .getOrNull(state) ?: return StoreEffect.None
        return when (action) {
            VerificationEvent.Close -> only(ConfirmedStateProvider)
            VerificationEvent.Finish -> only(EmptyStateProvider2)
            // Retry first requests device-credential authentication; VerificationCodeInput
            // receives this epic and the flow, and it decides what runs afterwards.
            VerificationEvent.Retry -> requireAuthentication.authenticate(
                AuthenticationLauncher.AuthenticationActionType.DeviceCredentialAction,
                VerificationCodeInput(this, walletConnect),
            )
            is ConnectAction.VerificationSuccessAction -> only(SuccessStateFactory(this))
            ConnectAction.ConnectActionFailure -> only(DisabledStateProvider)
            // Back branches on the current view state, and each ViewState case is listed
            // explicitly.
            VerificationEvent.Back -> when (val viewState = state.viewState) {
                is ViewState.Error -> buildVerifiedEffect(walletConnect)

                is ViewState.ExternalAppVerification -> if (viewState.isLoading) {
                    // While an external-app verification is still loading, the wallet connection
                    // is closed instead of the request being rejected.
                    closeWalletEffect(walletConnect)
                } else {
                    // Once loading has finished, the pending World ID request is rejected in a
                    // launched effect. The back navigation effects follow, then a PairStateFactory
                    // effect for the flow.
                    concat(
                        Effects.launch { unwrap(rejectWorldId.execute()) },
                        buildVerifiedEffect(walletConnect),
                        only(PairStateFactory(walletConnect)),
                    )
                }

                is ViewState.VerificationResult,
                is ViewState.Verifying,
                -> closeWalletEffect(walletConnect)

                is ViewState.InAppVerification -> StoreEffect.None

                // Idle and not-ready states close the wallet connection in the same way as the
                // verifying and result states, while InAppVerification ignores Back.
                ViewState.Idle,
                is ViewState.WorldIdNotReadyUntil,
                -> closeWalletEffect(walletConnect)
            }

            else -> StoreEffect.None
        }
    }

    /**
     * Shared by every Back branch that ends the session: it launches the disconnect call, unwraps
     * its result, and concatenates it with the navigation effects also used on error.
     */
    private fun closeWalletEffect(walletConnect: FlowType.WalletConnect) =
        concat(
            Effects.launch { unwrap(closeWalletConnection.execute()) },
            buildVerifiedEffect(walletConnect)
        )

    /**
     * Kept in the companion, so it depends only on the flow passed in and not on the epic's
     * fields.
     */
    companion object {
        // Navigates back and resets the view to Initial. App metadata is added only when the app
        // metadata carries a return link, which is then opened.
        private fun buildVerifiedEffect(walletConnect: FlowType.WalletConnect) = concat(
            only(PendingStatusProvider),
            only(DefaultStatusAction),
            if (walletConnect.worldIdAppMetadata.returnLink.isNotEmpty()) {
                only(VerificationStateFactory(walletConnect))
            } else {
                // An empty return link adds no third effect.
                StoreEffect.None
            }
        )
    }
}
