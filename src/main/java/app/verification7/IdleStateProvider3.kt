/*
 * Singleton function object returning VerificationEvent.Start, which ProofStepProvider emits
 * first.
 */
package app.verification7

import verification.VerificationEvent

internal data object IdleStateProvider3 : () -> VerificationEvent.Start {
	override fun invoke(): VerificationEvent.Start {
		return VerificationEvent.Start
	}
}
