/*
 * Reducer for onboarding email input that ignores any action that is not an OnboardingInput. It
 * maps Continue, EmailChanged and Skip to effects, and other inputs to NoEffect. The effects it
 * starts receive this reducer, so they can reach its validation and send use cases.
 */
package app.cloudbackup2

import auth.email.EmailCheck
import auth.email.ValidateEmailUseCase
import app.bloc.Reducer
import app.settings2.OnboardingInput
import app.settings2.SettingsState
import app.store.middleware.StoreEffect
import effects.Effects

class EmailReducer(
  val validateEmail: ValidateEmailUseCase,
  val sendData: EmailCheck
) : Reducer<SettingsState> {

  override fun reduce(state: SettingsState, action: Any): StoreEffect {
    val inputAction = action as? OnboardingInput ?: return StoreEffect.NoEffect
    return when (inputAction) {
      is OnboardingInput.Continue -> Effects.combine(
        Effects.just { GetCloudBackupUseCase },
        Effects.fromSuspend {
          // Inside fromSuspend, this is the effect scope, which is passed on as SendEmailEffect's
          // store.
          SendEmailEffect(
            this@EmailReducer,
            inputAction.email
          ).run(this)
        })
      is OnboardingInput.EmailChanged -> Effects.runSuspend { UpdateCustodyConsentSuspend(this@EmailReducer, inputAction.email) }
      OnboardingInput.Skip -> Effects.just { AccountTypeScreen }
      else -> StoreEffect.NoEffect
    }
  }
}
