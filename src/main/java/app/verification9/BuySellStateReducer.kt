package app.verification9

import app.token.flow.StartBuyFlow
import app.token.flow.StartBuyTokenFlow
import app.token.flow.StartSellFlow
import app.token.flow.StartSellTokenFlow
import app.wallet.tokens.WalletTokens.TokenSymbol

/**
 * Pure reducer of the buy/sell slice: the state each buy/sell action leaves behind (the buy/sell
 * reducers of app.buysell3 only turn actions into effects). Any other action returns the state as
 * is.
 */
fun reduce(state: BuySellState, action: Any): BuySellState =
    when (action) {
        // From the wallet menu: the token to buy or sell is chosen first.
        StartBuyFlow -> BuySellState.INITIAL.copy(tokens = state.tokens)
        StartSellFlow -> BuySellState.INITIAL.copy(tokens = state.tokens, flowState = BuySellState.FlowState.SellState)
        // A flow started from a token page opens on that token's amount.
        is StartBuyTokenFlow -> BuySellState.INITIAL.copy(
            tokens = state.tokens,
            flowState = BuySellState.FlowState.BuyState,
            startedFromToken = true,
            buySellTokenSymbol = TokenSymbol(action.tokenSymbol),
        )
        is StartSellTokenFlow -> BuySellState.INITIAL.copy(
            tokens = state.tokens,
            flowState = BuySellState.FlowState.SellState,
            startedFromToken = true,
            buySellTokenSymbol = TokenSymbol(action.tokenSymbol),
        )
        is BuySellAction.WalletTokensLoaded -> state.copy(tokens = BuySellState.TokenList.Loaded(action.tokens))
        // Choosing a token moves the flow on to the amount, typed afresh.
        is BuySellAction.SetBuyToken -> state.copy(
            flowState = BuySellState.FlowState.BuyState,
            currentStep = BuySellState.Step.AMOUNT_SELECTION,
            buySellTokenSymbol = action.token.tokenSymbol,
            selectedAmount = SelectedAmount.ZERO,
        )
        is BuySellAction.SetSellToken -> state.copy(
            flowState = BuySellState.FlowState.SellState,
            currentStep = BuySellState.Step.AMOUNT_SELECTION,
            buySellTokenSymbol = action.token.tokenSymbol,
            selectedAmount = SelectedAmount.ZERO,
        )
        is BuySellAction.InputUpdated -> state.copy(selectedAmount = action.selectedAmount)
        BuySellAction.Reset -> BuySellState.INITIAL.copy(tokens = state.tokens)
        else -> state
    }
