/*
 * Carries the link string from a clicked legal consent link.
 */
package legal.virtual

data class OnLegalConsentLinkClicked(
    val link: String
)
