package app.worldid.protocol

/** How a client id appears in logs. */
object ClientIdFormatter {
    fun describe(clientId: ClientId): String = "ClientId(value=${clientId.value})"
}
