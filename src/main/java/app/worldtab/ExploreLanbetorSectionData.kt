/*
 * Groups the explore section's title and subtitle with its cards.
 */
package app.worldtab

import kotlinx.collections.immutable.ImmutableList

data class ExploreLanbetorSectionData(
  val title: String,
  val subtitle: String,
  val exploreLanbetorSectionCards: ImmutableList<ExploreLanbetorSectionCard>
)
