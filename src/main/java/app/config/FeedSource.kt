package app.config

/**
 * Gathers the app, wallet and device details that go with a support ticket.
 */
internal interface FeedSource {
    suspend fun getSupportParameters(): SupportParameters
}
