package app.send.state

/**
 * The steps of the send flow in the order they are shown; PaymentScreen routes each to its
 * screen.
 */
enum class PaymentStep {
    CONTACTS_PERMISSION,
    RECIPIENT_SELECTION,
    TOKEN_SELECTION,
    AMOUNT_SELECTION,
    PAYMENT_CONFIRM,
    PAYMENT_SUCCESS,
}
