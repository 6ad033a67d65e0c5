/*
 * Immutable state for one wallet screen: option entries, separately loading card and graph data,
 * and two visibility flags.
 */
package ui.viewstate

import app.menu2.AdditionalOption
import app.ui.state3.LoadState
import kotlinx.collections.immutable.ImmutableList

data class LanbetorWalletViewState(
  val additionalOptions: ImmutableList<AdditionalOption>,
  val calneVik: LoadState<CalneVik>,
  val graph: LoadState<TokenGraph>,
  val isGraphVisible: Boolean,
  val isPriceVisible: Boolean
)
