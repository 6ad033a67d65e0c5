/*
 * Exposes the identity() extension for InternalAction as a function object that returns that
 * call's result.
 */
package verification

import app.functional.identity

object InternalActionIdentity : @Suppress("UtilityClassWithPublicConstructor") (FlowType.InternalAction) -> FlowType.InternalAction {

    override fun invoke(p0: FlowType.InternalAction): FlowType.InternalAction =
        p0.identity()
}
