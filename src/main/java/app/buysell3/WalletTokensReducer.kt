/*
 * Top-level reducer for the buy/sell screen's wallet-token side. Token-flow start actions and
 * ProtectWalletAction go through the cloud backup starter first. Init loads wallet tokens and
 * reports them, token clicks launch a TradeGate, and navigation actions map to provider objects.
 * Every other action is passed on to the child reducers with the same state. Token selection runs
 * through selectToken, which dispatches SetBuyToken or SetSellToken, and reduce then maps those to
 * ReviewActionProvider.
 */
package app.buysell3

import analytics3.Screen
import app.bloc.Reducer
import app.config.GetUserConfigurationValue
import effects.Effects.combine
import effects.Effects.dispatch
import effects.Effects.launch as suspendAction
import effects.Effects.suspendEffect
import tradingusecase.IsTradingLegalAcceptedUseCase
import reducers.combine as combineResults
import app.store.middleware.StoreEffect
import app.token.flow.DefaultInstanceHolder
import app.token.flow.StartBuyTokenFlow
import app.token.flow.StartSellTokenFlow
import app.token.flow.StartTokenFlow
import app.wallet4.UserWalletSource
import app.ixtador.IxtaDorItem
import app.verification9.BuySellAction
import app.verification9.BuySellState
import cloudbackup.flow.CloudBackupFlowStarter
import protectwallet.ProtectWalletAction

/**
 * children are consulted only for actions no branch of reduce matches; loadOptimismWalletTokens is
 * used only on Init.
 */
class WalletTokensReducer(
    val children: List<Reducer<BuySellState>>,
    val loadOptimismWalletTokens: UserWalletSource,
    val requireCloudBackup: CloudBackupFlowStarter,
    val isTradingLegalAccepted: IsTradingLegalAcceptedUseCase,
    val getUserConfigurationValue: GetUserConfigurationValue,
) : Reducer<BuySellState> {
    /**
     * Branches are tried in order. `is` entries match by type, while bare names such as Refresh,
     * Start, Done and Exit match by equality.
     */
    override fun reduce(
        state: BuySellState,
        action: Any,
    ): StoreEffect = when (action) {
        is StartTokenFlow, is DefaultInstanceHolder, is StartBuyTokenFlow, is StartSellTokenFlow -> requireCloudBackup.startBackupFlow(ShowTradeActions)

        // The wrapped action (a finished buy/sell's follow-up) is dispatched once the wallet is
        // protected, behind the same cloud backup check.
        is ProtectWalletAction -> requireCloudBackup.startBackupFlow { dispatch { action.action } }

        // Loads the wallet tokens, then reports the screen and the loaded tokens.
        is BuySellAction.Init -> suspendEffect {
                // The screen and token events are built only after execute returns and unwrap
                // hands back its value.
                val result = loadOptimismWalletTokens.execute().unwrap()
                combine(
                    when {
                        // Any state that is not a buy state reports the sell screen.
                        state.isBuyState -> dispatch { Screen.BuyCrypto }
                        else -> dispatch { Screen.SellCrypto }
                    },
                    dispatch { BuySellAction.WalletTokensLoaded(tokens = result.tokens) },
                )
            }

        is BuySellAction.OnTokenClicked -> suspendAction { TradeGate(action.token, this@WalletTokensReducer, state)() }

        is BuySellAction.SetBuyToken, is BuySellAction.SetSellToken, -> dispatch(ReviewActionProvider)

        is BuySellAction.Next, BuySellAction.Refresh, -> dispatch(ChartProvider)

        BuySellAction.Start, -> dispatch(HistoryProvider)

        // Done leads to the portfolio in buy state and to the wallet in every other state.
        BuySellAction.Done, -> when {
                state.isBuyState -> dispatch(PortfolioProvider)
                else -> dispatch(WalletProvider)
            }

        // Exit dispatches AccountProvider. Anything not matched up to here, including actions
        // these branches never name, goes to combineResults over children.
        BuySellAction.Exit, -> dispatch(AccountProvider)

        else -> combineResults(
            children,
            state,
            action,
        )
    }

    // Selects the token for the current flow; tokens that can't be selected are ignored.
    fun selectToken(state: BuySellState, token: IxtaDorItem): StoreEffect =
        when {
            !token.canBeSelected -> StoreEffect.NoEffect

            else -> when (state.flowState) {
                // Dispatching SetBuyToken or SetSellToken brings reduce back to its
                // ReviewActionProvider branch.
                BuySellState.FlowState.BuyState -> dispatch { BuySellAction.SetBuyToken(token) }
                BuySellState.FlowState.SellState -> dispatch { BuySellAction.SetSellToken(token) }
            }
        }

    /**
     * Holds no state of its own and only forwards to the reducer instance it is given.
     */
    companion object {
        /** What choosing [item] leads to once the trading checks let it through: see [selectToken]. */
        fun resolveRefreshEffect(reducer: WalletTokensReducer, state: BuySellState, item: IxtaDorItem): StoreEffect =
            reducer.selectToken(state, item)
    }
}
