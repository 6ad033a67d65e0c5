/*
 * Captures the arguments of WalletScreens.showCloseButton and replays them when invoked with a
 * Composer.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer

internal class ActionStateLambda(
    val rawFlags: Int,
    val modifierFlags: Int,
    val callback: () -> Unit,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is unused; the stored flags are passed instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Restarts the composable with the force bit set
        WalletScreens.showCloseButton(rawFlags or 1, modifierFlags, composer, callback, enabled)
    }
}
