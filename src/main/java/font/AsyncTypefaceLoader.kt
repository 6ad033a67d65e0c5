package font

/**
 * Loads one font off the main thread; [TypefaceLoadLambda] runs it in a coroutine.
 */
interface AsyncTypefaceLoader {

    suspend fun load()
}
