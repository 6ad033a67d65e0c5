package app.buysell2

import androidx.compose.runtime.Composer
import app.lowbalance.LowBalancePageViewState

/**
 * Restart block for [LowBalanceText].
 * Re-invokes the composable with the captured state when its scope is recomposed.
 */
class ScreenUpdateBlock(
    val state: LowBalancePageViewState,
    val updateFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored, and the captured flags are passed on with their lowest bit
     * always set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Call the composable with the captured state and flags
        LowBalanceText(state, composer, updateFlags or 1)
    }
}
