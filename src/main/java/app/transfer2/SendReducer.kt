package app.transfer2

import app.authentication.AuthenticationLauncher
import app.bloc.ReducerOf as Reducer
import effects.Effects
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.login.SendCryptoTransaction
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.dorbefen.SendMessageUseCase
import app.store.middleware.StoreEffect
import com.lanbetor.common.util.Strings

/**
 * Reducer for processing the logic and state changes associated with sending a
 * token transfer.
 *
 * This reducer handles the various states of the token transfer process and
 * triggers the appropriate state changes and side effects.
 *
 * @property sendTokenByWalletAddress Use case for sending a token transfer.
 * @property myWalletAddressQuery Query for obtaining the user's wallet address.
 * @property contactMerchant Use case for contacting the merchant.
 * @property requireAuthentication Use case for requiring authentication.
 * @property logger Logger for logging events.
 * @property getString Instance of the `Strings` class for getting localized strings.
 */
internal class SendReducer(
    val sendTokenByWalletAddress: SendCryptoTransaction,
    val myWalletAddressQuery: WalletAddressQuery,
    val contactMerchant: SendMessageUseCase,
    val requireAuthentication: AuthenticationLauncher,
    val logger: Logger2,
    val getString: Strings
) : Reducer<WithdrawState, Any> {
    /**
     * Actions are typed Any, so anything that is not a handled WalletEvent returns NoEffect. On
     * Idle, the merchant message is addressed to the selected merchant's contact handle. Its
     * amount is the currency code, a space, then the formatted amount, e.g. "KES" and "500" give
     * "KES 500".
     */
    override fun reduce(
        state: WithdrawState,
        action: Any
    ): StoreEffect =
        when (action) {
            is WalletEvent.Idle ->
                Effects.launch(
                    SendTokenCoroutine(
                        owner = this@SendReducer,
                        merchantName = state.dorbeFen.selectedMerchant.phoneNumber,
                        amount = "${state.dorbeFen.transactionDescription.currency} ${state.dorbeFen.transactionDescription.amount}",
                        currency = state.dorbeFen.fullPhoneNumber,
                        reference = state.dorbeFen.userName
                    )
                )

            // Submission happens only after device credential authentication. The callback holds
            // the state as it is now, not as it is when authentication completes.
            WalletEvent.Collapsed ->
                when {
                    // A withdrawal already in progress is ignored, so a repeated Collapsed cannot
                    // submit a second transaction.
                    state.isWithdrawInProgress ->
                        StoreEffect.NoEffect

                    else ->
                        requireAuthentication.authenticate(
                            authenticationActionType = AuthenticationLauncher.AuthenticationActionType.DeviceCredentialAction,
                            onAuthenticationSuccess = SubmitTransactionLambda(
                                state = state,
                                owner = this@SendReducer
                            )
                        )
                }

            // Unknown navigates to the bank step.
            WalletEvent.Unknown ->
                Effects.dispatch(
                    InitialStateProvider
                )

            // Finish navigates to the import step.
            WalletEvent.Finish ->
                Effects.dispatch(
                    SendStateProvider
                )

            // Pending shows the M-Pesa withdrawal confirmation screen.
            WalletEvent.Pending ->
                Effects.dispatch(
                    ReceiveStateProvider
                )

            else ->
                StoreEffect.NoEffect
        }
}
