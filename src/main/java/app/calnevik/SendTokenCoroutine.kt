/*
 * Sends a token transfer as a suspending effect. It builds a request from the sender wallet
 * address, the offramp receiver address and the token's contract address, sends it, and reports
 * the outcome as store actions.
 */
package app.calnevik

import effects.Effects
import app.login.SendCryptoTransaction
import app.offramp.WalletEvent
import app.offramp.WithdrawState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.functional.Either

suspend fun EffectScope.SendTokenCoroutine(
    state: WithdrawState,
    reducer: SendTokenReducer,
): StoreEffect {
    // With no token for the state's symbol there is no contract address, so nothing is queried or
    // sent and no action follows.
    val token = state.findTokenBySymbol(tokenSymbol = state.tokenSymbol)
        ?: return StoreEffect.NoEffect

    val senderWalletAddress = reducer.myWalletAddressQuery.execute().unwrap()
    val receiverBlockchainAddress = state.offramp.receiverAddress
    val amount = state.selectedAmount.amount.baselineAmount.toBigInteger()
    val request = SendCryptoTransaction.TransactionRequest.CryptoTransactionRequest(
        fromAddress = senderWalletAddress,
        toAddress = receiverBlockchainAddress,
        contractAddress = token.contractAddress.value.value,
        amount = amount,
    )
    val result = reducer.sendTokenByWalletAddress.execute(request = request)
    // The transfer counts as successful only for the right-hand result
    val success = when (result) {
        is Either.Right -> true
        is Either.Left -> false
    }

    // Back is added only while the offramp confirm step is current; UpdateStatus with the success
    // flag is always included.
    return Effects.merge(
        if (state.currentStep is WithdrawState.WithdrawStep.OfframpStep.OfframpConfirmStep) {
            Effects.action { WalletEvent.Back }
        } else {
            StoreEffect.NoEffect
        },
        Effects.action { WalletEvent.Update.UpdateStatus(success) },
    )
}
