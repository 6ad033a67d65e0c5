/*
 * Routes profile phone-flow actions. Back navigation and the start of a profile update are handled
 * here, and every other action goes to the child reducers. Back navigation picks a provider from
 * the flow type and the current step. Starting a flow either calls the action's callback right
 * away or sets the first step and emits the start actions.
 */
package app.phone.flow

import app.bloc.Reducer
import app.config.GetUserConfigurationValue
import effects.Effects
import app.flags.FeatureFlag
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.profile.flow.FlowType
import app.profile.flow.ProfileUpdateTarget
import app.profile.flow.StartUpdateProfileFlow
import app.store.middleware.StoreEffect

internal class ProfileReducer(
  private val getUserConfigurationValue: GetUserConfigurationValue,
  private val logger: Logger2,
  private val children: List<Reducer<ProfileState>>
) : Reducer<ProfileState> {

  override fun reduce(state: ProfileState, action: Any): StoreEffect {
    return when (action) {
      is GoToPreviousStep -> {
        val flowType = state.flowType
        // The step is taken from the action, not from state.currentStep.
        val currentStep = action.currentStep
        logger.logDebug(LogFormatter.format(
          LogTag.ProfileUpdateTag,
          "Selecting previous screen in flow type: $flowType"
        ))
        // Example: an UpdatePhoneNumber flow on the verification code step goes back through
        // PreviousStepProvider; any pairing not listed gives NoEffect.
        when {
          flowType is FlowType.DefaultFlow && currentStep is UserEnteringPhoneNumber -> {
            Effects.just(DefaultFlowPhoneNumberBackProvider)
          }
          flowType is FlowType.DefaultFlow && currentStep is UserEnteringVerificationCode -> {
            Effects.just(DefaultFlowVerificationCodeBackProvider)
          }
          flowType is FlowType.UpdatePhoneNumber && currentStep is UserEnteringPhoneNumber -> {
            Effects.just(UpdatePhoneNumberBackProvider)
          }
          flowType is FlowType.UpdatePhoneNumber && currentStep is UserEnteringVerificationCode -> {
            Effects.just(PreviousStepProvider)
          }
          else -> NoEffect
        }
      }
      is StartUpdateProfileFlow -> {
        // When this flag is on, the flow is skipped and the action's callback receives
        // ProfileUpdateTarget.Phone.
        if (getUserConfigurationValue(FeatureFlag.IsPhoneNumberDisabledFlag)) {
          action.callback(ProfileUpdateTarget.Phone)
        } else {
          // Both flow types start at UserEnteringPhoneNumber.DEFAULT; because this when has no
          // else branch, it must cover every FlowType.
          val currentStep =
            when (action.flowType) {
              is FlowType.UpdatePhoneNumber -> UserEnteringPhoneNumber.DEFAULT
              FlowType.DefaultFlow -> UserEnteringPhoneNumber.DEFAULT
            }
          Effects.combine(
            Effects.just(
              StartFlowStateFactory(action, currentStep)
            ),
            Effects.just(StartFlowProvider)
          )
        }
      }
      else -> {
        // Any other action, together with the unchanged state, is passed to the child reducers
        // through combineResults.
        combineResults(children, state, action)
      }
    }
  }
}
