/*
 * Holds a user id and public key id, both required and non-null.
 */
package app.user.model2

data class SignInDetails(
    val userId: String,
    val publicKeyId: String,
)
