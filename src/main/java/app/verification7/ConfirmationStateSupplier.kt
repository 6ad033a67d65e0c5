/*
 * Builds the native World ID success analytics event by copying six fields from the native flow
 * state: engine, client id, action name, description, and the verified and staging flags. Each
 * call creates a new event.
 */
package app.verification7

import analytics3.AnalyticsEvent.NativeWorldIdVerificationSuccess
import verification.FlowType

class ConfirmationStateSupplier(
    private val state: FlowType.Native
) : () -> NativeWorldIdVerificationSuccess {
    override fun invoke(): NativeWorldIdVerificationSuccess {
        return NativeWorldIdVerificationSuccess(
            engine = state.engine,
            clientId = state.clientId,
            actionName = state.actionName,
            description = state.description,
            isVerified = state.isVerified,
            isStaging = state.isStaging
        )
    }
}
