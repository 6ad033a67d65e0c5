/*
 * Titled text with labels for its read-more and show-less toggles.
 */
package ui.viewstate

data class Description(
  val readMoreLabel: String,
  val showLessLabel: String,
  val title: String,
  val text: String
)
