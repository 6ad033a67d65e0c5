package app.ui.components2

import com.lanbetor.domain.model.common.Epoch

/*
 * Arithmetic on graph timestamps: drawGraph spaces its points by the seconds between their
 * [GraphPoint.date]s, so it subtracts and compares epochs as plain second counts.
 */

internal operator fun Epoch.minus(other: Epoch): Long = value - other.value

internal operator fun Epoch.compareTo(other: Epoch): Int = value.compareTo(other.value)

internal fun Epoch.toFloat(): Float = value.toFloat()

internal operator fun Float.minus(other: Epoch): Float = this - other.value
