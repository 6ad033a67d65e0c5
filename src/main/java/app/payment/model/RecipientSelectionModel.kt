package app.payment.model

/*
 * The names the recipient selection screen (app/payment/ui3) gives to the parts of
 * app.recipients' view state it draws.
 */

/** What a recipient row or card hands back when tapped: the store action to dispatch. */
typealias AddressAction = Any

/** The search field: its hint and the typed text. */
typealias SearchFieldState = app.recipients.Search

/**
 * How a recipient row is drawn. Highlighted rows are app accounts one can pay at once, locked
 * rows private accounts, dimmed rows addresses that cannot take the payment.
 */
enum class RecipientStatus {
    NORMAL,
    HIGHLIGHTED,
    LOCKED,
    DIMMED;

    companion object {
        /**
         * The status of a row by the type code the recipient mappers give it: 1 public account,
         * 2 private account, 3 external account, 4 unsupported address.
         */
        fun of(typeCode: Int): RecipientStatus = when (typeCode) {
            1 -> HIGHLIGHTED
            2 -> LOCKED
            4 -> DIMMED
            else -> NORMAL
        }
    }
}
