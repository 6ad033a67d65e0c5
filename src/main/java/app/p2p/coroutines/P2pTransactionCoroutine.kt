package app.p2p.coroutines

import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.offramp.WithdrawState
import wallet.model.MerchantTransaction2
import app.store.middleware.EffectScope as AsyncResultKt
import app.store.middleware.StoreEffect
import app.wallet.WalletTransactions
import com.lanbetor.domain.model.crypto.EtherAddress

class P2pTransactionCoroutine(
    private val state: WithdrawState,
    private val repository: DorbeFenReducer,
    private val merchantCode: String,
    private val institutionName: String,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) {
    /**
     * The outcome is reported only through onFailure or onSuccess; the returned effect is always
     * NoEffect.
     */
    suspend fun invoke(scope: AsyncResultKt): StoreEffect {
        val recipientToken = state.findTokenBySymbol(state.tokenSymbol)
        val senderAddress = (scope.unwrap(
            repository.myWalletAddressQuery.fetch()
        ) as EtherAddress).value
        val merchantId = state.dorbeFen.selectedMerchant.id
        // Throws if no token matched tokenSymbol, before any request is sent; no callback runs
        // then.
        val tokenAddress = recipientToken!!.address
        val amount = state.selectedAmount.amount.rawAmount.toBigInteger()
        val randomId = state.dorbeFen.transactionDescription.transactionId
        // toPlainString avoids exponent form: 1E+2 gives "100", not "1E+2".
        val withdrawAmount = state.selectedAmount.amount.amount.toPlainString()
        val merchantId2 = state.dorbeFen.selectedMerchant.shopNumber
        val rate = state.dorbeFen.processor.commission.commissionFor(
            saleEntry = state.selectedAmount.amount.amount.toPlainString()
        )
        val currency = state.dorbeFen.processor.currency

        // Three merchant identifiers differ: merchantCode goes here as merchantId, shopNumber as
        // shopNumber, and selectedMerchant.id goes on the request.
        val merchantTransaction = MerchantTransaction2(
            merchantTransactionId = randomId,
            saleCurrencyValue = withdrawAmount,
            shopNumber = merchantId2,
            merchantId = merchantCode,
            institutionName = institutionName,
            retailFee = rate,
            saleCurrency = currency
        )
        // The token's address is the recipient; value carries the raw amount, while the sale value
        // is the decimal string.
        val transactionRequest =
            WalletTransactions.TransactionRequest.DorbeFenTransactionRequest(
            senderAddress = senderAddress,
            merchantId = merchantId,
            recipientAddress = tokenAddress,
            value = amount,
            merchantTransaction = merchantTransaction
        )
        val result = repository.sendTokenByWalletAddress.execute(transactionRequest)

        when (result) {
            is Either.Left -> {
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
