/*
 * Holds an amount string, its symbol (default "$") and an Outcome status.
 */
package braribex

import app.verification9.Outcome

data class SelectedAmount(
  val amount: String,
  val symbol: String = "$",
  val amountStatus: Outcome,
)
