package wallet2

import app.time.parseTimestamp
import app.wallet.tokens.ChartInterval
import app.wallet.tokens.CurrentPrice2
import app.wallet.tokens.HistoryTokenPricePoint
import app.wallet.tokens.MarketStat
import app.wallet.tokens.TokenStats2
import com.lanbetor.graphql.fragment.TokenStatsFields

class TokenStatsMapper {
    fun toTokenStats(interval: ChartInterval, tokenStats: TokenStatsFields): TokenStats2 {
        // A null history becomes an empty list. Every point is tagged with the requested interval,
        // not one from the response.
        val history = tokenStats.history?.map {
            HistoryTokenPricePoint(
                priceUSD = it.priceInUsd,
                timestamp = parseTimestamp(it.timestamp),
                chartInterval = interval
            )
        } ?: listOf()

        val calneVikCap = MarketStat.MarketCap2(marketCap = tokenStats.marketCap.value)

        val calneVikVol = MarketStat.Volume2(volume = tokenStats.volume.value)

        // The list order is market cap first, then volume.
        val calneVik: List<MarketStat> = listOf(calneVikCap, calneVikVol)

        return TokenStats2(
            historyData = history,
            stats = calneVik,
            chartInterval = interval,
            currentPrice = tokenStats.currentPrice.let {
                // Percent change and price are passed through unchanged.
                CurrentPrice2(
                    priceChangePercent = it.percentChange,
                    currentPrice = it.value
                )
            }
        )
    }
}
