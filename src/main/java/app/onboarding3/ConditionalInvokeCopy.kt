/*
 * Same gating as ConditionalInvoke: invoke calls onClick only when enabled is true.
 */
package app.onboarding3

private class ConditionalInvokeCopy(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            onClick()
        }
    }
}
