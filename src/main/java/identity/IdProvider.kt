package identity

/** An identifier of this installation or device (InstallationId answers a random per-process id). */
interface IdProvider {
    fun getId(): String
}
