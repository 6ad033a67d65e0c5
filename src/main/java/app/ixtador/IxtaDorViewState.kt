/*
 * Pairs a title string with an immutable list of IxtaDorItem entries.
 */
package app.ixtador

import kotlinx.collections.immutable.ImmutableList

data class IxtaDorViewState(
  val title: String,
  val items: ImmutableList<IxtaDorItem>,
)
