/*
 * Turns a wallet token's chart statistics into a TokenGraph view state, or into Loading while the
 * chosen interval has no history. The interval comes from the user's per-token selection and
 * defaults to a day. Colours come from the token metadata, with its first drop as the fallback.
 * The sign of the price change picks the label, the text colour and the background colour. Every
 * chart interval becomes a selectable tab, and each history entry becomes a graph point.
 */
package app.claim.mapper

import androidx.compose.ui.graphics.Color
import app.collections.toActionList
import app.core.platform.PlatformColors as PlatformUtils
import currency.FiatCurrencyConverter
import app.tokens.ui.SelectedIntervals
import app.tokens.ui.WalletTabAction
import app.ui.components2.GraphPoint
import app.ui.compose2.ColorTokens
import app.ui.state3.LoadState
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.WalletTokens
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import kotlin.math.abs
import ui.viewstate.TokenGraph
import java.math.BigDecimal

class TokenGraphMapper(
    private val getString: Strings,
    private val fiatCurrencyConverter: FiatCurrencyConverter
) {

    fun toGraphState(
        token: WalletTokens.Token,
        selectedIntervals: SelectedIntervals,
        isFavourite: Boolean
    ): LoadState<TokenGraph> {
        // When neither the metadata nor the first drop gives a colour, an empty string is passed
        // on to parseColorOrDefault, with DefaultColor as its fallback.
        val color = token.meta.primaryColor
            ?: token.drops.firstOrNull()?.primaryColor
            ?: ""
        val secondaryColor = token.meta.secondaryColor
            ?: token.drops.firstOrNull()?.secondaryColor ?: ""

        // Selections are keyed by a ContractAddress built from the token's name. A token with no
        // selection shows DAY.
        val interval = selectedIntervals.intervalsMap[WalletTokens.ContractAddress(
            token.meta.name
        )] ?: ChartInterval.DAY
        val stats = token.stats[interval]

        return when {
            // Missing stats for the interval, or an empty history, is shown as loading, never as
            // an empty chart.
            stats == null || stats.history.isEmpty() -> {
                LoadState.Loading
            }

            else -> {
                // A change whose magnitude is below 0.01 shows as 0.00%. Otherwise %.5s cuts the
                // value's text to five characters, and positive values get a leading plus. For
                // example, 3.14159 gives "+3.141%" and -12.3456 gives "-12.3%".
                val priceChangeString = if (abs(stats.currentPrice.priceChangePercent.toFloat()) < 0.01f) {
                    "0.00%"
                } else if (stats.currentPrice.priceChangePercent.toFloat() > 0) {
                    "+" + String.format("%.5s", stats.currentPrice.priceChangePercent) + "%"
                } else {
                    String.format("%.5s", stats.currentPrice.priceChangePercent) + "%"
                }
                // These use the same three-way thresholds as the label, so the colours always
                // agree with the sign shown.
                val priceChangeTextColor = if (abs(stats.currentPrice.priceChangePercent.toFloat()) < 0.01f) {
                    ColorTokens.NeutralColor
                } else if (stats.currentPrice.priceChangePercent.toFloat() > 0) {
                    ColorTokens.PositiveColor
                } else {
                    ColorTokens.NegativeColor
                }
                val priceChangeBackgroundColor = if (abs(stats.currentPrice.priceChangePercent.toFloat()) < 0.01f) {
                    ColorTokens.NeutralBackgroundColor
                } else if (stats.currentPrice.priceChangePercent.toFloat() > 0) {
                    ColorTokens.PositiveBackgroundColor
                } else {
                    ColorTokens.NegativeBackgroundColor
                }
                // The current price is formatted with two decimals and prefixed with a dollar
                // sign. The title is formatted with the token name wrapped as a ContractAddress.
                LoadState.Loaded(
                    TokenGraph(
                        title = getString.formatString(
                            R.string.External_Token_Price_Headline,
                            WalletTokens.ContractAddress(token.meta.name)
                        ),
                        priceInUSD = "$" +
                            fiatCurrencyConverter.format(
                                2,
                                stats.currentPrice.price
                            ),
                        priceChangeColor = priceChangeTextColor,
                        priceChange = priceChangeString,
                        graphColor = Color(PlatformUtils.parseColorOrDefault(
                            ColorTokens.DefaultColor,
                            color
                        ).toULong()),
                        priceChangeBackgroundColor = priceChangeBackgroundColor,
                        secondaryColor = Color(PlatformUtils.parseColorOrDefault(
                            ColorTokens.DefaultColor,
                            secondaryColor
                        ).toULong()),
                        intervals = ChartInterval.values().map {
                            // Every ChartInterval gets a tab. Only the tab matching the resolved
                            // interval is marked selected, and each tab's action carries the token
                            // name.
                            TokenGraph.GraphInterval(
                                selectedAction = WalletTabAction.SelectedGraphInterval(token.meta.name, it),
                                title = when (it) {
                                    ChartInterval.DAY -> getString.getString(R.string.External_Token_Price_Chart_One_Day)
                                    ChartInterval.WEEK -> getString.getString(R.string.External_Token_Price_Chart_One_Week)
                                    ChartInterval.MONTH -> getString.getString(R.string.External_Token_Price_Chart_One_Month)
                                    ChartInterval.YEAR -> getString.getString(R.string.External_Token_Price_Chart_One_Year)
                                },
                                selected = it == interval,
                            )
                        }.toActionList(),
                        graphPoints = stats.history.map {
                            // Each history entry keeps its raw timestamp, the USD price as a
                            // BigDecimal for plotting, and a copy formatted with two decimals for
                            // display.
                            GraphPoint(
                                date = it.timestamp,
                                value = BigDecimal(it.priceInUSD),
                                formattedValue = fiatCurrencyConverter.format(2, it.priceInUSD),
                            )
                        }.toActionList(),
                        showFavouriteButton = isFavourite
                    )
                )
            }
        }
    }
}
