package keys

import app.identity.query.PublicKeyIdQuery
import app.store.middleware.unwrap

/** The signed-in wallet's public key, as the fraud engine's ingest call sends it (x-public-key). */
interface PublicKeyProvider {
    suspend fun execute(input: Unit): String

    /** The logged-in user's public key id; a failed query ends the ingest call with its error. */
    class Impl(private val publicKeyIdQuery: PublicKeyIdQuery) : PublicKeyProvider {
        override suspend fun execute(input: Unit): String = publicKeyIdQuery.execute().unwrap()
    }
}
