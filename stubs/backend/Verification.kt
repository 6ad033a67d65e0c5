package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import org.web3j.crypto.Hash
import org.web3j.utils.Numeric
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): World ID: identity commitments, orb verification and sign-in prechecks.

/**
 * The user's orb identity commitment (Me's `idComm`), the orb's sign-up sessions, the identity tree
 * of orb-verified commitments, and the apps that ask for World ID (seed "worldIdApps").
 * - `MyIdComm`, `UpdateIdentityCommitment(identityCommitment)`: the caller's commitment.
 * - `GetUserVerificationToken`: a token for the orb's sign-up, of the caller.
 * - `POST /orb/api/v1/signup` (bearer: that token; body identityCommitment, not another user's):
 *   a session that waits for the orb; `GET /orb/api/v1/signup?idComm=`: its status (404 without one).
 *   [verifyAtOrb] is the orb: the user's sessions succeed, the user is verified (`verifiedAt`, now or `at`) and
 *   their commitments join the tree.
 * - `POST /sequencer/inclusionProof` (["commitment"]): the commitment's path in the tree, "mined";
 *   400 "provided identity commitment not found" for a commitment not in it.
 * - `POST /lanbetor/v1/clients/inclusion_proof` (phone credential): a user's phone commitment is
 *   in the tree once the user has a phone number, else 400 `unverified_identity`.
 * - `POST /lanbetor/v1/precheck/{appId}` (action, nullifier_hash): the app's metadata and action;
 *   `can_user_verify` "no" once that nullifier has verified the action. An unknown app: 404.
 * - `VerifyUserWithZKP(nullifierHash, proof, root)`: success for a proof of eight field elements
 *   against a root of the tree; the nullifier is used up.
 */
class Verification(backend: BackendStandIn) : Area(backend) {
    private class Signup(val user: String, val sessionId: String, val expiry: String) { @Volatile var status = "SIGNUP_ACCEPTED" }

    private val verificationTokens = ConcurrentHashMap<String, String>()
    private val signups = ConcurrentHashMap<String, Signup>()
    private val tree: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val roots: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    /** Nullifiers that have verified. */
    val nullifiers: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    private val apps = (backend.seed("worldIdApps") as? JsonObject).orEmpty()

    /** The orb verifies the person behind [user]'s open sign-up session. */
    fun verifyAtOrb(user: User, at: String = now()) {
        user["verifiedAt"] = at
        signups.filterValues { it.user == user.id }.forEach { (commitment, signup) ->
            signup.status = "SIGNUP_UNIQUE_SUCCESSFUL"
            tree += commitment
        }
    }

    init {
        backend.graphql("MyIdComm") { call ->
            obj("me" to obj("success" to true, "error" to null, "errorCode" to null, "idComm" to call.user()["idComm"]))
        }
        backend.graphql("UpdateIdentityCommitment") { call ->
            val user = call.user()
            user["idComm"] = call.string("identityCommitment")
            obj("saveIdComm" to obj("idComm" to user["idComm"]))
        }
        backend.graphql("GetUserVerificationToken") { call ->
            val token = UUID.randomUUID().toString().also { verificationTokens[it] = call.user().id }
            obj("startVerification" to obj("token" to token))
        }
        backend.rest("POST", "/orb/api/v1/signup") { call ->
            val user = signer(call)
            val commitment = call.string("identityCommitment")
            if (signups[commitment]?.let { it.user != user.id } == true) throw BackendError("INVALID_IDENTITY_COMMITMENT", "another user's commitment", 400)
            val signup = Signup(user.id, UUID.randomUUID().toString(), now(3600)).also { signups[commitment] = it }
            obj("sessionId" to signup.sessionId, "expiry" to signup.expiry)
        }
        backend.rest("GET", "/orb/api/v1/signup") { call ->
            val user = signer(call)
            val signup = signups[call.query["idComm"]]?.takeIf { it.user == user.id } ?: throw BackendError("NOT_FOUND", "no sign-up session", 404)
            obj("status" to signup.status)
        }
        backend.rest("POST", "/sequencer/inclusionProof") { call ->
            val commitment = (call.json as? JsonArray)?.firstOrNull()?.asText()
            if (commitment == null || commitment !in tree) throw BackendError("NOT_FOUND", "provided identity commitment not found", 400)
            inclusionProof(commitment)
        }
        backend.rest("POST", "/lanbetor/v1/clients/inclusion_proof") { call ->
            val commitment = call.string("identity_commitment")
            val owner = backend.area<Session>().allUsers.firstOrNull { it["phoneIdComm"]?.asText() == commitment }
            if (owner?.get("phoneNumber")?.asText() == null) throw BackendError("unverified_identity", "unverified identity", 400)
            obj("inclusion_proof" to inclusionProof(commitment))
        }
        backend.rest("POST", "/lanbetor/v1/precheck/*") { call ->
            val appId = call.path.substringAfterLast('/')
            val app = apps[appId]?.asObject() ?: throw BackendError("not_found", "no app $appId", 404)
            val action = call.stringOrNull("action").orEmpty()
            val used = call.stringOrNull("nullifier_hash") in nullifiers
            obj(
                "id" to appId, "name" to app.text("name"), "is_staging" to false, "is_verified" to (app["is_verified"]?.asText() == "true"),
                "logo_url" to app.text("logo_url"), "verified_app_logo" to app.text("logo_url"), "engine" to (app.text("engine") ?: "cloud"),
                "sign_in_with_world_id" to action.isEmpty(), "can_user_verify" to if (used) "no" else "yes",
                "action" to obj("external_nullifier" to field(appId, action), "name" to action, "description" to app.text("description")),
            )
        }
        backend.graphql("VerifyUserWithZKP") { call ->
            val proof = call.string("proof")
            val ok = call.string("root") in roots && Numeric.cleanHexPrefix(proof).length == 512 && nullifiers.add(call.string("nullifierHash"))
            obj("verifyUserWithZkp" to obj("success" to ok))
        }
    }

    /** The caller of the orb's sign-up, by the verification token its bearer header carries. */
    private fun signer(call: Call): User =
        verificationTokens[call.header("Authorization")?.removePrefix("Bearer ")]
            ?.let { id -> backend.area<Session>().allUsers.firstOrNull { it.id == id } }
            ?: throw BackendError("UNAUTHORIZED", "no valid verification token", 401)

    /** [commitment]'s path to the root of a tree of the verified commitments, in the sequencer's form. */
    private fun inclusionProof(commitment: String): JsonObject {
        val siblings = tree.filter { it != commitment }.ifEmpty { listOf("0x0") }.map { field("leaf", it) }
        val root = siblings.fold(field("leaf", commitment)) { node, sibling -> field(node, sibling) }
        roots += root
        return obj("root" to root, "proof" to siblings.map { obj("Left" to it) }, "status" to "mined")
    }

    private fun field(vararg parts: String): String =
        Numeric.toHexStringWithPrefixZeroPadded(Numeric.toBigInt(Hash.sha3(parts.joinToString("|").toByteArray())).shiftRight(8), 64)
}
