/*
 * Provides six untyped getter functions, each reading one field from a different state type. Each
 * reads the same field that the ActivityFieldUpdater of the same kind replaces, so the two can be
 * used as a get-and-set pair.
 */
package activities

import accountrecovery.EnterOTPState
import activities.ActivitiesState.ActivitiesLoaded
import app.activity5.Activity as Activity2
import app.offramp.Offramp
import app.state2.AppState
import app.verification2.ProofVerifier

/**
 * Reads one field of a state object; [kind] selects which state type and field.
 */
class ActivityFieldSelector private constructor(private val kind: Int) : (Any?) -> Any? {
  /**
   * The argument must be the type named in the chosen branch, or the cast throws
   * ClassCastException. Any kind above 4 takes the Offramp branch.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> (p1 as ActivitiesLoaded).activities
    1 -> (p1 as AppState).qrCodeScannerState
    2 -> (p1 as EnterOTPState).screenStatus
    3 -> (p1 as Activity2).fromAddress
    4 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).isVerified
    else -> (p1 as Offramp).quoteFetching
  }

  /**
   * The constructor is private, so these six instances are the only ones and kind stays between 0
   * and 5.
   */
  companion object {
    val activitiesLoadedSelector = ActivityFieldSelector(0)
    val appStateSelector = ActivityFieldSelector(1)
    val enterOTPStateSelector = ActivityFieldSelector(2)
    val activitySelector = ActivityFieldSelector(3)
    val successSelector = ActivityFieldSelector(4)
    val offrampSelector = ActivityFieldSelector(5)
  }
}
