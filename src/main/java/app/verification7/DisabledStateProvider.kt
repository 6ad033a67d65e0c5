/*
 * Singleton function object returning the VerificationEvent.Reset event on each call.
 */
package app.verification7

import verification.VerificationEvent

internal data object DisabledStateProvider : () -> VerificationEvent.Reset {
	override fun invoke(): VerificationEvent.Reset {
		return VerificationEvent.Reset
	}
}
