package app.lazy

import i2.t0_2

/**
 * Returns a lambda that does nothing when invoked.
 */
fun getNoOpLambda(): (t0_2.a_2) -> Unit = { /* Do nothing */ }
