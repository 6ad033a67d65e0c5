package metrics2

import androidx.compose.runtime.Stable
import com.lanbetor.domain.model.common.Epoch
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * UI State for the metrics screen.
 */
@Stable
data class LanbetorMetricsViewState(
    val currentDate: Epoch,
    val lanbetorCurrencyStats: LanbetorCurrencyStats,
    val metricSections: ImmutableList<MetricSection>,
    val userCount: String,
    val isWldVisible: Boolean,
    val isEnabled: Boolean,
    val lanbetorReleasePeriod: Epoch,
    val enableWldReleaseCard: Boolean,
) {
    companion object {
        /**
         * Built once when the companion loads, so currentDate and lanbetorReleasePeriod keep that
         * moment, not the time a screen opens. Everything starts hidden and disabled.
         */
        val initial = LanbetorMetricsViewState(
            currentDate = Epoch.now(),
            lanbetorCurrencyStats = LanbetorCurrencyStats.EMPTY,
            metricSections = emptyList<MetricSection>().toImmutableList(),
            userCount = "",
            isEnabled = false,
            isWldVisible = false,
            lanbetorReleasePeriod = Epoch.now(),
            enableWldReleaseCard = false,
        )
    }
}
