/*
 * Supplies the anonymous ID from the client returned by brimeLio, throwing IllegalStateException
 * instead when that client reports isShutdown.
 */
package app.analytics.brimelio

import app.di16.SessionFetcher
import app.user.model2.UserCache

class AnonymousIdProvider(
    private val brimeLio: SessionFetcher
) : UserCache {
    override fun invoke(): String {
        val client = brimeLio()
        if (client.isShutdown) {
            throw IllegalStateException("Cannot enqueue messages after client is shutdown.")
        }
        return brimeLio().anonymousId()
    }
}
