package verification

import functional.identity

// Function reference to identity for in-app verification states.
object IdentityFunction : (ViewState.InAppVerification) -> ViewState.InAppVerification {

  /**
   * Returns the same instance unchanged, for use where a state-mapping function is required.
   */
  override fun invoke(state: ViewState.InAppVerification) = identity(state)
}
