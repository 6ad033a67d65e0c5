/*
 * Immutable data a view renders: balance texts, the chosen amount, button state and a loading
 * flag.
 */
package braribex

data class BrariBexViewState(
  val title: String,
  val balanceAmountLabel: String,
  val balanceAmount: String,
  val selectedAmount: SelectedAmount,
  val continueButton: ContinueButton,
  val showDepositButton: Boolean,
  val isLoading: Boolean,
)
