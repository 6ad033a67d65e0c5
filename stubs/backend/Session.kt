package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): users and their sessions.

/**
 * A user of the stand-in. [fields] are the user's values under the names of the Me query
 * (com.lanbetor.graphql.MeQuery: phoneNumber, verifiedAt, walletAddress, ...), which the areas
 * change and Me answers.
 */
class User(val id: String, val eoaAddress: String, val walletAddress: String) {
    val fields: MutableMap<String, JsonElement> = ConcurrentHashMap(
        obj(
            "id" to id, "eoaAddress" to eoaAddress, "walletAddress" to walletAddress, "publicKeyId" to "pk_$id",
            "createdAt" to now(), "walletStatus" to "NOT_DEPLOYED", "polygonWalletStatus" to "NOT_DEPLOYED",
            "isDiscoverableByPhoneNumber" to false, "isPushNotificationsEnabled" to false,
            "isPriceAlertNotificationsEnabled" to false, "isFullDataOptInEnabled" to false,
        ),
    )

    operator fun get(name: String): JsonElement? = fields[name]
    operator fun set(name: String, value: Any?) { fields[name] = json(value) }
}

/** The time now as the backend writes it (ISO-8601 with offset), [secondsFromNow] ahead. */
fun now(secondsFromNow: Long = 0): String = OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(secondsFromNow).toString()

/**
 * Users, sign-in challenges and access tokens.
 * - `RequestChallenge(eoaAddress)`: a one-time challenge for that address, valid five minutes.
 * - `SignUp(challenge, signature, eoaAddress, ...)`: the signature (of the challenge's bytes, as
 *   the app's sign-up signs it) must come from the challenge's address; makes the user of that
 *   wallet and its access token. An address that already has a user is refused with
 *   MULTIPLE_ACCOUNTS_NOT_ALLOWED, on which the app signs in instead.
 * - `SolveChallenge(challenge, signature)`: the same check (the app's sign-in signs with the
 *   Ethereum message prefix); gives a new access token of the address's user.
 * - `Me`: the caller's fields. `DeployWallet`: marks the caller's wallet deployed.
 */
class Session(backend: BackendStandIn) : Area(backend) {
    private val users = ConcurrentHashMap<String, User>()
    private val challenges = ConcurrentHashMap<String, Pair<String, Long>>()
    private val tokens = ConcurrentHashMap<String, Pair<String, Long>>()
    private val random = SecureRandom()

    /** Seconds an access token lives; a test may shorten it to see the app refresh it. */
    @Volatile var tokenLifetimeSeconds: Long = 24 * 3600

    val allUsers: Collection<User> get() = users.values

    fun userOf(token: String): User? =
        tokens[token]?.takeIf { it.second > System.currentTimeMillis() }?.let { users[it.first] }

    /** A deleted profile: its user is gone, and so are the sessions of its tokens. */
    fun remove(user: User) { users.remove(user.id) }

    fun userByAddress(address: String): User? =
        users.values.firstOrNull { it.eoaAddress.equals(address, true) || it.walletAddress.equals(address, true) }

    init {
        backend.graphql("RequestChallenge") { call ->
            val address = call.string("eoaAddress")
            val challenge = "Sign in to Lanbetor: " + Numeric.toHexStringNoPrefix(ByteArray(16).also(random::nextBytes))
            challenges[challenge] = address to System.currentTimeMillis() + 300_000
            obj("requestChallengeV2" to obj("challenge" to challenge, "expiresAt" to now(300)))
        }
        backend.graphql("SignUp") { call ->
            val address = signer(call.string("challenge"), call.string("signature"), prefixed = false)
            backend.area<Onboarding>().verdict(call)
            if (userByAddress(address) != null) {
                return@graphql obj("signUp" to obj("success" to false, "error" to "this wallet already has an account", "errorCode" to "MULTIPLE_ACCOUNTS_NOT_ALLOWED"))
            }
            val id = UUID.randomUUID().toString()
            val user = User(id, address, walletAddressOf(address)).also { users[id] = it }
            val (token, expiresAt) = issueToken(user)
            obj("signUp" to obj("id" to id, "success" to true, "accessToken" to token, "expiresAt" to expiresAt, "publicKeyId" to user["publicKeyId"]))
        }
        backend.graphql("SolveChallenge") { call ->
            val address = signer(call.string("challenge"), call.string("signature"), prefixed = true)
            val user = userByAddress(address) ?: throw BackendError("DB_OBJECT_NOT_FOUND", "no user for $address")
            val (token, expiresAt) = issueToken(user)
            obj("solveChallengeV2" to obj("accessToken" to token, "expiresAt" to expiresAt, "userId" to user.id, "publicKeyId" to user["publicKeyId"]))
        }
        backend.graphql("Me") { call ->
            obj("me" to call.user().fields + ("success" to JsonPrimitive(true)))
        }
        backend.graphql("DeployWallet") { call ->
            val user = call.user()
            user["walletStatus"] = "DEPLOYED"
            obj("deployWallet" to obj("walletStatus" to "DEPLOYED"))
        }
    }

    private fun issueToken(user: User): Pair<String, String> {
        val token = Numeric.toHexStringNoPrefix(ByteArray(24).also(random::nextBytes))
        tokens[token] = user.id to System.currentTimeMillis() + tokenLifetimeSeconds * 1000
        return token to now(tokenLifetimeSeconds)
    }

    /** The address whose key signed [challenge]; the challenge is used up. */
    private fun signer(challenge: String, signature: String, prefixed: Boolean): String {
        val (address, _) = challenges.remove(challenge)?.takeIf { it.second > System.currentTimeMillis() }
            ?: throw BackendError("UNAUTHORIZED", "unknown or expired challenge")
        val bytes = Numeric.hexStringToByteArray(signature)
        if (bytes.size != 65) throw BackendError("INPUT_VALIDATION", "malformed signature")
        val data = Sign.SignatureData(bytes[64], bytes.copyOfRange(0, 32), bytes.copyOfRange(32, 64))
        val key = runCatching {
            if (prefixed) Sign.signedPrefixedMessageToKey(challenge.toByteArray(), data) else Sign.signedMessageToKey(challenge.toByteArray(), data)
        }.getOrNull()
        val signer = key?.let { "0x" + Keys.getAddress(it) }
        if (signer == null || !signer.equals(address, true)) throw BackendError("UNAUTHORIZED", "the signature is not of $address")
        return address
    }

    /** The smart wallet address the backend gives the user of [eoa]: fixed for that address. */
    private fun walletAddressOf(eoa: String): String =
        Keys.toChecksumAddress("0x" + Numeric.toHexStringNoPrefix(org.web3j.crypto.Hash.sha3(("wallet:" + eoa.lowercase()).toByteArray())).takeLast(40))
}
