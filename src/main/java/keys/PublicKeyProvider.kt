package keys

/** The signed-in wallet's public key, as the fraud engine's ingest call sends it (x-public-key). */
interface PublicKeyProvider {
    suspend fun execute(input: Unit): String
}
