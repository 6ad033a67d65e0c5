/*
 * Lists every event the buy/sell flow can receive as one sealed interface, so a when over
 * BuySellAction can be checked for exhaustiveness. Events without arguments are singleton objects,
 * and events that carry a token, a token list or an amount are data classes. Keypad edits and
 * stop/resume sit under nested sealed interfaces, so code can match a whole group or a single
 * case.
 */
package app.verification9

import app.ixtador.IxtaDorItem
import app.wallet.tokens.WalletTokens.Token as Token2
import keypad.AmountChoice

sealed interface BuySellAction {
    object Init : BuySellAction
    /**
     * Carries wallet Token2 values, unlike the token actions below, which carry IxtaDorItem.
     */
    data class WalletTokensLoaded(val tokens: List<Token2>) : BuySellAction
    object Retry : BuySellAction
    object Dismiss : BuySellAction
    object Back : BuySellAction
    object Close : BuySellAction
    object Confirm : BuySellAction
    object Cancel : BuySellAction
    data class SetBuyToken(val token: IxtaDorItem) : BuySellAction
    data class SetSellToken(val token: IxtaDorItem) : BuySellAction
    data class OnTokenClicked(val token: IxtaDorItem) : BuySellAction
    data class BuySellValueInput(val input: AmountChoice) : BuySellAction
    data class InputUpdated(val selectedAmount: SelectedAmount) : BuySellAction
    object Reset : BuySellAction
    object Submit : BuySellAction
    object Next : BuySellAction
    object Previous : BuySellAction
    object Refresh : BuySellAction
    object Start : BuySellAction
    object Done : BuySellAction
    object Exit : BuySellAction
    sealed interface AmountAction : BuySellAction {
        object Increment : AmountAction
        object Max : AmountAction
        object Clear : AmountAction
        object Decimal : AmountAction
        object Delete : AmountAction
    }
    sealed interface StopFlow : BuySellAction {
        object Stop : StopFlow
        object Resume : StopFlow
    }
}
