/*
 * Sealed set of metrics states: four singleton statuses, a back-click object, and one loaded case
 * carrying verification, an Epoch date and the metrics data.
 */
package metrics.state

import com.lanbetor.domain.model.common.Epoch
import metrics.model.MetricsData

sealed interface MetricsState {
    object Loading : MetricsState
    object Idle : MetricsState
    object Error : MetricsState
    object Empty : MetricsState

    /** The metrics screen's back button. */
    object BackClicked : MetricsState
    data class MetricsLoaded(val isUserVerified: Boolean, val date: Epoch, val metricsData: MetricsData) : MetricsState
}
