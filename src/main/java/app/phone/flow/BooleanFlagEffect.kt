/*
 * Builds SetPhoneNumberRequired from the constructor's flag on every call.
 */
package app.phone.flow

class BooleanFlagEffect(private val enabled: Boolean) : () -> PhoneFlowAction.PhoneNumberAction {
    override fun invoke(): PhoneFlowAction.PhoneNumberAction {
        return PhoneFlowAction.PhoneNumberAction.SetPhoneNumberRequired(enabled)
    }
}
