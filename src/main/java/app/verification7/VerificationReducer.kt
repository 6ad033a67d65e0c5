/*
 * Reduces verification events against the current flow and view state into store effects, and
 * turns a generated proof into view-state events. reduce handles Close, Cancel and Finish for any
 * flow. It answers Back only when the flow is an InternalAction, and then the current view decides
 * which effect, if any, to produce. runVerification takes a successful proof and either defers on
 * a pending on-chain root or passes the proof to the flow's onProofGenerated, mapping the outcome
 * to header and error events. The companion helpers build the combined Back effects.
 */
package app.verification7

import app.authentication.AuthenticationLauncher
import app.authentication.AuthenticationLauncher.AuthenticationActionType
import app.auth4.GenerateProofUseCase
import app.bloc.Reducer2 as Reducer
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.functional.Either
import app.identity.ProofResult2
import app.identity.TreeUpdateStatus
import app.signup.DelayedVerificationCheck
import app.store.middleware.StoreEffect
import app.ui.state2.ResultState
import effects.Effects
import com.lanbetor.domain.common.error.AppError
import verification.FlowType
import verification.VerificationEvent
import verification.VerificationWorldIdState
import verification.ViewState.InAppVerification.VerificationState as VerifyingWorldIdState
import verification.ViewState

class VerificationReducer(
    val errorMapper: ErrorStateMapper,
    val verificationResultMapper: VerifiedStateMapper,
    val getUserVerificationStatus: DelayedVerificationCheck,
    val generateProofForExternalNullifier: GenerateProofUseCase,
    val requireAuthentication: AuthenticationLauncher
) : Reducer<VerificationWorldIdState, VerificationEvent> {

    override fun reduce(state: VerificationWorldIdState, action: VerificationEvent): StoreEffect {
        val type = state.flowType
        return when {
            action == VerificationEvent.Close ->
                Effects.dispatch(WalletStateLambda)
            // Cancel first requires device-credential authentication; ProofStepProvider receives
            // the flow type and this reducer.
            action == VerificationEvent.Cancel ->
                requireAuthentication.authenticate(
                    AuthenticationActionType.DeviceCredentialAction,
                    ProofStepProvider(type, this)
                )
            action == VerificationEvent.Finish ->
                Effects.dispatch(CompletedStatusProvider)
            // This InternalAction case must come before the plain Back case, which swallows Back
            // for every other flow.
            action == VerificationEvent.Back && type is FlowType.InternalAction -> {
                val onDone = type.onDone
                // errorEffect reports the flow's stored appError, not anything held in the view.
                val e = type.appError
                // Idle and WorldIdNotReadyUntil both report Done through loadingEffect, while
                // Verifying and ExternalAppVerification leave Back unanswered.
                when (val viewState = state.viewState) {
                    ViewState.Idle -> loadingEffect(onDone)
                    is ViewState.VerificationResult ->
                        resultEffect(onDone, viewState.resultType)
                    is ViewState.WorldIdNotReadyUntil -> loadingEffect(onDone)
                    is ViewState.Error -> errorEffect(onDone, e)
                    is ViewState.Verifying -> StoreEffect.NoEffect
                    is ViewState.ExternalAppVerification -> StoreEffect.NoEffect
                    is ViewState.InAppVerification ->
                        when (viewState.verificationState) {
                            // An in-progress in-app check ignores Back. Ready and TryAgain report
                            // the flow's error, and Verified reports SUCCESS just as a
                            // VerificationResult view would.
                            VerifyingWorldIdState.Verifying -> StoreEffect.NoEffect
                            VerifyingWorldIdState.Ready, VerifyingWorldIdState.TryAgain -> errorEffect(onDone, e)
                            VerifyingWorldIdState.Verified -> resultEffect(
                                doneAction = onDone,
                                verificationResult = VerifiedStateMapper.VerificationResult.SUCCESS
                            )
                            // Error dispatches ClosedStatusProvider and the view's reset. onDone is not called.
                            VerifyingWorldIdState.Error -> Effects.combine(Effects.dispatch(ClosedStatusProvider), Effects.dispatch(DefaultStatusAction))
                        }
                }
            }
            action == VerificationEvent.Back ->
                StoreEffect.NoEffect
            else -> StoreEffect.NoEffect
        }
    }

    /**
     * Precondition: proof is already a Success. For example, with proofNeededOnChain true and a
     * Pending inclusion proof, it dispatches PreLoadingStep and onDone(Loading) and never calls
     * onProofGenerated.
     */
    suspend fun runVerification(
        internalDoneAction: FlowType.InternalAction,
        proof: ProofResult2.Success
    ): StoreEffect {
        if (internalDoneAction.proofNeededOnChain &&
            proof.inclusionProof is TreeUpdateStatus.RootedTreeStatus.Pending
        ) {
            return Effects.combine(
                Effects.dispatch(PreLoadingStep),
                internalDoneAction.onDone(ResultState.Loading)
            )
        }
        // Right dispatches the verified header. Left dispatches the error header, listed first,
        // and then the failure event carrying result.value.
        return when (val result = internalDoneAction.onProofGenerated.invoke(proof)) {
            is Either.Right ->
                Effects.dispatch(VerifiedStateFactory(this))
            is Either.Left ->
                Effects.combine(
                    Effects.dispatch(ErrorMapperStateFactory(this)),
                    Effects.dispatch(ErrorStateFactory(result.value))
                )
        }
    }

    /**
     * Each helper pairs a navigation dispatch with a launched call to doneAction.
     * Like the wallet-connect Back, each resets the view to Initial after the navigation, so the Back
     * the closed sheet's view model sends (onCleared) finds a Verifying view and does nothing.
     */
    companion object {
        /**
         * Passes doneAction through ActionDispatcher, so the callback receives ResultState.Done.
         */
        fun loadingEffect(doneAction: suspend (ResultState) -> StoreEffect) =
            Effects.combine(
                Effects.dispatch(DefaultProofStateProvider),
                Effects.dispatch(DefaultStatusAction),
                Effects.launch(ActionDispatcher(doneAction))
            )

        /**
         * Hands the given error, which may be null, to doneAction inside ResultState.Error.
         */
        fun errorEffect(
            doneAction: suspend (ResultState) -> StoreEffect,
            error: AppError?
        ) =
            Effects.combine(
                Effects.dispatch(ProofStateProvider),
                Effects.dispatch(DefaultStatusAction),
                Effects.launch { doneAction(ResultState.Error(error)) }
            )

        /**
         * Leaves delivering verificationResult to dispatchAuthResult inside the launched block.
         */
        fun resultEffect(
            doneAction: suspend (ResultState) -> StoreEffect,
            verificationResult: VerifiedStateMapper.VerificationResult
        ) =
            Effects.combine(
                Effects.dispatch(ConstantStateSupplier),
                Effects.dispatch(DefaultStatusAction),
                Effects.launch { dispatchAuthResult(doneAction, verificationResult) }
            )
    }
}
