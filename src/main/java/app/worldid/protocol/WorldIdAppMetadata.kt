/*
 * Holds a World ID app's engine, app id, action name, public description, verified and staging
 * flags, and return link.
 */
package app.worldid.protocol

data class WorldIdAppMetadata(
    val engine: String,
    val appId: String,
    val actionName: String,
    val publicDescription: String,
    val isVerified: Boolean,
    val isStagingApp: Boolean,
    val returnLink: String,
) {
    companion object
}
