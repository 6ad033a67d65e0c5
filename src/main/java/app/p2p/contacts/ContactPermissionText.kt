package app.p2p.contacts

import permissions.PermissionTextState

/**
 * The contacts permission screen's texts: [subtitle] is its description, [confirmButton] asks for
 * the permission and [cancelButton] declines.
 */
fun ContactPermissionText(
    title: String,
    subtitle: String,
    confirmButton: String,
    cancelButton: String,
): PermissionTextState =
    PermissionTextState(
        title = title,
        description = subtitle,
        buttonText = confirmButton,
        secondaryButtonText = cancelButton,
    )
