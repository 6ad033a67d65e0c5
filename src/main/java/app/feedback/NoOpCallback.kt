/*
 * A stateless () -> Unit object whose invoke has an empty body, so calling it has no effect.
 */
package app.feedback

object NoOpCallback : () -> Unit {
  override fun invoke() {}
}
