/*
 * Binds value to action as a no-argument callback calling action(value).
 */
package app.dialog

import payment.PaymentItem

internal class ConsumeValueLambda(
  val action: (PaymentItem) -> Unit,
  val value: PaymentItem,
) : () -> Unit {
  override fun invoke() {
    action(value)
  }
}
