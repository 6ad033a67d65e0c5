package app.deposit

import app.payment.event.PaymentEvent

/**
 * Supplies an amount update for the given amount.
 */
class AmountUpdatedLambda(
    private val amount: String,
) : () -> PaymentEvent {
    /**
     * The amount string is passed through unchanged, without parsing or validation.
     */
    override fun invoke(): PaymentEvent {
        return PaymentEvent.AmountUpdated(amount = amount)
    }
}
