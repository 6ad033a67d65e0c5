package payment.recipient

/**
 * The effect OnContactsPermissionDenied runs (the NoContacts a granted contacts permission gives): it
 * loads the phonebook, split into registered and unregistered contacts.
 */
typealias ContactsPermissionDeniedEffect = LoadRecipientsFlow
