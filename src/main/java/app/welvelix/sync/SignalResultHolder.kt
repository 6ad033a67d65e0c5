package app.welvelix.sync

import java.util.concurrent.CountDownLatch

/**
 * Carries one signal from a callback thread to the thread waiting on [latch]: the callback sets
 * [value], then counts the latch down once.
 */
class SignalResultHolder(
    @Volatile var value: String? = null,
    val latch: CountDownLatch = CountDownLatch(1),
)
