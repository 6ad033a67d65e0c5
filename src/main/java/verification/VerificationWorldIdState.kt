/*
 * Pairs the screen's ViewState with a FlowType; Default starts at ViewState.Initial with
 * FlowType.Idle.
 */
package verification

data class VerificationWorldIdState(
  val viewState: ViewState,
  val flowType: FlowType,
) {

  companion object {
    val Default =
      VerificationWorldIdState(
        viewState = ViewState.Initial,
        flowType = FlowType.Idle
      )
  }
}
