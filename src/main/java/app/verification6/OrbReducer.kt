/*
 * Reducer for the orb verification screen that maps each screen event to a store effect. Retry and
 * Next hand the current step to suspending effects, and Submit starts a lazy user-id load.
 * ReturnFromFlow and RetryLater branch on the state's initial flow. Other recognised events map to
 * one fixed immediate effect each, and any other action yields NoEffect. The constructor's logger,
 * dispatcher and device id provider are public, so the effects given this reducer can reach them.
 */
package app.verification6

import app.bloc.ReducerOf as Reducer
import deviceid.ApiRequestFactory as ApiClient
import app.effects.immediateEffect
import app.effects.lazyEffect
import app.effects.sequence
import app.effects.sideEffect
import app.effects.suspendEffect
import app.events2.Dispatcher
import app.logging2.Logger2
import app.orb.verification.InitialFlow
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import app.store.middleware.StoreEffect

class OrbReducer(
    val logger: Logger2,
    val transientEventDispatcher: Dispatcher,
    val deviceUniqueIdProvider: ApiClient
) : Reducer<OrbVerificationState, Any> {
    override fun reduce(state: OrbVerificationState, action: Any): StoreEffect {
        return when {
            action == ScreenEvent.ScreenRetry -> {
                // The step is read when the event is reduced, so the effect works from the step
                // that was current at that moment.
                val currentStep = state.currentStep
                suspendEffect(PreviousScreenEffect(this@OrbReducer, currentStep))
            }
            action == ScreenEvent.ScreenNext -> {
                val currentStep = state.currentStep
                suspendEffect(NextScreenEffect(this@OrbReducer, currentStep))
            }
            action == ScreenEvent.ScreenAccept -> immediateEffect(ScreenAcceptAction)
            action == ScreenEvent.ScreenDecline -> immediateEffect(ScreenDeclineAction)
            // ReturnFromFlow carries a payload, so it is matched by type rather than by equality.
            action is ScreenEvent.ReturnFromFlow -> {
                val showNotificationPrompt = action.showNotificationPrompt
                // The side effect comes first. Active or Onboarding then goes to the account
                // picker when the prompt flag is set and to cloud migration otherwise, while Idle
                // goes to airdrops.
                sequence(
                    sideEffect(ShowVerificationSuspend(this@OrbReducer)),
                    when (state.initialFlow) {
                        InitialFlow.Active, InitialFlow.Onboarding -> {
                            if (showNotificationPrompt) {
                                immediateEffect(ShowAccountPicker)
                            } else {
                                immediateEffect(StartCloudMigration)
                            }
                        }
                        InitialFlow.Idle -> immediateEffect(ShowAirdrops)
                    }
                )
            }
            action == ScreenEvent.ScreenRetryLater -> {
                // This when over initialFlow has no else branch, so a new InitialFlow value needs
                // a branch here and in the ReturnFromFlow case.
                when (state.initialFlow) {
                    InitialFlow.Onboarding -> {
                        immediateEffect(ShowRates)
                    }
                    InitialFlow.Idle, InitialFlow.Active -> {
                        immediateEffect(DefaultConfigLambda)
                    }
                }
            }
            action == ScreenEvent.ScreenClose -> {
                immediateEffect(ScreenCloseAction)
            }
            action == ScreenEvent.ScreenOpen -> {
                immediateEffect(ShowConnectCloud)
            }
            action == ScreenEvent.ScreenFinish -> {
                immediateEffect(ShowConsentToken)
            }
            action == ScreenEvent.ScreenSubmit -> {
                lazyEffect(LoadUserIdEffect(this@OrbReducer))
            }
            action == ScreenEvent.ScreenSkip -> {
                immediateEffect(ScreenSkipAction)
            }
            else -> StoreEffect.NoEffect
        }
    }
}
