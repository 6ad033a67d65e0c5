/*
 * Runs the wrapped click callback on invoke, but only when enabled is true.
 */
package app.onboarding3

internal class ConditionalInvoke(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            onClick()
        }
    }
}
