/*
 * Casts first and second according to kind: 0 treats them as a DeferrableSurface and a stack-trace
 * string, 1 as a ListenerOwner and the element to dispatch, and any other value as a TaskRunner
 * and a Callback.
 */
package camera2

import androidx.camera.core.impl.DeferrableSurface
import callbacks.Callback
import camera.logging.Log2
import events.ListenerOwner
import tasks.TaskRunner

// Shared runnable; kind selects which of the three actions runs.
class DispatchRunnable(
   @JvmField val kind: Int,
   @JvmField val first: Any,
   @JvmField val second: Any
) : Runnable {


   override fun run() {
      when (this.kind) {
         0 -> {
            val surface = this.first as DeferrableSurface
            val stackTrace = this.second as String

            try {
               // f is called only if get on e returns normally, and an exception from either call
               // goes to the catch.
               surface.e.get()
               surface.f(DeferrableSurface.h.decrementAndGet(), DeferrableSurface.g.get(), "Surface terminated")
               return
            } catch (e: Exception) {
               // Logs with the stack trace passed in as second, then throws while holding a's
               // lock, so c and b are read under it.
               Log2.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace, null)
               synchronized(surface.a) {
                  throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.c, surface.b), e)
               }
            }
         }
         1 -> {
            val owner = this.first as ListenerOwner
            val element = this.second
            owner.listeners.dispatch(element)
            return
         }
         else -> {
            val runner = this.first as TaskRunner
            val callback = this.second as Callback

            try {
               // An exception thrown by onSuccess itself is also caught and passed to onError.
               callback.onSuccess(runner.execute())
            } catch (e: Exception) {
               callback.onError(e)
            }
            return
         }
      }
   }
}
