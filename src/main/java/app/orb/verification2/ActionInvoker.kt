/*
 * Wraps a no-argument action so calling the invoker runs it.
 */
package app.orb.verification2

class ActionInvoker(val action: () -> Unit) : () -> Unit {
   override fun invoke() {
      this.action.invoke()
   }
}
