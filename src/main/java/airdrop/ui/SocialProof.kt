/*
 * Groups a text label with a list of social icons.
 */
package airdrop.ui

data class SocialProof(
  val label: String,
  val icons: List<SocialIcon>
)
