/*
 * Binds a click handler to one payment item as a no-argument function that calls it.
 */
package app.payment.ui

import app.payment.state.TokenItem as PaymentItem

class ItemClickAction(
    private val onClick: (PaymentItem) -> Unit,
    private val item: PaymentItem
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
