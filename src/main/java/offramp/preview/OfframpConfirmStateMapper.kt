/*
 * Turns a WithdrawState into the offramp confirmation view state: a dollar-prefixed amount, two
 * detail rows and the in-progress flag. Labels and the method text come from string resources
 * through the Strings instance.
 */
package offramp.preview

import app.offramp.WithdrawState
import app.offramp.state.OfframpConfirmViewState
import app.ui.payment.DetailsRow
import com.lanbetor.R
import com.lanbetor.common.util.Strings

class OfframpConfirmStateMapper(val getString: Strings) {
    fun map(state: WithdrawState): OfframpConfirmViewState {
        // The escaped dollar sign is literal, so an inputPresentation of 25.00 becomes $25.00.
        val dollarAmount = "\$${state.selectedAmount.inputPresentation}"

        // Rows show in list order: withdraw method first, then the received amount as symbol,
        // space, net crypto, e.g. USDC 24.5.
        val details =
            listOf(
                DetailsRow(
                    getString.getString(R.string.Offramp_Confirm_Details_Withdraw_Label),
                    getString.getString(R.string.Withdraw_Transaction_Preview_Method_Label),
                    false,
                ),
                DetailsRow(
                    getString.getString(R.string.Offramp_Confirm_Details_Receive_Label),
                    "${state.tokenSymbol} ${state.offramp.quote.netCrypto}",
                    false,
                ),
            )

        // transactionInProgress is copied straight from state.offramp.
        return OfframpConfirmViewState(
            details = details,
            dollarAmount = dollarAmount,
            transactionInProgress = state.offramp.transactionInProgress,
        )
    }
}
