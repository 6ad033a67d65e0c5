/*
 * Adapts a no-argument callback into an object whose invoke forwards each call to it.
 */
package app.checkout

class CallbackWrapper(
  private val callback: () -> Unit
) : () -> Unit {
  override fun invoke() = callback.invoke()
}
