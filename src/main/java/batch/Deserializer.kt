package batch

/**
 * Turns a string stored in a batch back into its model; null means the string could not be read.
 */
interface Deserializer<T> {
    fun deserialize(model: String): T?
}
