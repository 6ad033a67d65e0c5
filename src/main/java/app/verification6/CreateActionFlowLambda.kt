/*
 * Builds a new ActionFlow on every call and reads the action source from the graph at call time,
 * not at construction.
 */
package app.verification6

import app.orb.verification.OrbVerificationState

class CreateActionFlowLambda(
	private val owner:InjectorGraph,
	private val state:OrbVerificationState
) : () ->ActionFlow{
	override fun invoke(): ActionFlow {
		val f = owner.actionSource.get()
		return app.verification6.ActionFlow(
			f,
			owner,
			state
		)
	}
}
