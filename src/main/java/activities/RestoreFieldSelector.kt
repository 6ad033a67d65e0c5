package activities

import accountrecovery.RestoreCloudBackupState
import activities.ActivitiesState.ActivitiesLoaded
import app.activity5.Activity as Activity2
import app.offramp.Offramp
import app.settings2.SettingsState
import app.state2.AppState
import app.verification2.ProofVerifier

/**
 * Reads one field of a state object; [kind] selects which state type and field.
 */
class RestoreFieldSelector private constructor(private val kind: Int) : (Any?) -> Any? {
  /**
   * Kinds above 4 read Offramp.receiverAddress. A null or wrong-typed input throws.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    // Returns the PagingData itself, which StateFieldSelector and StateFieldSelectorTwo can then
    // read from.
    0 -> (p1 as ActivitiesLoaded).pagingData
    1 -> (p1 as AppState).settingsState
    2 -> (p1 as RestoreCloudBackupState).checkingPasswordInProgress
    3 -> (p1 as Activity2).toAddress
    4 -> (p1 as ProofVerifier.VerifyResult.VerifySuccess).logoUrl
    else -> (p1 as Offramp).receiverAddress
  }

  /**
   * Kind 3 reads toAddress, while ActivityFieldSelector's kind 3 reads fromAddress.
   */
  /**
   * Used by itself, as the screens' view models use it, the selector reads the settings slice of
   * the app state (the case of [appStateSelector]).
   */
  companion object : (AppState) -> SettingsState {
    override fun invoke(p1: AppState): SettingsState = p1.settingsState

    val activitiesLoadedSelector = RestoreFieldSelector(0)
    val appStateSelector = RestoreFieldSelector(1)
    val restoreCloudBackupStateSelector = RestoreFieldSelector(2)
    val activitySelector = RestoreFieldSelector(3)
    val successSelector = RestoreFieldSelector(4)
    val offrampSelector = RestoreFieldSelector(5)
  }
}
