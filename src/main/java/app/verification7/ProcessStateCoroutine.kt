/*
 * Reads the user's verification status and turns the resulting verdict into store effects. A
 * verdict that is not delayed shows the in-app verification header, and a delayed period emits a
 * pending-until event with its remaining time and period length. A verdict still in progress
 * resets. A mined verdict runs the configured pre-check and, unless the exit strategy stops after
 * it, generates a proof for the external nullifier and passes a successful proof to the view
 * model's runVerification. Each failure along the mined path combines the in-app verification
 * header with an InAppVerificationFailed event.
 */
package app.verification7

import app.auth4.GenerateProofUseCase
import app.drawer.state.ErrorStateMapper
import app.identity.ProofResult2 as ProofResult
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.verification4.Verdict
import app.functional.Either
import effects.combine
import effects.effect
import effects.suspendEffect
import verification.FlowType
import verification.VerificationEvent
import verification.VerificationEvent.InAppVerificationFailed
import verification.VerificationEvent.SetViewState
import verification.VerificationEvent.VerificationPendingUntil

internal class ProcessStateCoroutine(
    private val viewModel: VerificationReducer,
    private val config: FlowType.InternalAction
) : suspend (EffectScope) -> StoreEffect {
    override suspend fun invoke(scope: EffectScope): StoreEffect {
        // The status lookup is unwrapped within the given scope, so the when below branches on the
        // plain verdict.
        val result = with(scope) { viewModel.getUserVerificationStatus().unwrap() }
        return when (result) {
            // A user not (yet) verified and a failed pre-check both show the in-app verification header
            // from the error mapper.
            Verdict.NotDelayed -> effect { SetViewState(viewModel.errorMapper.inAppVerificationHeader()) }

            is Verdict.InDelayedPeriod -> effect { VerificationPendingUntil(result.timeUntilExpiration, result.periodDuration) }

            Verdict.InProgress -> effect { VerificationEvent.Reset }

            // Once the commitment is mined, the pre-check runs first. Proof generation happens only if the pre-check
            // succeeds and the exit strategy does not stop after it.
            Verdict.Mined -> suspendEffect {
                // The pre-check is called inside the lambda given to suspendEffect, not at the
                // moment the Mined branch is selected. A Left carries the failure that is
                // forwarded in InAppVerificationFailed.
                when (val preCheck = config.onPreCheckDone()) {
                    is Either.Left ->
                        combine(
                            effect { SetViewState(viewModel.errorMapper.inAppVerificationHeader()) },
                            effect { InAppVerificationFailed(preCheck.value) }
                        )

                    is Either.Right ->
                        if (config.exitStrategy == FlowType.ExitStrategy.ExitAfterPreCheck) {
                            // When the flow exits after the pre-check, a passing pre-check alone
                            // yields the verified header, and no proof is generated.
                            effect { SetViewState(viewModel.verificationResultMapper.verifiedHeader()) }
                        } else {
                            suspendEffect {
                                val externalNullifierToVerify = config.externalNullifierToVerify

                                // With no external nullifier configured, this branch ends with
                                // NoEffect and leaves the view state unchanged.
                                if (externalNullifierToVerify == null) {
                                    return@suspendEffect NoEffect
                                }

                                // fold takes the failure handler first and the success handler
                                // second.
                                viewModel.generateProofForExternalNullifier(
                                    GenerateProofUseCase.Request(externalNullifierToVerify)
                                ).fold(
                                    {
                                        // A proof generation failure is reported in the same way
                                        // as a failed pre-check: the header state plus a failure
                                        // event carrying the error.
                                        combine(
                                            effect { SetViewState(viewModel.errorMapper.inAppVerificationHeader()) },
                                            effect { InAppVerificationFailed(it) }
                                        )
                                    },
                                    { proofResult ->
                                        when (proofResult) {
                                            // An empty proof result maps to the generic
                                            // verification error state rather than to the in-app
                                            // header, and runVerification is not called.
                                            ProofResult.Empty -> effect {
                                                SetViewState(viewModel.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.VERIFICATION))
                                            }

                                            is ProofResult.Success ->
                                                viewModel.runVerification(
                                                    config,
                                                    proofResult
                                                )
                                        }
                                    }
                                )
                            }
                        }
                }
            }
        }
    }
}
