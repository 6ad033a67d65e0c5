/*
 * Projects a store state onto its ViewState through stateSelector, with the same body as
 * ViewStateMapper.
 */
package verification

class ViewStateSelector<State>(
  private val stateSelector: (State) -> VerificationWorldIdState
) : (State) -> ViewState {

  override fun invoke(state: State): ViewState {
    val newState = stateSelector(state)
    return newState.viewState
  }
}
