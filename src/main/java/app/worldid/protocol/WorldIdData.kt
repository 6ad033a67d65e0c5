/*
 * Groups the client id, redirect URI, response type, nonce, scope and state of a request, and its
 * toString prints all six.
 */
package app.worldid.protocol

data class WorldIdData(
    val clientId: ClientId,
    val redirectUri: String,
    val responseType: String,
    val nonce: String,
    val scope: String,
    val state: String,
) {
    override fun toString(): String {
        return "WorldIdData(clientId=$clientId, redirectUri=$redirectUri, " +
            "responseType=$responseType, nonce=$nonce, scope=$scope, state=$state)"
    }
}
