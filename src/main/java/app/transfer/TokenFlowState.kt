/*
 * Models the token transfer flow as one of four states, each holding a token symbol, a selected
 * address and the flow step to start from; subclasses fill any field they lack with an empty
 * value.
 */
package app.transfer

import app.wallet.tokens.WalletTokens.TokenSymbol

/**
 * Represents the state of the current token, address, and initial flow.
 */
sealed class TokenFlowState(
    open val tokenSymbol: TokenSymbol,
    open val selectedAddress: String,
    open val initialFlow: InitialFlow,
) {

    /**
     * The starting state has no token or address and opens at FlowStart.
     */
    object DefaultTokenFlowState : TokenFlowState(TokenSymbol(""), "", InitialFlow.FlowStart)

    data class WithAllData(
        override val tokenSymbol: TokenSymbol,
        override val selectedAddress: String,
        override val initialFlow: InitialFlow = InitialFlow.FlowSelect,
    ) : TokenFlowState(tokenSymbol, selectedAddress, initialFlow)

    data class WithTokenSymbol(
        override val tokenSymbol: TokenSymbol,
        override val initialFlow: InitialFlow = InitialFlow.FlowStart
    ) : TokenFlowState(tokenSymbol, "", initialFlow)

    /**
     * Address-only state; like WithAllData, it defaults to the FlowSelect step.
     */
    data class WithAddress(
        override val selectedAddress: String,
        override val initialFlow: InitialFlow = InitialFlow.FlowSelect
    ) : TokenFlowState(TokenSymbol.EMPTY, selectedAddress, initialFlow)
}
