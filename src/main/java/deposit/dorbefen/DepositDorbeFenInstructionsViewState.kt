/*
 * Immutable view state: merchant, submit and code-validity flags, and instruction cards.
 */
package deposit.dorbefen

import app.payments.Merchant

data class DepositDorbeFenInstructionsViewState(
  val merchantSubtitle: String,
  val merchant: Merchant,
  val isSubmitInProgress: Boolean,
  val isConfirmationCodeValid: Boolean,
  val cards: List<InstructionCard>,
)
