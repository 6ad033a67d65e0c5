package app.p2p.contacts

/** The four texts of the P2P contact permission screen, as [P2pContactPermissionTextProvider] builds them. */
data class ContactPermissionText(
    val title: String,
    val subtitle: String,
    val confirmButton: String,
    val cancelButton: String,
)
