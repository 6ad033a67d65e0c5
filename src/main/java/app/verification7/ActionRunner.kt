package app.verification7

import verification.FlowType

internal class ActionRunner(private val effect: FlowType) {
    /**
     * Throws ClassCastException when the flow type is not InternalAction.
     */
    suspend operator fun invoke(): Any? = (effect as FlowType.InternalAction).onStarted()
}
