package app.verification7

import app.backup.flow.NavigationAction
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.store.middleware.StoreEffect
import effects.Effects
import verification.ViewState

// The steps VerificationReducer and its effects name, over the package's effect classes.

/**
 * Leaves the verification screen while the proof waits for its root to land on chain; like the
 * other helpers of VerificationReducer it pairs with a call to the flow's onDone.
 */
internal object PreLoadingStep : () -> NavigationAction {
    override fun invoke(): NavigationAction = NavigationAction.GoToImport
}

/** Runs the done callback in the background. */
internal fun Effects.launch(step: ActionDispatcher): StoreEffect = launch { step() }

/** Runs the flow's onStarted hook in the background; what it returns is run in turn. */
internal fun Effects.effect(runner: ActionRunner): StoreEffect = launch { runner() }

/** Runs the error handling in the background. */
internal fun launchEffect(effect: ErrorHandlingEffect): StoreEffect = Effects.launch { effect() }

/** The in-app verification header, which needs no strings: the mapper's companion builds it. */
internal fun ErrorStateMapper.inAppVerificationHeader(): ViewState.InAppVerification =
    ErrorStateMapper.inAppVerificationHeader()

/** The verified in-app header, built by the mapper's companion. */
internal fun VerifiedStateMapper.verifiedHeader(): ViewState.InAppVerification =
    VerifiedStateMapper.verifiedHeader()

/** The error view for any failure without a view of its own: the verification failure. */
internal fun ErrorStateMapper.defaultErrorState(): ViewState.Error =
    errorStateFor(ErrorStateMapper.ErrorType.VERIFICATION)
