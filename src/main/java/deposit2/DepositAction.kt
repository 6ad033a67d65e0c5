/*
 * The outcomes CloseActionParser can produce from a close message.
 */
package deposit2

sealed interface DepositAction {
  object Ignore : DepositAction
  object Close : DepositAction
  data class CloseAndShowSuccess(val amount: String?) : DepositAction
  object ContactSupport : DepositAction
}
