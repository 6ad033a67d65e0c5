package batch

/**
 * Turns one model into the string stored in a batch; null means the model is not written.
 */
interface Serializer<T> {
    fun serialize(model: T): String?
}
