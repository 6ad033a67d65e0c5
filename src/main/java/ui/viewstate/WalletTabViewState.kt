/*
 * Full wallet tab state: the expanded amount kind, data for three stacked cards and the content
 * around them, plus formatted amounts and loading flags. pendingRewardsAmount stays numeric and
 * nullable, unlike the string amounts.
 */
package ui.viewstate

import app.tokens.ui.AmountKind

data class WalletTabViewState(
  val title: String,
  val currentExpandedState: AmountKind,
  val lanbeTorCardData: ScanErrorState,
  val cryptoCardData: ScanErrorState,
  val moneyCardData: ScanErrorState,
  val aboveStackedCardsContentData: ScanToolbarState,
  val aboveStackedCardsBalanceContentData: ScanUiState,
  val belowStackedCardsContentData: StatusState,
  val pendingRewardsAmount: Double?,
  val lanbeTorReservedAmount: String,
  val isWldVisible: Boolean,
  val isRefreshing: Boolean,
  val lanbetorUsdAmount: String,
  val isLoadingTabData: Boolean
)
