/*
 * Runs the proof step after the user confirms a native World ID flow. It builds a proof request
 * from the flow's external nullifier, needed credential and hashed signal, and unwraps the result
 * inside the effect scope. It then either emits a failure effect or launches client authentication
 * with the proof.
 */
package app.verification7

import effects.Effects
import app.auth4.GenerateProofUseCase
import app.identity.ProofResult2
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import verification.FlowType

internal class ProofGenerationEffect(
	private val owner: NativeWorldIdReducer,
	private val confirmAction: FlowType.Native,
) {
	suspend operator fun invoke(scope: EffectScope): StoreEffect {
		owner.logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "User confirmed verification using World ID"))
		// The proof call and unwrap run with scope as their receiver.
		val proofResult =
			with(scope) {
				owner.generateProofForExternalNullifier(
						GenerateProofUseCase.Request(
							externalNullifier = confirmAction.externalNullifier,
							credentialType = confirmAction.credentialStatus.neededCredential,
							hashedSignal = confirmAction.hashedSignal,
						),
					)
					.unwrap()
			}
		// This is logged before the result is checked, so it also appears for an Empty result.
		owner.logger.logDebug(LogFormatter.format(LogTag.WorldIdTag, "Proof is generated"))
		return when (proofResult) {
			ProofResult2.Empty -> {
				Effects.just(VerificationFailureSupplier(owner))
			}
			is ProofResult2.Success -> {
				Effects.launch {
					clientAuthenticationFlow(
						reducer = owner,
						state = confirmAction,
						proofEvent = proofResult,
					)
				}
			}
		}
	}
}
