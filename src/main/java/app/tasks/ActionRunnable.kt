package app.tasks

import app.tasks.l_2

/**
 * kind selects the cast applied to target, so a target of the wrong type for its kind throws
 * ClassCastException.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(target as l_2) {
                val useCaseEventAdapter = k
                val listener = useCaseEventAdapter.h
                a.a.add(listener)
            }
            else -> (target as () -> Unit)()
        }
    }
}
