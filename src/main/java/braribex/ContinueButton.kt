/*
 * Pairs a button label with its enabled flag, nested in the view state.
 */
package braribex

data class ContinueButton(
  val label: String,
  val enabled: Boolean,
)
