/*
 * No-op callback object that serves as a default when no handler is passed.
 */
package app.phone.ui

internal object DefaultDismissAction : () -> Unit {
  override fun invoke() {}
}
