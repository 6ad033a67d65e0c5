/*
 * Holds the immutable inputs that metricsCard reads to draw one card.
 */
package app.ui.metrics

data class MetricsCardViewState(
    val userCount: String,
    val isLoading: Boolean,
    val showVerifyWithOrb: Boolean,
)
