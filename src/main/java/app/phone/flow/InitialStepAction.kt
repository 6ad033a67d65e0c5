/*
 * Produces a step update that puts the flow at the shared phone-number entry state instance.
 */
package app.phone.flow

internal val InitialStepAction: () -> PhoneFlowAction.UpdateCurrentStep = {
  PhoneFlowAction.UpdateCurrentStep(PhoneFlowState.UserEnteringPhoneNumber.instance)
}
