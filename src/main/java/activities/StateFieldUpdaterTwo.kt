/*
 * Provides five untyped setters that copy a state with one field replaced. They mirror
 * StateFieldSelectorTwo kind by kind, covering next page offset, profile, welcome state, staging
 * flag and offramp loading.
 */
package activities

import accountrecovery.AppAccessState
import accountrecovery.WelcomeState
import activities.ActivitiesState.ActivitiesLoaded.PagingData
import app.offramp.Offramp
import app.phone.flow.ProfileState2
import app.state2.AppState
import app.verification2.ProofVerifier

/**
 * Returns a copy of a state object with one field replaced; [kind] selects which state type and field.
 */
class StateFieldUpdaterTwo private constructor(private val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    // Casting to Number accepts Int, Long or other numeric boxes. A Long outside the Int range is
    // truncated by toInt, for example 4294967301 becomes 5.
    0 -> (p1 as PagingData).copy(nextPageOffset = (p2 as Number).toInt())
    1 -> (p1 as AppState).copy(profileState = p2 as ProfileState2)
    2 -> (p1 as AppAccessState).copy(welcomeState = p2 as WelcomeState)
    3 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).copy(isStaging = p2 as Boolean)
    else -> (p1 as Offramp).copy(loading = p2 as Boolean)
  }

  companion object {
    val pagingDataUpdater = StateFieldUpdaterTwo(0)
    val appStateUpdater = StateFieldUpdaterTwo(1)
    val appAccessStateUpdater = StateFieldUpdaterTwo(2)
    val successUpdater = StateFieldUpdaterTwo(3)
    val offrampUpdater = StateFieldUpdaterTwo(4)
  }
}
