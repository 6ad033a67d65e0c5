package app.ui.components2

import com.lanbetor.domain.model.common.Epoch

import java.math.BigDecimal

/** Represents a data point in time for use in graphs. */
data class GraphPoint(
    val date: Epoch,
    var value: BigDecimal,
    val formattedValue: String
)
