/*
 * Feeds actions through reduce one at a time, each call taking an earlier result, and checks which
 * card is expanded and the per-token interval map.
 */
package app.tokens.ui

import app.wallet.tokens.ChartInterval
import app.wallet.tokens.WalletTokens
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wallet tab's state reducer: which card is expanded and the chart interval per token. */
class WalletTabReducerTest {

    @Test
    fun clickingTheExpandedCardCollapsesItAndAnotherCardTakesItsPlace() {
        val expanded = reduce(WalletTabState.DEFAULT, WalletTabAction.OnCardClicked(AmountKind.Money))
        assertEquals(AmountKind.Money, expanded.amountKind)
        // A second click on the expanded Money card sets None, while a click on Lanbetor from the
        // same state moves the expansion there.
        assertEquals(AmountKind.None, reduce(expanded, WalletTabAction.OnCardClicked(AmountKind.Money)).amountKind)
        assertEquals(AmountKind.Lanbetor, reduce(expanded, WalletTabAction.OnCardClicked(AmountKind.Lanbetor)).amountKind)
    }

    @Test
    fun aChosenChartIntervalIsKeptPerTokenAndANewChoiceReplacesIt() {
        val week = reduce(WalletTabState.DEFAULT, WalletTabAction.SelectedGraphInterval("WLD", ChartInterval.WEEK))
        val both = reduce(week, WalletTabAction.SelectedGraphInterval("DAI", ChartInterval.YEAR))
        // Choosing again for WLD replaces WEEK with MONTH while DAI keeps YEAR, so the map still
        // holds two entries.
        val changed = reduce(both, WalletTabAction.SelectedGraphInterval("WLD", ChartInterval.MONTH))
        assertEquals(
            mapOf(WalletTokens.ContractAddress("WLD") to ChartInterval.MONTH, WalletTokens.ContractAddress("DAI") to ChartInterval.YEAR),
            changed.selectedIntervals.intervalsMap,
        )
        // The earlier state still holds WEEK, so each reduce call leaves the state it was given
        // unchanged.
        assertEquals(ChartInterval.WEEK, week.selectedIntervals.intervalsMap[WalletTokens.ContractAddress("WLD")])
    }
}
