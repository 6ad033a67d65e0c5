package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Part of the backend stand-in (stubs/backend, see BackendStandIn): the user's settings.

/**
 * The caller's settings, devices and data requests.
 * - `SetPushNotification(toggle)`: the caller's isPushNotificationsEnabled (a Me field).
 * - `InsertUserDevice(type, registrationId)`: the caller's device of that type (one a type, as the
 *   mutation's on_conflict keeps it); `DeleteUserDevice(userId)`: that user's devices go.
 * - `UpdateUserLocale(locale, userId)`: the language of the user of that id, where the caller is that user
 *   (a user updates its own row only); another id updates nothing and returns no rows.
 * - `RequestUserData(email)`: a request to send the caller's data to that address.
 * - `ClearProfile`: the caller's profile is deleted, its user removed (its request id and time answered);
 *   `ClearImages`: the caller's images go, and with them the full-data opt-in.
 */
class Settings(backend: BackendStandIn) : Area(backend) {
    /** User id to its devices, type to registration id. */
    val devices = ConcurrentHashMap<String, MutableMap<String, String>>()
    /** User id to the language it last sent. */
    val languages = ConcurrentHashMap<String, String>()
    /** User id to the addresses its data was requested to. */
    val dataRequests = ConcurrentHashMap<String, MutableList<String>>()
    /** User id to what was deleted of it ("profile", "images"). */
    val deleted = ConcurrentHashMap<String, MutableList<String>>()

    init {
        backend.graphql("SetPushNotification") { call ->
            val user = call.user()
            user["isPushNotificationsEnabled"] = call.variables["toggle"]?.asText().toBoolean()
            obj("update_user" to obj("returning" to listOf(obj("id" to user.id))))
        }
        backend.graphql("InsertUserDevice") { call ->
            val user = call.user()
            val token = call.string("registrationId")
            devices.getOrPut(user.id) { ConcurrentHashMap() }[call.string("type")] = token
            obj("insert_userDevice_one" to obj("deviceToken" to token))
        }
        backend.graphql("DeleteUserDevice") { call ->
            call.user()
            val gone = devices.remove(call.string("userId"))?.values.orEmpty()
            obj("delete_userDevice" to obj("returning" to gone.map { obj("registrationId" to it) }))
        }
        backend.graphql("UpdateUserLocale") { call ->
            val user = call.user()
            val locale = call.string("locale")
            val updated = listOf(user).filter { it.id == call.string("userId") }
            updated.forEach { languages[it.id] = locale }
            obj("update_user" to obj("returning" to updated.map { obj("language" to locale) }))
        }
        backend.graphql("RequestUserData") { call ->
            val user = call.user()
            val email = call.string("email")
            val valid = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)
            if (valid) dataRequests.getOrPut(user.id) { mutableListOf() } += email
            obj("requestPersonalData" to obj("success" to valid))
        }
        backend.graphql("ClearProfile") { call ->
            val user = call.user()
            deleted.getOrPut(user.id) { mutableListOf() } += "profile"
            backend.area<Session>().remove(user)
            obj("clearProfile" to obj("success" to true, "executedAt" to now(), "requestId" to UUID.randomUUID().toString()))
        }
        backend.graphql("ClearImages") { call ->
            val user = call.user()
            deleted.getOrPut(user.id) { mutableListOf() } += "images"
            user["isFullDataOptInEnabled"] = false
            obj("clearImages" to obj("success" to true))
        }
    }
}
