package payment.contacts.store

/** The contacts permission prompt's store: its texts over the app state. */
typealias ContactsPermissionStore = payment.contacts.ContactsPermissionViewModel
