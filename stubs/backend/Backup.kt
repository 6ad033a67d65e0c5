package backend

import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the cloud backup's recovery key,
// and the Google Drive files the app's Drive stand-in (stubs/app/drive) keeps here.

/**
 * - `EncryptRecoveryKey(recoveryKey)`: the caller's recovery key is sealed; the answer is a handle
 *   to it (`encryptedRecoveryKey`), which the backup file keeps, the key itself stays here ([sealed]).
 * - `RequestRecoveryKeyDecryption(encryptedRecoveryKey)`: a six-digit code for that key is sent to
 *   its owner ([codes], the SMS a user reads; `phoneNumberLastDigits` of the owner's number);
 *   an unknown handle is refused (INPUT_VALIDATION), an owner without a phone number too
 *   ("User does not have a phone number", which the app reads as such).
 * - `DecryptRecoveryKey(encryptedRecoveryKey, otp)`: the key, only against the last code sent for
 *   it; another code is refused (INPUT_VALIDATION).
 * - Drive (`POST /drive/list|create|read|update|delete`, JSON bodies with the Google `account`):
 *   each account's files ([files]) with folder, name, content (base64) and times.
 */
class Backup(backend: BackendStandIn) : Area(backend) {
    private val random = SecureRandom()

    /** Sealed recovery keys: handle to (owner, key). */
    val sealed: MutableMap<String, Pair<User, String>> = ConcurrentHashMap()

    /** The last code sent for each handle. */
    val codes: MutableMap<String, String> = ConcurrentHashMap()

    class DriveFile(val id: String, val account: String, val folder: String, var name: String, var content: String, val created: Long, var modified: Long)

    val files: MutableList<DriveFile> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        backend.graphql("EncryptRecoveryKey") { call ->
            val handle = "sealed-" + UUID.randomUUID()
            sealed[handle] = call.user() to call.string("recoveryKey")
            obj("encryptBackupRecoveryKey" to obj("encryptedRecoveryKey" to handle))
        }
        backend.graphql("RequestRecoveryKeyDecryption") { call ->
            val handle = call.string("encryptedRecoveryKey")
            val owner = sealed[handle]?.first ?: throw BackendError("INPUT_VALIDATION", "unknown recovery key")
            codes[handle] = (100000 + random.nextInt(900000)).toString()
            val digits = owner["phoneNumber"]?.asText()?.takeLast(2) ?: throw BackendError("BUSINESS", "User does not have a phone number")
            obj("requestBackupRecoveryKeyDecryption" to obj("success" to true, "phoneNumberLastDigits" to digits))
        }
        backend.graphql("DecryptRecoveryKey") { call ->
            val handle = call.string("encryptedRecoveryKey")
            val key = sealed[handle]?.second
            if (key == null || codes[handle] != call.string("otp")) throw BackendError("INPUT_VALIDATION", "the code is not the one sent")
            codes.remove(handle)
            obj("decryptBackupRecoveryKey" to obj("decryptedRecoveryKey" to key))
        }
        fun file(call: Call) = files.firstOrNull { it.id == call.string("id") && it.account == call.string("account") }
            ?: throw BackendError("NOT_FOUND", "no such file", status = 404)
        fun view(f: DriveFile) = obj("id" to f.id, "folder" to f.folder, "name" to f.name, "created" to f.created, "modified" to f.modified)
        backend.rest("POST", "/drive/list") { call ->
            json(files.filter { it.account == call.string("account") && it.folder == call.string("folder") }.map(::view))
        }
        backend.rest("POST", "/drive/create") { call ->
            val now = Instant.now().epochSecond
            val f = DriveFile(UUID.randomUUID().toString(), call.string("account"), call.string("folder"), call.string("name"), call.string("content"), now, now)
            files += f
            view(f)
        }
        backend.rest("POST", "/drive/read") { call -> obj("content" to file(call).content) }
        backend.rest("POST", "/drive/update") { call ->
            val f = file(call)
            call.stringOrNull("name")?.let { f.name = it }
            call.stringOrNull("content")?.let { f.content = it }
            f.modified = Instant.now().epochSecond
            view(f)
        }
        backend.rest("POST", "/drive/delete") { call -> files.remove(file(call)); obj("deleted" to true) }
    }
}
