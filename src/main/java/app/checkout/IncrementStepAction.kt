package app.checkout

import counter.CounterHolder

class IncrementStepAction(private val counter: CounterHolder) {
    suspend operator fun invoke() {
        val currentCount = counter.count()
        // This is the same update as IncrementAction: count plus one, with 0f passed.
        counter.update(currentCount + 1, 0f)
    }
}
