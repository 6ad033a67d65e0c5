/*
 * Immutable state for the profile phone flow; selectors read it, and updaters such as StepUpdater
 * replace it by copy.
 */
package app.phone.flow

import app.country.Country
import app.profile.flow.FlowType
import app.profile.flow.ProfileUpdateTarget
import app.state7.StateOverridable
import app.state7.overridable
import app.store.middleware.StoreEffect

data class ProfileState(
  val callback: (ProfileUpdateTarget) -> StoreEffect = NoOpEffectHandler,
  val flowType: FlowType = FlowType.DefaultFlow,
  val currentStep: PhoneFlowState = PhoneFlowState.UserEnteringPhoneNumber.instance,
  val selectedCountry: Country? = null,
  val phoneNumberInput: StateOverridable<String> = overridable(""),
  val phoneNumberIsRequired: Boolean = true,
  val pendingPhoneNumberVerification: PendingPhoneNumberVerification? = null,
  val verificationCode: String = ""
) {
  companion object {
    /**
     * Equals a default-constructed ProfileState, with the no-op callback, the default flow and an
     * empty phone number input.
     */
    val INITIAL = ProfileState()
  }
}
