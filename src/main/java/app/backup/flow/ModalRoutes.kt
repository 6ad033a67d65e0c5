package app.backup.flow

import app.navigation4.ModalController

/** Closes the modal the controller shows when it is the one named [route]; any other stays. */
internal fun ModalController.dismissRoute(route: String) {
    if (name == route) dismissAll()
}
