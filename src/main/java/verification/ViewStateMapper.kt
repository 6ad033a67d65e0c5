/*
 * Maps a store state to its ViewState by selecting the VerificationWorldIdState and reading its
 * viewState.
 */
package verification

class ViewStateMapper<State>(
  private val stateSelector: (State) -> VerificationWorldIdState
) : (State) -> ViewState {

  override fun invoke(state: State): ViewState {
    val newState = stateSelector(state)
    return newState.viewState
  }
}
