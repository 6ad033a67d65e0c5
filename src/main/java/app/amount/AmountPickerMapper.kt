/*
 * Turns a WithdrawState into the amount picker's AmountPickerViewState. It picks the screen title
 * by flow, formats the selected token's balance with a dollar sign, and enables the continue
 * button only for a non-zero amount.
 */
package app.amount

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import currency.FiatCurrencyConverter
import app.offramp.WithdrawState

class AmountPickerMapper(
    val getString: Strings,
    private val dollarConverter: FiatCurrencyConverter
) {
    fun toViewState(state: WithdrawState): AmountPickerViewState {
        val title = if (state.dorbeFen.isDorbeFenFlow)
            getString.getString(R.string.MPesa_Withdraw_Amount_Picker_Title)
        else  getString.getString(R.string.Wallet_Withdraw_Navigation_Amount_Picker_Title)
        // Looks up the token matching state.tokenSymbol; if none matches, the view gets
        // Token2.EMPTY instead of a formatted balance.
        val selectedToken = state.findTokenBySymbol(state.tokenSymbol)
            ?.let {
            Token2(
                "$",
                dollarConverter.format(2, it.userBalance.amount.toWholeAmount())
            )
        } ?: Token2.EMPTY
        val selectedAmount = Amount(
            state.selectedAmount.inputPresentation,
            state.tokenSymbol,
            state.selectedAmount.inputStatus
        )
        val button = Button(
            title = getString.getString(R.string.Wallet_Withdraw_Continue_Button),
            isEnabled = !state.selectedAmount.amount.isZero()
        )
        return AmountPickerViewState(
            screenTitle = title,
            selectedToken = selectedToken,
            selectedAmount = selectedAmount,
            button = button
        )
    }
}
