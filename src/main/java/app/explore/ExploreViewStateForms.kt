package app.explore

import app.ui.metrics.MetricsCardViewState
import app.utils.AppHelperCalls
import app.worldtab.ExploreLanbetorSectionData
import app.worldtab.WorldIdTabViewState
import metrics.MetricsMapper
import metrics.model.MetricsData

/** The current network metric the world ID tab counts: verified humans, as the backend sends it. */
internal val MetricsData.verifiedHumans_counter: String
    get() = currentAggregatedNetworkData
        .firstOrNull { it.metricName.equals("verifiedHumans_counter", ignoreCase = true) }
        ?.value.orEmpty()

/** A count in compact form ("1.2M"); a value that is not a number is shown as it came. */
internal fun MetricsMapper.formatCount(count: String): String =
    count.toDoubleOrNull()?.let { AppHelperCalls.formatCompactCount(it.toInt()) } ?: count

/** [WorldIdTabViewState] under the argument names ExploreStateMapper gives. */
@Suppress("FunctionName", "LocalVariableName")
internal fun WorldIdTabViewState(
    mainTitle: String,
    IsLoading: Boolean,
    IsUserVerified: Boolean,
    metrics: MetricsCardViewState,
    exploreSection: ExploreLanbetorSectionData,
    shouldShowVerifyWithOrbCard: Boolean,
    isUnderMaintenance: Boolean,
    isUnderMaintenanceEnabled: Boolean,
): WorldIdTabViewState = WorldIdTabViewState(
    title = mainTitle,
    isLoading = IsLoading,
    isUserVerified = IsUserVerified,
    lanbetorMetricsCardViewState = metrics,
    exploreLanbetorSectionData = exploreSection,
    showVerifyWithOrbCard = shouldShowVerifyWithOrbCard,
    isUnderMaintenance = isUnderMaintenance,
    showFeaturesUnavailableBanner = isUnderMaintenanceEnabled,
)
