/*
 * Selector that reads the current flow step from a ProfileState.
 */
package app.phone.flow

internal object CurrentStepSelector : (ProfileState) -> PhoneFlowState {
  override fun invoke(profileState: ProfileState): PhoneFlowState {
    return profileState.currentStep
  }
}
