/*
 * Provides five untyped getters over paging, app, access, verification and offramp state. Each
 * reads the field that StateFieldUpdaterTwo of the same kind replaces.
 */
package activities

import accountrecovery.AppAccessState
import activities.ActivitiesState.ActivitiesLoaded.PagingData
import app.offramp.Offramp
import app.state2.AppState
import app.verification2.ProofVerifier

/**
 * Reads one field of a state object; [kind] selects which state type and field.
 */
class StateFieldSelectorTwo private constructor(private val kind: Int) : (Any?) -> Any? {
  /**
   * Kind 0 returns the next page offset as a boxed Int. A mismatched argument type throws
   * ClassCastException.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> (p1 as PagingData).nextPageOffset
    1 -> (p1 as AppState).profileState
    2 -> (p1 as AppAccessState).welcomeState
    3 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).isStaging
    else -> (p1 as Offramp).loading
  }

  companion object {
    val pagingDataSelector = StateFieldSelectorTwo(0)
    val appStateSelector = StateFieldSelectorTwo(1)
    val appAccessStateSelector = StateFieldSelectorTwo(2)
    val successSelector = StateFieldSelectorTwo(3)
    val offrampSelector = StateFieldSelectorTwo(4)
  }
}
