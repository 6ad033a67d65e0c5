/*
 * Renders ErrorMessage for the stored Finished content when invoked. p2 is ignored, and
 * thirdArgument is passed with its lowest bit set.
 */
package app.swap.ui

import androidx.compose.runtime.Composer

internal class FinishedContentUpdater(
    private val firstArgument: TransactionPreviewPageViewState.PageContent.Finished,
    private val thirdArgument: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ErrorMessage(firstArgument, p1, thirdArgument or 1)
    }
}
