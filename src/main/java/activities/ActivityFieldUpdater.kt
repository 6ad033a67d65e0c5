/*
 * Provides six untyped setter functions, each returning a copy of one state type with a single
 * field replaced. They mirror ActivityFieldSelector kind by kind, and the input object is left
 * unchanged because data class copy builds a new instance.
 */
package activities

import accountrecovery.EnterOTPState
import activities.ActivitiesState.ActivitiesLoaded
import app.activity5.Activity as Activity2
import app.activity5.Address as Address2
import app.offramp.Offramp
import app.state2.AppState
import app.verification2.ProofVerifier
import qrcode.scanner.QrCodeScannerState

/**
 * Returns a copy of a state object with one field replaced; [kind] selects which state type and field.
 */
class ActivityFieldUpdater private constructor(private val kind: Int) : (Any?, Any?) -> Any? {
  /**
   * Erasure makes the List cast unchecked. A list holding other element types passes here and
   * fails only later, when an element is read as Activity2.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    0 -> (p1 as ActivitiesLoaded).copy(activities = p2 as List<Activity2>)
    1 -> (p1 as AppState).copy(qrCodeScannerState = p2 as QrCodeScannerState)
    2 -> (p1 as EnterOTPState).copy(screenStatus = p2 as EnterOTPState.ScreenStatus)
    3 -> (p1 as Activity2).copy(fromAddress = p2 as Address2)
    4 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).copy(isVerified = p2 as Boolean)
    else -> (p1 as Offramp).copy(quoteFetching = p2 as Boolean)
  }

  companion object {
    val activitiesLoadedUpdater = ActivityFieldUpdater(0)
    val appStateUpdater = ActivityFieldUpdater(1)
    val enterOTPStateUpdater = ActivityFieldUpdater(2)
    val activityUpdater = ActivityFieldUpdater(3)
    val successUpdater = ActivityFieldUpdater(4)
    val offrampUpdater = ActivityFieldUpdater(5)
  }
}
