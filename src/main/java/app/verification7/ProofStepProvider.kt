/*
 * Builds the effect for a proof step, emitting VerificationEvent.Start alone unless the flow is an
 * InternalAction.
 */
package app.verification7

import effects.Effects
import app.store.middleware.StoreEffect
import verification.FlowType

internal class ProofStepProvider(
	private val state: FlowType,
	private val interactor: VerificationReducer,
) : () -> StoreEffect {
	override fun invoke(): StoreEffect {
		if (state !is FlowType.InternalAction) {
			return Effects.just(IdleStateProvider3)
		}

		// For an InternalAction it also runs ActionRunner and launches handleResult, both using
		// the smart-cast state.
		return Effects.composite(
			Effects.just(IdleStateProvider3),
			Effects.effect(ActionRunner(state)),
			Effects.launch { handleResult(interactor, state) },
		)
	}
}
