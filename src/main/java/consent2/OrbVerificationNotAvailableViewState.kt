/*
 * Immutable texts for the verification-unavailable screen: a title, a subtitle and primary and
 * secondary button labels.
 */
package consent2

data class OrbVerificationNotAvailableViewState(
    val title: String,
    val subtitle: String,
    val primaryButtonLabel: String,
    val secondaryButtonLabel: String
)
