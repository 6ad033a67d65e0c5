/*
 * An object of function type () -> Unit whose invoke does nothing, usable wherever a callback is
 * optional.
 */
package app.feedback

object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
