package payment.recipient

/**
 * The effect the recipient screen runs when the contacts permission is denied: it loads the
 * recipients the same way, split into registered and unregistered contacts.
 */
typealias ContactsPermissionDeniedEffect = LoadRecipientsFlow
