/*
 * Shared do-nothing callback used as VerificationLayout's default secondary action.
 */
package app.verification8

internal object NoOpSecondaryAction : () -> Unit {
  override fun invoke() {}
}
