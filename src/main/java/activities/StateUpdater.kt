/*
 * Holds two-argument setters, each returning its state object rebuilt through copy with one field
 * set to the given value; the object itself also serves as the settings setter for the app state.
 */
package activities

import accountrecovery.RestoreCloudBackupState
import app.activity5.Activity as Activity2
import app.activity5.Address as Address2
import app.offramp.Offramp
import app.settings2.SettingsState
import app.state2.AppState
import app.verification2.ProofVerifier

/**
 * Being a function type, the object can be passed wherever an (AppState, SettingsState) ->
 * AppState updater is expected.
 */
internal object StateUpdater : (AppState, SettingsState) -> AppState {
  /** Used by itself, the updater writes the settings slice of the app state (as [APP_STATE]). */
  override fun invoke(appState: AppState, value: SettingsState): AppState = APP_STATE(appState, value)

  val ACTIVITIES =
    { activitiesLoaded: ActivitiesState.ActivitiesLoaded,
      value: ActivitiesState.ActivitiesLoaded.PagingData ->
      activitiesLoaded.copy(pagingData = value)
    }
  val APP_STATE =
    { appState: AppState, value: SettingsState -> appState.copy(settingsState = value) }
  /**
   * Sets the in-progress flag, not the password field that the matching selector in StateSelector
   * reads.
   */
  val RESTORE_CLOUD_BACKUP =
    { restoreCloudBackupState: RestoreCloudBackupState, value: Boolean ->
      restoreCloudBackupState.copy(checkingPasswordInProgress = value)
    }
  val ACTIVITY =
    { activity: Activity2, value: Address2 -> activity.copy(toAddress = value) }
  val SUCCESS =
    { success: ProofVerifier.VerifyResult.VerifySuccess, value: String ->
      success.copy(logoUrl = value)
    }
  val OFFRAMP = { offramp: Offramp, value: String -> offramp.copy(url = value) }
}
