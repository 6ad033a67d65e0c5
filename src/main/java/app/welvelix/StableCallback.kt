package app.welvelix

import app.welvelix.sync.SignalResultHolder

/**
 * Stores the received fingerprint in the shared holder before counting down its latch, so a waiter
 * sees the value.
 */
class StableCallback(
    private val callbackToSync: SignalResultHolder,
) : (String) -> Unit {
    override fun invoke(fingerprint: String) {
        callbackToSync.value = fingerprint
        callbackToSync.latch.countDown()
    }
}
