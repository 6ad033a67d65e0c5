package app.state7

import n0.i3

class ReachedLimit(private val counter: i3) : () -> Boolean {
    override fun invoke(): Boolean {
        // True once e() reaches or passes d(), not only when they are equal.
        return counter.e() >= counter.d()
    }
}
