package wallet.withdraw.success

import app.offramp.WithdrawState
import app.swap.ui.TransactionStatusPageViewState
import app.transfer.ui.value
import app.ui.compose2.ColorTokens
import app.ui.state3.Background
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import currency.FiatCurrencyConverter

class WithdrawSuccessMapper(
    private val stringProvider: Strings,
    private val currencyConverter: FiatCurrencyConverter,
) {
    /**
     * Always shows the USDC icon. The title is the selected amount with two decimals and a fixed
     * "$" prefix.
     */
    fun toScreenModel(state: WithdrawState): TransactionStatusPageViewState {
        // The format arguments are passed in a fixed order: the fiat amount with zero decimals
        // plus a space and currency code, then the phone number, then the merchant name. They must
        // match the resource placeholders.
        return TransactionStatusPageViewState(
            tokenIcon = Background.Local(R.drawable.ic_usdc),
            tokenColor = ColorTokens.iconTint,
            tokenTitle =
            "$".plus(
                currencyConverter.formatAmount(
                    decimals = 2,
                    amount = state.selectedAmount.amount.value(),
                ),
            ),
            buttonLabel = stringProvider.getString(R.string.MPesa_Withdraw_Success_Button_Title),
            bottomTitle = stringProvider.getString(R.string.MPesa_Withdraw_Success_Title),
            bottomSubtitle1 =
            stringProvider.formatString(
                R.string.MPesa_Withdraw_Success_Screen_SubTitle,
                (
                    currencyConverter.formatFiatAmount(
                        decimals = 0,
                        amount = state.dorbeFen.transactionDescription.amount,
                    ) + " " + state.dorbeFen.transactionDescription.currency
                ),
                state.dorbeFen.fullPhoneNumber,
                state.dorbeFen.selectedMerchant.userName,
            ),
            bottomSubtitle2 = null,
        )
    }
}
