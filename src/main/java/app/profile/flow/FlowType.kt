/*
 * Distinguishes the default flow from a phone-number update with its options.
 */
package app.profile.flow

sealed class FlowType {
    object DefaultFlow : FlowType()

    data class UpdatePhoneNumber(
        val currentPhoneNumber: String? = null,
        val deleteEnabled: Boolean = true
    ) : FlowType()
}
