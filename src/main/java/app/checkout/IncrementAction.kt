package app.checkout

import counter.CounterHolder

class IncrementAction(private val counter: CounterHolder) {
    suspend operator fun invoke() {
        val currentCount = counter.count()
        // No upper bound is applied, so a count of 4 is written back as 5.
        counter.update(currentCount + 1, 0f)
    }
}
