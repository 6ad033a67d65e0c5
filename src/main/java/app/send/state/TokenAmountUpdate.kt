package app.send.state

// Replaces the token amount with the one carried by the action, keeping the rest of the state.
class TokenAmountUpdate(private val token: SendAction.InputAction) : (AmountState) -> AmountState {
  override fun invoke(state: AmountState): AmountState {
    // The cast runs here, so any other InputAction throws ClassCastException only when invoked.
    return AmountState(
      state.inputInTokenValue,
      (token as SendAction.InputAction.UpdateStateAmount).amount,
      state.dollarAmount,
      state.inputPresentation
    )
  }
}
