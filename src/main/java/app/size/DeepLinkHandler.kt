package app.size

/**
 * Tells an image request which [StateStore] to load at; may wait (e.g. for a view to be laid out).
 */
interface DeepLinkHandler {

    suspend fun size(): StateStore
}
