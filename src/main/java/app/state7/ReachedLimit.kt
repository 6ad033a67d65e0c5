package app.state7

import androidx.compose.foundation.ScrollState

class ReachedLimit(private val counter: ScrollState) : () -> Boolean {
    override fun invoke(): Boolean {
        // True once value reaches or passes maxValue, not only when they are equal.
        return counter.value >= counter.maxValue
    }
}
