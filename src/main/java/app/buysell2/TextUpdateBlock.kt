package app.buysell2

import androidx.compose.runtime.Composer

/**
 * Restart block for [RemoteImage].
 * Re-invokes the composable with the captured text when its scope is recomposed.
 */
class TextUpdateBlock(
    val text: String,
    val updateFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * RemoteImage takes the text first and the flags last, in the same order as LowBalanceText.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Call the composable with the captured text and flags
        RemoteImage(text, composer, updateFlags or 1)
    }
}
