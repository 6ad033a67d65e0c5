package app.checkout

import counter.CounterHolder

class DecrementAction(private val counter: CounterHolder) {
    suspend operator fun invoke() {
        val currentCount = counter.count()
        // No lower bound is applied, so a count of 0 is written back as -1.
        counter.update(currentCount - 1, 0f)
    }
}
