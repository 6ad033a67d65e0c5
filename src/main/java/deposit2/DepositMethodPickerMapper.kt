/*
 * Builds the deposit method picker. A null methods list gives LoadState.Loading, and any list
 * gives Loaded, so an empty list shows as loaded with no entries. Each method key picks an icon
 * and a localized title through matching when blocks. Unknown keys fall back to the card icon and
 * use the raw key as the title.
 */
package deposit2

import app.payment.event.DepositState
import app.ui.state3.LoadState
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import deposit4.DepositMethod
import deposit4.DepositMethodSelectionViewState

class DepositMethodPickerMapper(private val stringResolver: Strings) {
  /**
   * Every entry shares the same durationLabel. selectedMethod is passed through unchanged for the
   * view to highlight.
   */
  fun buildMethodList(state: DepositState): DepositMethodSelectionViewState {
    return DepositMethodSelectionViewState(
      title = stringResolver.getString(R.string.Deposit_Simplified_Deposit_Method_Picker_Navigation_Title),
      methods = state.methods?.map { method ->
        DepositMethod(
          method = method,
          methodIconRes = when (method) {
            "applePay" -> R.drawable.ic_applepay
            "googlePay" -> R.drawable.ic_googlepay
            "creditCard" -> R.drawable.ic_card_transfer
            "bankTransfer" -> R.drawable.ic_wire_transfer
            "sepaBankTransfer" -> R.drawable.ic_sepa
            else -> R.drawable.ic_card_transfer
          },
          title = when (method) {
            "applePay" -> stringResolver.getString(R.string.Deposit_Apple_Pay_Title)
            "googlePay" -> stringResolver.getString(R.string.Deposit_Google_Pay_Title)
            "creditCard" -> stringResolver.getString(R.string.Deposit_Debit_Or_Credit_Title)
            "bankTransfer" -> stringResolver.getString(R.string.Deposit_Wire_Transfer_Title)
            "sepaBankTransfer" -> stringResolver.getString(R.string.Deposit_SEPA_Transfer_Title)
            else -> method
          },
          duration = state.durationLabel,
        )
      }?.let { LoadState.Loaded(it) } ?: LoadState.Loading,
      selectedMethod = state.selectedMethod,
    )
  }
}
