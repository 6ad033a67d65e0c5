/*
 * Reports whether the scroll offset is past 100 pixels; exactly 100 gives false.
 */
package app.ui.lambdas

import androidx.compose.foundation.ScrollState

internal class IsScrolledPastThreshold(private val scrollState: ScrollState) : () -> Boolean {
    override fun invoke() = scrollState.value > 100
}
