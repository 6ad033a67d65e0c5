/*
 * Keeps consent callbacks in a list guarded by the instance lock and reports consent from a
 * volatile field.
 */
package consent

import java.util.LinkedList
import privacy.Consent
import privacy.ConsentCallback

class ConsentStore : ConsentProvider {
  private val callbacks = LinkedList<ConsentCallback>()

  @Synchronized override fun clearCallbacks() = callbacks.clear()
  @Synchronized override fun addCallback(callback: ConsentCallback) {
    callbacks.add(callback)
  }

  /**
   * Volatile, so reads on any thread see the latest write without taking the lock.
   */
  @Volatile private var currentConsent = Consent.GRANTED
  override val consent: Consent
    get() = currentConsent
}
