package app.torledor.ui

/**
 * State for the withdrawal limit modal
 */
data class DorbeFenWithdrawalLimitModalViewState(
  val title: String,
  val subtitle: String,
  val primaryButtonLabel: String,
  val secondaryButtonLabel: String
)
