/*
 * A chart point: a USD price string, its timestamp and a ChartInterval named selected.
 */
package app.wallet.tokens

import com.lanbetor.domain.model.common.Epoch

data class HistoryTokenPricePoint(val priceInUSD: String, val timestamp: Epoch, val selected: ChartInterval)
