/*
 * Returns a copy of the profile state in which only currentStep is replaced by the given step.
 */
package app.phone.flow

object StepUpdater : (ProfileState, PhoneFlowState) -> ProfileState {
  override fun invoke(
    profileState: ProfileState,
    value: PhoneFlowState
  ): ProfileState {
    return profileState.copy(currentStep = value)
  }
}
