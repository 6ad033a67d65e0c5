/*
 * Supplies an UpdateCurrentStep action that returns to the phone number entry step; ProfileReducer
 * uses it when going back in the update-number flow.
 */
package app.phone.flow

import app.phone.flow.PhoneFlowAction.UpdateCurrentStep
import app.phone.flow.PhoneFlowState.UserEnteringPhoneNumber

object PreviousStepProvider : () -> PhoneFlowAction {
  override fun invoke(): PhoneFlowAction {
    return UpdateCurrentStep(UserEnteringPhoneNumber.instance)
  }
}
