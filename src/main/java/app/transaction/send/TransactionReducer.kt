/*
 * Turns payment navigation actions into store effects, and only CancelPressed does real work: it
 * launches an effect that submits a crypto transfer. That effect reads the sender address from the
 * wallet query and resolves the recipient and token contract addresses from the PaymentState given
 * to this reduce call. It then sends a request built from those addresses and the selected amount.
 * Success logs and dispatches the loading provider; a failure, or a recipient without an address,
 * combines dispatches of the ready and error providers. BackPressed dispatches the idle provider,
 * and every other action yields NoEffect.
 */
package app.transaction.send

import app.bloc.Reducer
import app.functional.Either
import app.identity.query.WalletAddressQuery
import app.logging2.LogFormatter
import app.login.SendCryptoTransaction
import app.logging2.LogTag
import app.logging2.Logger2
import app.send.state.PaymentState
import app.send.state.SendAction
import effects.combine
import effects.dispatch
import effects.launchEffect
import app.store.middleware.StoreEffect
import com.lanbetor.domain.model.crypto.EtherAddress
import wallet.model.Recipient

/**
 * Takes a logger, the send use case and a query for the user's own wallet address; none of them is
 * used outside the cancel path.
 */
class TransactionReducer(
    private val logger: Logger2,
    private val sendToken: SendCryptoTransaction,
    private val myWalletAddress: WalletAddressQuery,
) : Reducer<PaymentState> {
    override fun reduce(
        state: PaymentState,
        action: Any,
    ): StoreEffect {
        return when (action) {
            is SendAction.NavigationAction ->
                when (action) {
                    is SendAction.NavigationAction.BackPressed -> dispatch(IdleStateProvider)
                    is SendAction.NavigationAction.ContinuePressed -> StoreEffect.NoEffect
                    is SendAction.NavigationAction.CancelPressed -> {
                        // The block's value is a StoreEffect, coming either from the early return
                        // on an unusable recipient or from the result branch below.
                        launchEffect {
                            val selectedToken = state.selectedToken

                            // The sender address is fetched before the recipient is checked, so
                            // the query runs even when the send ends early.
                            val fromAddress = myWalletAddress.execute().unwrap()
                            // Only contact, ENS and supported wallet-address recipients carry an
                            // address; any other recipient ends the send unsent, as a failed one.
                            val toAddress =
                                when (val recipient = state.selectedRecipient) {
                                    is Recipient.Contact -> recipient.walletAddress
                                    is Recipient.Ens -> recipient.walletAddress
                                    is Recipient.WalletAddress.Supported -> recipient.walletAddress
                                    else -> return@launchEffect combine(dispatch(ReadyStateProvider), dispatch(ErrorStateProvider))
                                }
                            // A token that findToken cannot match falls back to the empty
                            // address; the request is still sent.
                            val tokenAddress = state.findToken(selectedToken)?.contractAddress ?: EtherAddress.emptyValue

                            // The request amount is the selected amount's baselineAmount converted
                            // with toBigInteger; no other scaling is applied here.
                            val amount =
                                state.selectedAmount.amount.baselineAmount
                                    .toBigInteger()
                            // Addresses enter the request as their inner value.value, so an
                            // unmatched token sends the empty address's raw value as the contract.
                            val request =
                                SendCryptoTransaction.TransactionRequest.CryptoTransactionRequest(
                                    fromAddress = fromAddress,
                                    toAddress = toAddress.value.value,
                                    contractAddress = tokenAddress.value.value,
                                    amount = amount,
                                )

                            // Left and Right each map to the effect this block returns; a failed
                            // submit is not retried.
                            when (val result = sendToken.execute(request)) {
                                is Either.Right -> {
                                    logger.logDebug(LogFormatter.format(LogTag.PaymentTag, "Transaction successfully submitted"))

                                    // On success the loading provider is dispatched, and its
                                    // action is BackPressed.
                                    dispatch(LoadingStateProvider)
                                }
                                is Either.Left -> {
                                    // A failure is logged at verbose level with the Left value in
                                    // the message, then the ready and error providers are
                                    // dispatched together, as on the no-recipient exit above.
                                    logger.logVerbose(LogFormatter.format(LogTag.PaymentTag, "Transaction failed: ${result.value}"))

                                    combine(dispatch(ReadyStateProvider),
                                        dispatch(ErrorStateProvider))
                                }
                            }
                        }
                    }
                    // ContinuePressed and DonePressed are accepted here but produce no effect.
                    SendAction.NavigationAction.DonePressed -> StoreEffect.NoEffect
                }
            else -> StoreEffect.NoEffect
        }
    }
}
