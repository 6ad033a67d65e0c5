/*
 * When invoked with a Composer, renders BackButton with the stored click handler. It ignores p2
 * and sets bit 0 of rootFirstArgument.
 */
package app.swap.ui

import androidx.compose.runtime.Composer

class ErrorButtonUpdater(
    private val rootFirstArgument: Int,
    private val onPrimaryButtonClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        BackButton(onPrimaryButtonClick, p1, rootFirstArgument or 1)
    }
}
