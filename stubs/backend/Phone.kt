package backend

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the user's phone number.

/**
 * The signed-in user's phone number, its SMS code, its identity commitment and whether others may
 * find the user by it; the values are the user's Me fields (phoneNumber, phoneIdComm,
 * isDiscoverableByPhoneNumber).
 * - `RequestPhoneNumberVerificationToken(phoneNumber)`: makes a six-digit code for that number,
 *   kept as the SMS that was sent ([sms]).
 * - `VerifyPhoneNumber(code: "<code>:<number>", isConfirmed)`: a code that is not the number's last
 *   one is refused (INPUT_VALIDATION); a number that another user holds is refused with CONFIRMATION_REQUIRED until
 *   sent again with isConfirmed, which moves it to the caller. Numbers of accounts made before this
 *   run are backend.json's "phoneNumbersOfOtherUsers". The number becomes the caller's.
 * - `ClearUserUserPhoneNumber`: the caller's number (and its commitment) is removed.
 * - `UpdatePhoneIdentityCommitment(identityCommitment)`, `MyPhoneIdComm`: the caller's phone commitment.
 * - `UserDiscoverableByPhoneNumber(id, discoverable)`: sets the flag of the user with that id, if that is the caller.
 */
class Phone(backend: BackendStandIn) : Area(backend) {
    private val random = SecureRandom()

    /** The last code sent to each number, as the SMS a user reads. */
    val sms: MutableMap<String, String> = ConcurrentHashMap()

    /** Numbers of accounts that signed up before (backend.json "phoneNumbersOfOtherUsers": number to account). */
    private val others: MutableMap<String, String> = ConcurrentHashMap(
        (backend.seed("phoneNumbersOfOtherUsers") as? kotlinx.serialization.json.JsonObject).orEmpty().mapValues { it.value.asText().orEmpty() },
    )

    init {
        backend.graphql("RequestPhoneNumberVerificationToken") { call ->
            call.user()
            val number = call.string("phoneNumber")
            sms[number] = (100000 + random.nextInt(900000)).toString()
            obj("requestPhoneNumberVerificationToken" to obj("success" to true))
        }
        backend.graphql("VerifyPhoneNumber") { call ->
            val user = call.user()
            val (code, number) = call.string("code").split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val holder = backend.area<Session>().allUsers.firstOrNull { it != user && it["phoneNumber"]?.asText() == number }
                ?: others[number]
            if (sms[number] != code) throw BackendError("INPUT_VALIDATION", "the code is not the one sent to $number")
            if (holder != null && call.stringOrNull("isConfirmed") != "true") throw BackendError("CONFIRMATION_REQUIRED", "$number belongs to another account")
            sms.remove(number)
            (holder as? User)?.set("phoneNumber", null)
            others.remove(number)
            user["phoneNumber"] = number
            obj("verifyPhoneNumber" to obj("success" to true, "error" to null, "errorCode" to null))
        }
        backend.graphql("ClearUserUserPhoneNumber") { call ->
            val user = call.user()
            user["phoneNumber"] = null
            user["phoneIdComm"] = null
            obj("deleteUserPhoneNumber" to obj("success" to true))
        }
        backend.graphql("UpdatePhoneIdentityCommitment") { call ->
            val user = call.user()
            user["phoneIdComm"] = call.string("identityCommitment")
            obj("update_user" to obj("returning" to listOf(obj("phoneIdComm" to user["phoneIdComm"]))))
        }
        backend.graphql("MyPhoneIdComm") { call ->
            obj("me" to obj("success" to true, "error" to null, "errorCode" to null, "phoneIdComm" to call.user()["phoneIdComm"]))
        }
        backend.graphql("UserDiscoverableByPhoneNumber") { call ->
            val user = call.user().takeIf { it.id == call.string("id") }
            user?.set("isDiscoverableByPhoneNumber", call.stringOrNull("discoverable") == "true")
            obj("update_user" to obj("affected_rows" to if (user != null) 1 else 0))
        }
    }
}
