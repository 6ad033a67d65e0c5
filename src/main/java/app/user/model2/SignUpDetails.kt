/*
 * Holds a user id and public key id; same shape as SignInDetails but a separate type.
 */
package app.user.model2

data class SignUpDetails(
    val userId: String,
    val publicKeyId: String,
)
