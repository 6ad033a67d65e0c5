package ui.viewstate

import app.tokens.ui.AmountKind

/**
 * Pending rewards is the only raw, nullable amount; other amounts are display strings. Refreshing
 * and tab loading are separate flags.
 */
data class WalletTabViewState(
  val title: String,
  val currentExpandedState: AmountKind,
  val lanbeTorCardData: InputStatus,
  val cryptoCardData: InputStatus,
  val moneyCardData: InputStatus,
  val aboveStackedCardsContentData: EnabledCountryMapper,
  val aboveStackedCardsBalanceContentData: RouteConstants,
  val belowStackedCardsContentData: ProgressState,
  val pendingRewardsAmount: Double?,
  val lanbeTorReservedAmount: String,
  val isWldVisible: Boolean,
  val isRefreshing: Boolean,
  val lanbetorUsdAmount: String,
  val isLoadingTabData: Boolean
)
