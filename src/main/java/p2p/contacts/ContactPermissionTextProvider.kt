package p2p.contacts

/** The contacts permission texts, under the name the payment module binds them by. */
typealias ContactPermissionTextProvider = app.p2p.contacts.P2pContactPermissionTextProvider
