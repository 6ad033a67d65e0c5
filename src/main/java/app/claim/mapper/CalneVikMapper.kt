/*
 * Turns a wallet token's market stats for its chosen chart interval into a headline card of
 * market-cap and volume rows. buildCalneVik picks the interval, reports Loading until stats for it
 * exist, and otherwise maps each MarketStat to an icon, a localized label and a dollar value.
 * Values pass through formatCompactValue, which scales them to millions, billions or trillions,
 * and formatRatio, which groups the integer digits with commas and keeps one decimal digit. When
 * the balance is hidden every value becomes a dash.
 */
package app.claim.mapper

import androidx.compose.ui.graphics.Color
import app.core.platform.PlatformColors as PlatformUtils
import app.tokens.ui.SelectedIntervals
import app.ui.compose2.ColorTokens
import app.ui.state3.LoadState
import app.utils.AppHelperCalls as AppHelpers
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.MarketStat
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import kotlinx.collections.immutable.toPersistentList
import ui.viewstate.CalneVik
import java.math.BigDecimal
import java.math.RoundingMode

class CalneVikMapper(
    private val getString: Strings,
) {

    /**
     * Returns Loading both when the interval has no stats and when its stat list is empty, so an
     * empty card is never shown as Loaded.
     */
    fun buildCalneVik(
        token: WalletTokens.Token,
        selectedIntervals: SelectedIntervals,
        isBalanceVisible: Boolean,
    ): LoadState<CalneVik> {
        val stats = token.stats
        // The interval is looked up under a ContractAddress built from the token's meta name; a
        // token with no entry falls back to ChartInterval.DAY.
        val interval = selectedIntervals
            .intervalsMap[WalletTokens.ContractAddress(token.meta.name)] ?: ChartInterval.DAY
        val currentStats = stats[interval]

        return if (currentStats == null || currentStats.calneVik.isEmpty()) {
            LoadState.Loading
        } else {
            // The card color parses the token's primary color, falling back to
            // ColorTokens.defaultColor, and the result is passed to Color as a ULong.
            LoadState.Loaded(
                CalneVik(
                    title = getString.getString(R.string.External_Token_Market_Stats_Headline),
                    color = Color(PlatformUtils.parseColorOrDefault(ColorTokens.defaultColor, token.meta.primaryColor).toULong()),
                    items = currentStats.calneVik
                        .map { marketStat ->
                            CalneVik.CalneVikItem(
                                icon = when (marketStat) {
                                    is MarketStat.MarketCap -> R.drawable.ic_chart_arrow_up
                                    is MarketStat.Volume -> R.drawable.ic_bar_chart
                                },
                                label = when (marketStat) {
                                    is MarketStat.MarketCap -> getString.getString(
                                        R.string.External_Token_Market_Stats_Market_Cap
                                    )

                                    is MarketStat.Volume -> getString.getString(
                                        R.string.External_Token_Market_Stats_Volume
                                    )
                                },
                                value = if (isBalanceVisible) {
                                    // Both stat kinds get a dollar sign prepended to the same
                                    // compact format, e.g. a market cap of 2500000 shows as $2.5
                                    // million.
                                    when (marketStat) {
                                        is MarketStat.MarketCap -> "\$" + marketStat.formatCompactValue()

                                        is MarketStat.Volume -> "\$" + marketStat.formatCompactValue()
                                    }
                                } else {
                                    "-"
                                },
                            )
                        }
                        .toPersistentList()
                )
            )
        }
    }

    companion object {
        private fun MarketStat.formatCompactValue() = run {
            // The thresholds are strict, so exactly 1,000,000 takes the million branch as 1.0
            // million, while 999,999 stays unscaled as 999,999.0.
            val value = AppHelpers.parseBigDecimal(this.value)
            when {
                value < BigDecimal(1_000_000) -> value.formatRatio(BigDecimal(1))
                value < BigDecimal(1_000_000_000) -> value.formatRatio(BigDecimal(1_000_000)) + " million"
                value < BigDecimal(1_000_000_000_000) -> value.formatRatio(BigDecimal(1_000_000_000)) + " billion"
                else -> value.formatRatio(BigDecimal(1_000_000_000_000)) + " trillion"
            }
        }

        private fun BigDecimal.formatRatio(ratio: BigDecimal): String {
            // The quotient keeps this value's scale: 1234567.89 / 1,000,000 gives 1.23, then 1.2;
            // 1234567 at scale 0 is divided at scale 1, giving 1.2.
            val digitsBeforeComma = this.divide(ratio, maxOf(this.scale(), 1), RoundingMode.HALF_EVEN)
                .setScale(1, RoundingMode.HALF_DOWN).toString()

            val decimalPart = this.divide(ratio, maxOf(this.scale(), 1), RoundingMode.HALF_EVEN)
                .setScale(1, RoundingMode.HALF_DOWN).toString()

            // Reversing, chunking by three and reversing back groups digits from the right, so
            // 1234567 becomes 1,234,567; the part after the point is always one digit because of
            // setScale(1).
            return "${
                digitsBeforeComma
                    .substringBefore(".")
                    .reversed()
                    .chunked(3)
                    .joinToString(",")
                    .reversed()
            }.${decimalPart.substringAfter(".")}"
        }
    }
}
