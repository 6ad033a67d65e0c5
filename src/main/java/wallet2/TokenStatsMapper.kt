/*
 * Builds TokenStats from a GraphQL stats fragment and the chosen chart interval. The result holds
 * history points tagged with that interval, a market stat list with market cap then volume, and
 * the current price copied field by field.
 */
package wallet2

import app.time.parseTimestamp
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.CurrentPrice
import app.wallet.tokens.HistoryTokenPricePoint
import app.wallet.tokens.MarketStat
import app.wallet.tokens.TokenStats
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.graphql.fragment.TokenStatsFields

class TokenStatsMapper {
    fun toTokenStats(interval: ChartInterval, tokenStats: TokenStatsFields): TokenStats {
        // A missing history list yields an empty history, and each point's timestamp is parsed
        // into an Epoch.
        val history = tokenStats.history?.map {
            HistoryTokenPricePoint(
                priceInUSD = it.priceInUsd,
                timestamp = Epoch(it.timestamp.parseTimestamp()),
                selected = interval
            )
        } ?: listOf()

        val calneVikCap = MarketStat.MarketCap(value = tokenStats.marketCap.value)

        val calneVikVol = MarketStat.Volume(value = tokenStats.volume.value)

        // The order is fixed: market cap first, volume second.
        val calneVik: List<MarketStat> = listOf(calneVikCap, calneVikVol)

        return TokenStats(
            history = history,
            calneVik = calneVik,
            interval = interval,
            currentPrice = tokenStats.currentPrice.let {
                CurrentPrice(
                    percentChange = it.percentChange,
                    value = it.value
                )
            }
        )
    }
}
