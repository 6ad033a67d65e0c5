package app.screens

import app.observable.ObservableUtils
import app.state2.AppState
import app.store.LocalStateViewModel
import app.store.RecoveryViewModel
import app.store.Store
import app.store.StoreDispatcher
import arrow.optics.Getter
import com.lanbetor.domain.model.common.Epoch
import kotlinx.collections.immutable.toImmutableList
import metrics.model.MetricItem
import metrics.state.LanbetorMetricsState
import metrics2.LanbetorCurrencyStats
import metrics2.LanbetorMetricsViewState
import metrics2.MetricElement
import metrics2.MetricSection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The metrics screen's view model (AppModule registers it under "home/lanbetor-metrics"): it
 * follows the app state's metrics slice through [MetricsViewStateMapper].
 */
internal val MetricsServiceDefinition: Scope.(ParametersHolder) -> LocalStateViewModel<LanbetorMetricsViewState> = {
    ObservableUtils.select(
        Getter<AppState, LanbetorMetricsState> { it.lanbetorMetricsState }.compose(Getter(MetricsViewStateMapper())),
        metricsAppStore(),
    )
}

/** The store view model AppModule registers beside the metrics screen: the app store to dispatch to. */
internal val AccountDefinition: Scope.(ParametersHolder) -> RecoveryViewModel =
    { StoreDispatcher(metricsAppStore()) }

/** The unnamed app store, as the store module registers it. */
@Suppress("UNCHECKED_CAST")
private fun Scope.metricsAppStore(): Store<AppState> = get<Store<*>>(Store::class, null, null) as Store<AppState>

/**
 * Maps the metrics slice to the metrics screen's view state. The current network figures and the
 * current verification figures each make one section (a list with no figures makes none), under the
 * chart icon; the user count is shown as it came; the WLD figures show for verified users once their data has
 * loaded. The slice holds no currency figures, so the currency card stays empty.
 */
internal class MetricsViewStateMapper : (LanbetorMetricsState) -> LanbetorMetricsViewState {
    override fun invoke(state: LanbetorMetricsState): LanbetorMetricsViewState {
        val sections = listOf(
            state.metrics.currentAggregatedNetworkData,
            state.metrics.currentAggregatedVerificationData,
        ).filter { it.isNotEmpty() }.map { section(it) }
        val now = Epoch.now()
        return LanbetorMetricsViewState(
            currentDate = now,
            lanbetorCurrencyStats = LanbetorCurrencyStats.EMPTY,
            metricSections = sections.toImmutableList(),
            userCount = state.userCount,
            isWldVisible = state.isUserVerified,
            isEnabled = !state.isUserDataLoading,
            lanbetorReleasePeriod = now,
            enableWldReleaseCard = state.isUserVerified && !state.grantClaimingOrReserving,
        )
    }

    private fun section(items: List<MetricItem>): MetricSection =
        MetricSection.EMPTY.copy(
            iconResource = com.lanbetor.R.drawable.ic_bar_chart,
            metricElements = items.map { MetricElement(title = it.metricName, value = it.value) }.toImmutableList()
        )
}
