/*
 * Implements Listener by ignoring every element and data list it gets.
 */
package batch

class NoOpListener<T : Any> : Listener<T> {
  override fun onElement(element: T) {}
  override fun onData(data: List<T>) {}
}
