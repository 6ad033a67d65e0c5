/*
 * Delegates each reduce call to combineResults over its step list, returning the combined effect.
 */
package app.landing

import app.bloc.Reducer
import reducers.combineResults
import app.store.middleware.StoreEffect
import app.state2.AppState

class SequenceStep(
  val steps: List<Reducer<in AppState>>
) : Reducer<AppState> {
  override fun reduce(
    state: AppState,
    action: Any
  ): StoreEffect {
    return steps.combineResults(state, action)
  }
}
