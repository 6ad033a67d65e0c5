/*
 * One row of the sign-in view, listed in WorldIdSignInViewState.infoRows.
 */
package app.worldtab

data class InfoRow(
  val title: String,
  val subtitle: String,
  val iconResource: Int
)
