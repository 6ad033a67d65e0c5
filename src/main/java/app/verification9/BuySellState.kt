/*
 * Holds one immutable snapshot of the buy/sell screen: the loaded tokens, buy or sell direction,
 * current step, transaction status, chosen token symbol and entered amount. The status flags are
 * derived from transactionStatus, and token lookups go through TokenList, which gives null until
 * tokens load. INITIAL is the starting snapshot.
 */
package app.verification9

import app.wallet.tokens.WalletTokens.Token as Token2
import app.wallet.tokens.WalletTokens.TokenSymbol

data class BuySellState(
    val tokens: TokenList,
    val flowState: FlowState,
    val currentStep: Step,
    val transactionStatus: TransactionStatus,
    val startedFromToken: Boolean,
    val buySellTokenSymbol: TokenSymbol,
    val selectedAmount: SelectedAmount
) {
    /**
     * Set once at construction; copy() makes a new instance, so these flags follow its
     * transactionStatus.
     */
    val isInProgress = transactionStatus == TransactionStatus.InProgress
    val isSuccess = transactionStatus == TransactionStatus.Success
    val isFailure = transactionStatus == TransactionStatus.Failure
    /**
     * Null while tokens is EmptyTokens or when no loaded token's symbol equals buySellTokenSymbol.
     */
    fun findSelectedToken(): Token2? = tokens.findToken { it.meta.symbol == buySellTokenSymbol }
    /**
     * Ignores buySellTokenSymbol and always searches for the USDC token.
     */
    fun findNativeToken(): Token2? = tokens.findToken { it.meta.symbol == TokenSymbol.USDC }
    val isBuyState: Boolean get() = (flowState == FlowState.BuyState)

    sealed interface TokenList {
        // list.find returns the first match, so if several tokens share a symbol, the earlier one
        // wins.
        fun findToken(predicate: (Token2) -> Boolean): Token2? = when (this) {
            is Loaded -> list.find(predicate)
            EmptyTokens -> null
        }
        data class Loaded(val list: List<Token2>) : TokenList
        object EmptyTokens : TokenList
    }

    enum class FlowState { BuyState, SellState }

    // Each step carries its screen identifier
    enum class Step(screenName: String) {
        SELECT_TOKEN("buySell-select-token"),
        AMOUNT_SELECTION("buySell-amount-selection"),
        CONFIRMATION("buySell-confirmation"),
        SUCCESS("buySell-success"),
        FAILURE("buySell-failure"),
        LOW_BALANCE("buySell-low-balance")
    }

    enum class TransactionStatus {
        NotStarted,
        InProgress,
        Success,
        Failure
    }

    companion object {
        val INITIAL = BuySellState(
            tokens = TokenList.EmptyTokens,
            flowState = FlowState.BuyState,
            currentStep = Step.SELECT_TOKEN,
            transactionStatus = TransactionStatus.NotStarted,
            startedFromToken = false,
            buySellTokenSymbol = TokenSymbol.EMPTY,
            selectedAmount = SelectedAmount.ZERO
        )
    }
}
