/*
 * Captures two flag words, the primary and secondary callbacks and an enabled flag, then redraws
 * WalletScreens.showActionButtons with them on the given Composer.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer

internal class ComposeToggleLambda(
    val flags: Int,
    val flags2: Int,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Restarts the composable with the force bit set
        WalletScreens.showActionButtons(flags or 1, flags2, composer, onPrimary, onSecondary, enabled)
    }
}
