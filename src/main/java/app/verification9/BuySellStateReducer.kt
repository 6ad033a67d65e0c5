package app.verification9

import app.token.flow.StartBuyFlow
import app.token.flow.StartBuyTokenFlow
import app.token.flow.StartSellFlow
import app.token.flow.StartSellTokenFlow
import app.wallet.tokens.WalletTokens.TokenSymbol

/**
 * Pure reducer of the buy/sell slice: the state each buy/sell action leaves behind (the buy/sell
 * reducers of app.buysell3 only turn actions into effects, and these are the actions they send:
 * SellFlowReducer's Close, Cancel, Confirm and Back move between the steps, SwapReducer's Clear
 * starts the swap, Delete and Decimal end it, Max clears its status). Any other action returns the
 * state as is.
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
        // Choosing a token sets it, the amount typed afresh; SellFlowReducer's answer to the Retry
        // that follows moves on (Close: the amount; Cancel: no dollars to buy with).
        is BuySellAction.SetBuyToken -> state.copy(
            flowState = BuySellState.FlowState.BuyState,
            buySellTokenSymbol = action.token.tokenSymbol,
            selectedAmount = SelectedAmount.ZERO,
        )
        is BuySellAction.SetSellToken -> state.copy(
            flowState = BuySellState.FlowState.SellState,
            buySellTokenSymbol = action.token.tokenSymbol,
            selectedAmount = SelectedAmount.ZERO,
        )
        is BuySellAction.InputUpdated -> state.copy(selectedAmount = action.selectedAmount)
        BuySellAction.Close -> state.copy(currentStep = BuySellState.Step.AMOUNT_SELECTION, transactionStatus = BuySellState.TransactionStatus.NotStarted)
        BuySellAction.Cancel -> state.copy(currentStep = BuySellState.Step.LOW_BALANCE)
        BuySellAction.Confirm -> state.copy(currentStep = BuySellState.Step.CONFIRMATION, transactionStatus = BuySellState.TransactionStatus.NotStarted)
        BuySellAction.Back -> state.copy(currentStep = BuySellState.Step.SELECT_TOKEN, selectedAmount = SelectedAmount.ZERO)
        BuySellAction.AmountAction.Clear -> state.copy(transactionStatus = BuySellState.TransactionStatus.InProgress)
        BuySellAction.AmountAction.Delete -> state.copy(currentStep = BuySellState.Step.SUCCESS, transactionStatus = BuySellState.TransactionStatus.Success)
        BuySellAction.AmountAction.Decimal -> state.copy(currentStep = BuySellState.Step.FAILURE, transactionStatus = BuySellState.TransactionStatus.Failure)
        BuySellAction.AmountAction.Max -> if (state.isInProgress) state else state.copy(transactionStatus = BuySellState.TransactionStatus.NotStarted)
        BuySellAction.Reset -> BuySellState.INITIAL.copy(tokens = state.tokens)
        else -> state
    }
