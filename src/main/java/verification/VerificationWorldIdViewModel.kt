/*
 * Connects the store to the verification screen: both ViewStateSelector and ViewStateMapper are
 * built from one stateSelector, and clearing the view model sends VerificationEvent.Back to the
 * store's reducer.
 */
package verification

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logger
import app.store.BaseViewStore
import app.store.Store

class VerificationWorldIdViewModel<State : Any>(
  store: Store<State>,
  logger: Logger,
  private val stateSelector: (State) -> VerificationWorldIdState,
  private val globalScope: CoroutineScope
) :
  BaseViewStore<
    ViewState, State>(store, logger, ViewStateSelector(stateSelector), ViewStateMapper(stateSelector)) {

  /**
   * The constructor parameter store is not a property, so this copy is what lets onCleared reach
   * the reducer.
   */
  private val _store = store

  override fun onCleared() {
    // Dispatch Back through the store on the global scope.
    globalScope.launch {
      _store.getReducer().invoke(VerificationEvent.Back)
    }
    // launch returns without waiting for the reducer, so the base cleanup can run before Back is
    // handled.
    super.onCleared()
  }
}
