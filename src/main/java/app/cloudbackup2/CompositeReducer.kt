/*
 * Settings reducer that handles Confirm and OpenLink itself, each as a deferred navigation lambda,
 * and passes every other action to all child reducers through PushMessageAdapter.combineResults.
 */
package app.cloudbackup2

import app.bloc.Reducer
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.StoreEffect
import effects.Effects

class CompositeReducer(children: List<Reducer<in SettingsState>>) :
  Reducer<SettingsState> {
  /**
   * A reducer that accepts a supertype of SettingsState also accepts SettingsState, so this
   * unchecked cast lets the children be called with the state.
   */
  val children = children as List<Reducer<SettingsState>>

  override fun reduce(state: SettingsState, action: Any): StoreEffect {
    return when (action) {
      is SettingsEvent.Confirm -> Effects.just(AnalyticsLambda)
      is SettingsEvent.OpenLink -> Effects.just(ChangeStateLambda(action))
      else -> PushMessageAdapter.combineResults(children, state = state, action = action)
    }
  }
}
