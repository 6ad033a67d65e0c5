/*
 * Wraps the token string in a value class so that a plain String cannot be passed in its place.
 */
package app.user.model2

@JvmInline
value class UserVerificationToken(val value: String)
