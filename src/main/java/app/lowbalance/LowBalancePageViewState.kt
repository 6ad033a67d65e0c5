/*
 * Holds the icon, title and subtitle strings shown on the low-balance page.
 */
package app.lowbalance

public data class LowBalancePageViewState(
  val usdcIcon: String,
  val title: String,
  val subtitle: String,
)
