/*
 * Payment item click handler that ignores every click.
 */
package app.payment.ui

import app.payment.state.TokenItem as PaymentItem

object NoopItemClickHandler : (PaymentItem) -> Unit {
    override fun invoke(item: PaymentItem) {
    }
}
