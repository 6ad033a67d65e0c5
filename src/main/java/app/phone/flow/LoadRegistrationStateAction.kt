/*
 * Builds an InitFlow action from the profile-update source's callback and flow type together with
 * the given phone-entry step.
 */
package app.phone.flow

import app.profile.flow.StartUpdateProfileFlow

class LoadRegistrationStateAction(val source: StartUpdateProfileFlow, val step: PhoneFlowState.UserEnteringPhoneNumber) :
        () -> PhoneFlowAction.InitFlow {
    override fun invoke(): PhoneFlowAction.InitFlow = PhoneFlowAction.InitFlow(source.callback, source.flowType, step)
}
