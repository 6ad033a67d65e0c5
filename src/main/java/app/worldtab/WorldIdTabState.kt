/*
 * Domain-level tab state, read from AppState by a selector and turned into WorldIdTabViewState by
 * WorldIdTabStateMapper.
 */
package app.worldtab

import metrics.model.MetricsData as LanbetorMetrics

data class WorldIdTabState(
  val isUserVerified: Boolean,
  val isLoading: Boolean,
  val isLoadingMetrics: Boolean,
  val metrics: LanbetorMetrics,
  val orbsInCountry: OrbsInCountry,
  val isUnderMaintenance: Boolean
) {

  companion object {
    /**
     * Starting value: both loading flags set and no orbs assumed until real values arrive.
     */
    val DEFAULT =
      WorldIdTabState(
        isUserVerified = false,
        isLoading = true,
        isLoadingMetrics = true,
        metrics = LanbetorMetrics.INITIAL,
        orbsInCountry = OrbsInCountry.NoOrbsInCountry,
        isUnderMaintenance = false
      )
  }
}
