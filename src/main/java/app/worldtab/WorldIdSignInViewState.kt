/*
 * Sign-in view texts plus its info rows, in order.
 */
package app.worldtab

import kotlinx.collections.immutable.ImmutableList

data class WorldIdSignInViewState(
  val title: String,
  val subtitle: String,
  val readMoreLabel: String,
  val infoRows: ImmutableList<InfoRow>
)
