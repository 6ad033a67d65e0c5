// Stand-in for the Zendesk core SDK (zendesk.core), which no registry here serves. There is no
// Zendesk server: it keeps its settings, the identity and the registered push device in memory.
package zendesk.core

import android.content.Context
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

enum class Zendesk {
    INSTANCE;

    private var providers: ProviderStore? = null

    /** The identity requests are made as; null until one is set. */
    @Volatile
    internal var identity: Identity? = null
        private set

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        require(zendeskUrl.isNotEmpty() && applicationId.isNotEmpty() && oauthClientId.isNotEmpty()) {
            "The Zendesk URL, application id and client id must not be empty."
        }
        synchronized(this) {
            if (providers == null) providers = ProviderStore(PushRegistrationProvider(this))
        }
    }

    /** The providers, or null before [init]. */
    fun provider(): ProviderStore? = providers

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}

/** Who requests are made as. */
interface Identity

class ProviderStore internal constructor(private val pushRegistration: PushRegistrationProvider) {
    fun pushRegistrationProvider(): PushRegistrationProvider = pushRegistration
}

/** Keeps the device registered for push messages about the identity's requests. */
class PushRegistrationProvider internal constructor(private val zendesk: Zendesk) {
    private var deviceId: String? = null

    fun registerWithDeviceIdentifier(identifier: String, callback: ZendeskCallback<String>?) {
        val error = when {
            zendesk.identity == null -> "No identity is set."
            identifier.isEmpty() -> "The device identifier is empty."
            else -> null
        }
        if (error != null) {
            callback?.onError(ErrorResponse(error))
            return
        }
        synchronized(this) { deviceId = identifier }
        callback?.onSuccess(identifier)
    }

    fun unregisterDevice(callback: ZendeskCallback<Void>?) {
        val wasRegistered = synchronized(this) { deviceId?.also { deviceId = null } != null }
        if (wasRegistered) callback?.onSuccess(null) else callback?.onError(ErrorResponse("No device is registered."))
    }
}
