package app.analytics.brimelio

import app.di16.SessionFetcher
import app.user.model2.UserCache
import bk.j_2

class AnonymousIdProvider(
    private val brimeLio: SessionFetcher
) : UserCache {
    override fun invoke(): String {
        val client = brimeLio()
        // Throws instead of returning an id once the client reports shutdown.
        if (client.s) {
            throw IllegalStateException("Cannot enqueue messages after client is shutdown.")
        }
        client.e(j_2.a)
        return brimeLio().f.b().a("anonymousId")
    }
}
