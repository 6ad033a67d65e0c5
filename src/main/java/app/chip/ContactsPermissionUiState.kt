package app.chip

import app.p2p.contacts.ContactPermissionText

/** What the contacts permission prompt shows: the texts its view model builds. */
typealias ContactsPermissionUiState = ContactPermissionText

/** The text under the title. */
val ContactsPermissionUiState.description: String get() = subtitle

/** The main button's label; the button dismisses the prompt. */
val ContactsPermissionUiState.buttonText: String get() = cancelButton

/** The label of the text link that asks for the permission. */
val ContactsPermissionUiState.secondaryButtonText: String get() = confirmButton
