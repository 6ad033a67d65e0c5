/*
 * Captures one payment item and its click handler so that a composable call renders them through
 * TokenItemCard.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import app.payment.state.TokenItem as PaymentItem

class ItemContentLambda(
    private val item: PaymentItem,
    private val onClick: (PaymentItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        TokenItemCard(item, onClick)
    }
}
