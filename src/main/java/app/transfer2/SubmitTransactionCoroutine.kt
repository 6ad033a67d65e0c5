/*
 * SubmitTransactionLambda launches this after device credential authentication succeeds. It builds
 * a DorbeFen transaction request from the captured WithdrawState and the user's wallet address,
 * then sends it through the reducer's SendCryptoTransaction. The Either result becomes one
 * dispatched WalletEvent: Right dispatches WalletEvent.Disabled, and Left logs the error value and
 * dispatches an error state chosen by hasManyAttempts. The state is the snapshot taken when the
 * reducer handled WalletEvent.Collapsed, not a fresh read at submit time.
 */
package app.transfer2

import effects.Effects
import app.logging2.LogFormatter
import app.functional.Either
import app.logging2.LogTag
import app.login.SendCryptoTransaction
import app.offramp.DorbeFen as DorbeFenState
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.EffectScope as ResultScope
import app.store.middleware.StoreEffect
import wallet.model.MerchantTransaction
import com.lanbetor.R

/**
 * Submits the P2P virtual transaction. On failure the error is logged and an error state is shown.
 */
internal class SubmitTransactionCoroutine(
    private val state: WithdrawState,
    private val owner: SendReducer
) : suspend (ResultScope) -> StoreEffect {
    /**
     * Builds the error event only when the dispatch invokes it. Both branches use the same
     * localized message and differ only in error type.
     */
    private class TransactionErrorProvider(
        private val state: WithdrawState,
        private val owner: SendReducer
    ) : () -> WalletEvent {
        override fun invoke(): WalletEvent =
            WalletEvent.SetDorbeFenErrorState(
                if (state.dorbeFen.hasManyAttempts) {
                    // If hasManyAttempts is true, NumberOfAttemptsExceeded is chosen; if it is
                    // false, TransactionFailed is chosen.
                    DorbeFenState.ErrorState.NumberOfAttemptsExceeded(
                        owner.getString.getString(R.string.MPesa_Send_Transaction_Crypto_Error)
                    )
                } else {
                    DorbeFenState.ErrorState.TransactionFailed(
                        owner.getString.getString(R.string.MPesa_Send_Transaction_Crypto_Error)
                    )
                }
            )
    }

    private object TransactionSuccessProvider : () -> WalletEvent {
        override fun invoke(): WalletEvent =
            WalletEvent.Disabled
    }

    /**
     * A commissionRate string that does not parse as a number, such as "abc", is sent as 0.0.
     */
    override suspend operator fun invoke(session: ResultScope): StoreEffect {
        // The token is looked up by the state's own tokenSymbol, and its contract address becomes
        // the request's contractAddress.
        val token = state.findTokenBySymbol(state.tokenSymbol)
        // The unwrapped address is the sender, and the merchant's wallet address from state is the
        // recipient.
        val walletAddress = session.unwrap(owner.myWalletAddressQuery.execute())

        // The on-chain amount comes from baselineAmount and goes to the merchant's wallet. The
        // fiat amount uses toPlainString, so 1E+3 is sent as "1000". The currency is always "KES".
        val result = owner.sendTokenByWalletAddress.execute(
            SendCryptoTransaction.TransactionRequest.DorbeFenTransactionRequest(
                fromAddress = walletAddress,
                toAddress = state.dorbeFen.selectedMerchant.walletAddress.value.value,
                contractAddress = token!!.contractAddress.value.value,
                amount = state.selectedAmount.amount.baselineAmount.toBigInteger(),
                merchantTransaction = MerchantTransaction(
                    amount = state.selectedAmount.amount.toWholeAmount().toPlainString(),
                    amountCrypto = state.dorbeFen.transactionDescription.amountCrypto,
                    merchantId = state.dorbeFen.selectedMerchant.userId,
                    userPhone = state.dorbeFen.fullPhoneNumber,
                    userDisplayName = state.dorbeFen.userName,
                    commissionRate = state.dorbeFen.transactionDescription.commissionRate.toDoubleOrNull()
                        ?: 0f.toDouble(),
                    currency = "KES"
                )
            )
        )

        // Exactly one event is dispatched, whichever way the Either resolves.
        return when (result) {
            is Either.Right ->
                Effects.dispatch(
                    TransactionSuccessProvider
                )

            is Either.Left -> {
                // Logged verbosely under the withdraw tag, with the Left value placed in the
                // message text.
                owner.logger.logVerbose(
                    LogFormatter.format(LogTag.WithdrawTag, "P2P Virtual transaction failed: ${result.value}")
                )

                // The provider gets the same state snapshot, so the error type follows
                // hasManyAttempts as it stood when the reducer captured it.
                Effects.dispatch(
                    TransactionErrorProvider(state, owner)
                )
            }
        }
    }
}
