/*
 * Maps WithdrawState to the confirmation screen's view state, taking labels from string resources
 * and the amount, address and progress flag from the state.
 */
package app.ui.payment

import app.offramp.WithdrawState
import app.text.getShortenAddress
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class ConfirmViewStateMapper(private val getString: Strings) {

    /**
     * Produces exactly two detail rows in fixed order: first the destination address, then the
     * transaction fee.
     */
    fun toViewState(state: WithdrawState): ConfirmViewState {
        val selectedAmount = state.selectedAmount.formattedAmount
        // In this raw string the first $ is literal and the second starts the template, so a
        // formattedAmount of 12.50 becomes $12.50.
        return ConfirmViewState(
            title = getString.getString(R.string.Withdraw_Preview_Page_Title),
            amount = """$$selectedAmount""",
            details = listOf(
                DetailsRow(
                    key = getString.getString(
                        R.string.Wallet_Withdraw_Confirmation_Address_To_Withdraw_Text
                    ),
                    value = state.addressInput.value.getShortenAddress(),
                    showBorder = false
                ),
                DetailsRow(
                    key = getString.getString(
                        R.string.Wallet_Withdraw_Confirmation_Transaction_Fee_Text
                    ),
                    value = getString.getString(
                        R.string.Wallet_Withdraw_Confirmation_Transaction_Fee_Placeholder
                    ),
                    showBorder = true
                )
            ),
            infoText = getString.getString(
                R.string.Wallet_Withdraw_Confirmation_User_Agreement_Text
            ),
            holdButtonText = getString.getString(
                R.string.Wallet_Withdraw_Confirmation_Long_Press_Button_Title
            ),
            isWithdrawInProgress = state.isWithdrawInProgress
        )
    }
}
