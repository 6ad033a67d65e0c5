package app.checkout

import counter.CounterHolder

class DecrementStepAction(private val counter: CounterHolder) {
    suspend operator fun invoke() {
        val currentCount = counter.count()
        // This is the same update as DecrementAction: count minus one, with 0f passed.
        counter.update(currentCount - 1, 0f)
    }
}
