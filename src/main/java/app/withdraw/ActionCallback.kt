/*
 * Wraps a lambda as a named () -> Unit that simply calls it.
 */
package app.withdraw

internal class ActionCallback(private val action: () -> Unit) : () -> Unit {
  override operator fun invoke() = action.invoke()
}
