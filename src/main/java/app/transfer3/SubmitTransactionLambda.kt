/*
 * Builds the effect that runs after device-credential authentication succeeds and submits a token
 * withdrawal from the user's wallet. TransferReducer passes in a snapshot of the withdraw state
 * and itself, and this effect uses the reducer's send use case, wallet-address query and logger.
 */
package app.transfer3

import app.functional.Either
import app.logging2.LogFormatter
import app.login.SendCryptoTransaction
import app.logging2.LogTag
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import app.text.AddressUtils
import com.lanbetor.domain.model.crypto.EtherAddress
import effects.Effects

class SubmitTransactionLambda(
    private val state: WithdrawState,
    private val reducer: TransferReducer
) : () -> StoreEffect {
    override fun invoke(): StoreEffect {
        // Pairs an immediate SelectNext dispatch with a launched block that performs the
        // submission.
        return Effects.combine(
            Effects.dispatch(ShowFailureLambda),
            Effects.launch {
                // If no token matches the symbol, the non-null assertion below throws before any
                // request is sent.
                val token = state.findTokenBySymbol(state.tokenSymbol)
                val fromAddress = reducer.myWalletAddressQuery.execute().unwrap()
                // The destination is the typed address after normalization.
                val toAddress = AddressUtils.normalize(state.addressInput.value).value
                val amount = state.selectedAmount.amount.baselineAmount.toBigInteger()

                val transactionRequest = SendCryptoTransaction.TransactionRequest.CryptoTransactionRequest(
                    fromAddress = fromAddress,
                    toAddress = toAddress,
                    contractAddress = token!!.contractAddress.value.value,
                    amount = amount
                )

                // On Right, logs success under the payment tag and returns the SelectFirst
                // dispatch; on Left, logs the error under the withdraw tag and returns a combined
                // dispatch of the error screen state and SelectLast.
                when (val result = reducer.sendTokenByWalletAddress.execute(transactionRequest)) {
                    is Either.Right -> {
                        reducer.logger.logDebug(
                            LogFormatter.format(LogTag.PaymentTag, "Transaction successfully submitted")
                        )
                        Effects.dispatch(ShowPendingLambda)
                    }

                    is Either.Left -> {
                        reducer.logger.logVerbose(
                            LogFormatter.format(LogTag.WithdrawTag, "Transaction failed: ${result.value}")
                        )
                        Effects.combine(
                            Effects.dispatch(WithdrawFailedLambda(result.value)),
                            Effects.dispatch(ShowCompletedLambda)
                        )
                    }
                }
            }
        )
    }
}
