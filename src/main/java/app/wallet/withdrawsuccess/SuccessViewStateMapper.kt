/*
 * Turns the withdraw flow state into display strings: a dollar-prefixed amount and the localized
 * home-button label.
 */
package app.wallet.withdrawsuccess

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import currency.FiatCurrencyConverter
import app.offramp.WithdrawState
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class SuccessViewStateMapper(
    val getString: Strings,
    val fiatCurrencyConverter: FiatCurrencyConverter
) {
    fun toViewState(state: WithdrawState): SuccessViewState {
        return SuccessViewState(
            amount = buildString {
                // The dollar sign is fixed, whatever the converter returns.
                append('$')
                append(fiatCurrencyConverter.format(2, state.selectedAmount.amount.toWholeAmount()))
            },
            homeButtonText = getString.getString(R.string.Wallet_Withdraw_Success_Back_To_Wallet_Button)
                .capitalize(Locale.current),
        )
    }
}
