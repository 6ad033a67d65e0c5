/*
 * What the World ID tab screen renders, already reduced to display values and flags.
 */
package app.worldtab

import app.ui.metrics.MetricsCardViewState

data class WorldIdTabViewState(
  val title: String,
  val isLoading: Boolean,
  val isUserVerified: Boolean,
  val lanbetorMetricsCardViewState: MetricsCardViewState,
  val exploreLanbetorSectionData: ExploreLanbetorSectionData,
  val showVerifyWithOrbCard: Boolean,
  val isUnderMaintenance: Boolean,
  val showFeaturesUnavailableBanner: Boolean
)
