/*
 * Settings reducer that ignores the state and maps two actions to effects. Skip gives
 * TrackingLambda. A community subsection click gives ShowSpinnerLambda for FIND_OPERATOR, or
 * otherwise a QueryLambda opening the clicked link. Every other action gives NoEffect.
 */
package app.cloudbackup2

import app.bloc.Reducer
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.StoreEffect
import effects.actionEffect
import settings.state.CommunitySubsectionId

internal class ScreenReducer : Reducer<SettingsState> {
  override fun reduce(
    state: SettingsState,
    action: Any,
  ): StoreEffect =
    when (action) {
      SettingsEvent.Skip -> actionEffect(TrackingLambda)
      is SettingsEvent.OnCommunitySubsectionElementClicked ->
        if (action.id == CommunitySubsectionId.FIND_OPERATOR) {
          actionEffect(ShowSpinnerLambda)
        } else {
          actionEffect(QueryLambda(action.link))
        }
      else -> StoreEffect.NoEffect
    }
}
