package app.events.serialization

/** Rewrites an event before it is serialized; null drops the event. */
interface EventMapper<T> {
    fun map(event: T): T?
}
