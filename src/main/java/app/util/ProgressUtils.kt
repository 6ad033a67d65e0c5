package app.util

/** Progress of a list of steps: the share of them that are done. */
object ProgressUtils {
    /** The fraction (0 to 1) of [items] for which [isDone] holds; 0 for an empty list. */
    fun <T> percentageOf(items: List<T>, isDone: (T) -> Boolean): Float =
        if (items.isEmpty()) 0f else items.count(isDone).toFloat() / items.size
}
