/*
 * Pairs a claim mode identifier with the step's text and a duration.
 */
package app.cloudbackup.state

data class RecoverySteps(
    val id: ClaimMode,
    val text: String,
    val duration: Long,
)
