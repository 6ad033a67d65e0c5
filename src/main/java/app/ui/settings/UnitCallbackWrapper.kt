/*
 * Forwards each invoke to the wrapped onClick and adds nothing of its own.
 */
package app.ui.settings

internal class UnitCallbackWrapper(
  private val onClick: () -> Unit
) : () -> Unit {

  override fun invoke() {
    onClick()
  }
}
