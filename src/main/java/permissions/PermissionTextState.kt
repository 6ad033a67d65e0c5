package permissions

/** The screen state of the contact permission prompt is the text the provider builds. */
typealias PermissionTextState = app.p2p.contacts.ContactPermissionText
