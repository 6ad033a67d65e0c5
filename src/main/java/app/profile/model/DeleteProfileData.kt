/*
 * Result of a profile deletion: a success flag, the execution time and a request id.
 */
package app.profile.model

data class DeleteProfileData(
    val success: Boolean,
    val executedAt: String,
    val requestId: String
)
