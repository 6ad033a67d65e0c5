/*
 * Pairs a display label with a flag marking instant processing.
 */
package transactions.picker

data class EstimatedTimeToProcess(
    val label: String,
    val isInstant: Boolean,
)
