package app.ticket

/** Who wrote a ticket's last message. */
sealed interface MessageSource {
    /** A support agent. */
    object Agent : MessageSource

    /** The app's user. */
    object User : MessageSource
}
