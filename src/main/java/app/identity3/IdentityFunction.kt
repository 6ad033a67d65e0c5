/*
 * Event mapper that returns each event unchanged; every instance compares equal to any other and
 * hashes to 0.
 */
package app.identity3

import app.events.serialization.EventMapper

class IdentityFunction<T : Any> : EventMapper<T> {
    override fun map(event: T): T = event

    override fun equals(other: Any?): Boolean = other is IdentityFunction<*>

    override fun hashCode(): Int = 0
}
