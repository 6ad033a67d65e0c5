package app.backup.flow

import app.navigation4.ModalController

/** Closes the modals the controller shows, as the backup flow does before it follows a deeplink. */
internal fun ModalController.dismiss() = dismissAll()
