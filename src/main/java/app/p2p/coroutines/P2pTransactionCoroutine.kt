/*
 * Effect that sends the selected withdrawal amount of the chosen token from the user's wallet to
 * the selected merchant's wallet. It reports the outcome through callbacks. It reads the token,
 * amounts, merchant, commission and currency from WithdrawState and resolves the sender address
 * through the scope. It then packs these into a merchant transaction inside a transaction request
 * and submits that with sendTokenByWalletAddress. A Left result is logged and calls onFailure,
 * while a Right result calls onSuccess. In both cases the effect returns NoEffect, so the outcome
 * reaches callers only through the two callbacks.
 */
package app.p2p.coroutines

import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.offramp.WithdrawState
import wallet.model.MerchantTransaction as MerchantTransaction2
import app.store.middleware.EffectScope as AsyncResultKt
import app.store.middleware.StoreEffect
import app.login.SendCryptoTransaction

class P2pTransactionCoroutine(
    private val state: WithdrawState,
    private val repository: DorbeFenReducer,
    private val merchantCode: String,
    private val institutionName: String,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : suspend (AsyncResultKt) -> StoreEffect {
    override suspend fun invoke(scope: AsyncResultKt): StoreEffect {
        // If no token matches state.tokenSymbol and this is null, the !! on tokenAddress throws
        // before any request is built or sent.
        val recipientToken = state.findTokenBySymbol(state.tokenSymbol)
        val senderAddress = scope.unwrap(
            repository.myWalletAddressQuery.execute()
        )
        val merchantId = state.dorbeFen.selectedMerchant.userId
        val tokenAddress = recipientToken!!.contractAddress.value.value
        val amount = state.selectedAmount.amount.baselineAmount.toBigInteger()
        val withdrawAmount = state.selectedAmount.amount.toWholeAmount().toPlainString()
        // The commission is looked up by the decimal withdraw amount string, not by the raw
        // BigInteger amount.
        val rate = state.dorbeFen.processor.commissionWithdraw.commissionFor(withdrawAmount)
        val currency = state.dorbeFen.processor.currency

        // The merchant is named by its user id; the user by the two addresses the page sent
        // (merchantCode the phone number, institutionName the name).
        val merchantTransaction = MerchantTransaction2(
            amount = withdrawAmount,
            amountCrypto = state.dorbeFen.transactionDescription.amountCrypto,
            merchantId = merchantId,
            userPhone = merchantCode,
            userDisplayName = institutionName,
            commissionRate = rate,
            currency = currency
        )
        // The tokens go to the merchant's wallet; amount carries the raw amount, while the
        // merchant transaction's amount is the decimal string.
        val transactionRequest =
            SendCryptoTransaction.TransactionRequest.DorbeFenTransactionRequest(
            fromAddress = senderAddress,
            toAddress = state.dorbeFen.selectedMerchant.walletAddress.value.value,
            contractAddress = tokenAddress,
            amount = amount,
            merchantTransaction = merchantTransaction
        )
        // This is the only call here that submits funds; the lines above just read state and
        // assemble the request.
        val result = repository.sendTokenByWalletAddress.execute(transactionRequest)

        when (result) {
            is Either.Left -> {
                // Only the Left value is logged, under WithdrawTag; the Right value is not read at
                // all.
                repository.logger.logVerbose(
                    message = LogFormatter.format(
                        LogTag.WithdrawTag,
                        "P2P Virtual transaction failed: ${result.value}"
                    )
                )
                onFailure()
            }

            is Either.Right -> {
                onSuccess()
            }
        }

        return StoreEffect.NoEffect
    }
}
