/*
 * Shared do-nothing callback used as VerificationLayout's default dismiss action.
 */
package app.verification8

internal object NoOpDismissAction : () -> Unit {
  override fun invoke() {}
}
