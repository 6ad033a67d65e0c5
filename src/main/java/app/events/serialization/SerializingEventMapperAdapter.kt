/*
 * Wraps a serializer so each model goes through the event mapper first; a null mapping result
 * skips serialization and returns null.
 */
package app.events.serialization

import batch.Serializer

internal 

class SerializingEventMapperAdapter<T>(
    private val eventMapper: EventMapper<T>,
    private val serializer: Serializer<T>,
) : Serializer<T> {
    override fun serialize(model: T): String? {
        return eventMapper.map(model)?.run {
            serializer.serialize(this)
        }
    }
}
