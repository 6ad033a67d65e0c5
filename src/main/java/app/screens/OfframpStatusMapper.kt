/*
 * Turns a withdraw state into the offramp status screen's view state, reading every label through
 * the helper's resource provider. The transaction's pending and success flags pick the status
 * kind, while success alone picks the title, the info block and the button label. The returned
 * function keeps no state of its own, so it can be applied to each new state.
 */
package app.screens

import app.offramp.WithdrawState
import app.offramp.state.OfframpStatusViewState
import colorutil.colorOrDefault
import offramp.preview.OfframpResourceHolder
import statusscreen.OfframpStatusInfo
import statusscreen.StatusKind
import theme.IconPicker

/**
 * The token may be missing when tokenFor finds none; its name then falls back to an empty string
 * and the colour call receives null.
 */
fun OfframpStatusMapper(
    helper: OfframpResourceHolder
): (WithdrawState) -> OfframpStatusViewState = { state ->
    val amount = "\$${state.inputAmount.formatted}"
    val success = state.transaction.isSuccessful
    val token = state.tokenFor(state.selectedToken)
    val title = if (success) "" else helper.resourceProvider.getString(com.lanbetor.R.string.Offramp_Status_Failed_Title)
    val tokenName = token?.metadata?.name ?: ""
    val tokenColor = colorOrDefault(IconPicker.token, token?.metadata?.color)
    val receivedAmount = state.transaction.quote.amount.toString()
    val kind = when {
        // Pending is checked before success, so a pending transaction shows Loading whatever its
        // success flag; the info block and button below still follow success alone, giving failure
        // details while loading.
        state.transaction.isPending -> StatusKind.Loading
        success -> StatusKind.Success
        else -> StatusKind.Failure
    }
    val statusInfo = if (success) {
        OfframpStatusInfo.General.Success(
            helper.resourceProvider.getString(com.lanbetor.R.string.Offramp_Status_Success_Title),
            helper.resourceProvider.getString(com.lanbetor.R.string.Offramp_Status_Success_Subtitle)
        )
    } else {
        // On failure, two detail rows: the amount as formatted, without the dollar prefix the
        // header amount gets ("12.50" against "$12.50"), and the quote's fee.
        OfframpStatusInfo.General.Failure(
            listOf(
                OfframpStatusInfo.General.Failure.Details(
                    helper.resourceProvider.getString(com.lanbetor.R.string.Offramp_Status_Failed_Details_Amount_Label),
                    state.inputAmount.formatted,
                    false
                ),
                OfframpStatusInfo.General.Failure.Details(
                    helper.resourceProvider.getString(com.lanbetor.R.string.Offramp_Status_Failed_Details_Fee_Label),
                    state.transaction.quote.fee.toString(),
                    true
                )
            )
        )
    }
    val buttonLabel = helper.resourceProvider.getString(if (success) {
        com.lanbetor.R.string.Offramp_Status_Success_Button_Label
    } else {
        com.lanbetor.R.string.Offramp_Status_Failed_Button_Label
    })
    OfframpStatusViewState(
        amount,
        success,
        OfframpStatusInfo(title, tokenName, tokenColor, receivedAmount, "", statusInfo, buttonLabel, kind, false)
    )
}
