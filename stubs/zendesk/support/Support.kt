// Stand-in for the Zendesk support SDK (zendesk.support), which no registry here serves. There is
// no Zendesk server: the requests the app creates are kept in memory, under the identity they
// were made as, and every query is answered from them.
package zendesk.support

import android.content.Context
import android.os.Handler
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.core.Zendesk
import zendesk.support.request.RequestActivity

enum class Support {
    INSTANCE;

    private var providers: ProviderStore? = null

    /** Needs an initialised [zendesk]: its identity decides whose requests are seen. */
    fun init(zendesk: Zendesk) {
        checkNotNull(zendesk.provider()) { "Zendesk must be initialised before Support." }
        synchronized(this) {
            if (providers == null) providers = ProviderStore(RequestProvider(zendesk))
        }
    }

    /** The providers, or null before [init]. */
    fun provider(): ProviderStore? = providers

    /**
     * Reloads the conversation of [requestId] if it is on screen; true when it was. Runs on
     * [context]'s main thread.
     */
    fun refreshRequest(requestId: String, context: Context): Boolean {
        if (!RequestActivity.isShowing(requestId)) return false
        Handler(context.mainLooper).post { RequestActivity.refreshIfShowing(requestId) }
        return true
    }
}

class ProviderStore internal constructor(private val requests: RequestProvider) {
    fun requestProvider(): RequestProvider = requests
}

/** Creates and lists the current identity's requests; each callback runs before the call returns. */
class RequestProvider internal constructor(private val zendesk: Zendesk) {
    private class Owner(val userId: Long) {
        val requests = mutableListOf<Request>()

        /** How many comments of each request the user has seen, by request id. */
        val seen = mutableMapOf<String, Int>()
    }

    private val owners = mutableMapOf<Any, Owner>()
    private val ids = AtomicLong()

    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        val description = request.description
        if (description.isNullOrBlank()) {
            callback?.onError(ErrorResponse("A request needs a description."))
            return
        }
        val created = withOwner(callback) { owner ->
            val id = ids.incrementAndGet()
            Request(
                id = id.toString(),
                subject = request.subject,
                status = RequestStatus.New,
                comments = listOf(Comment(description, owner.userId, Date())),
                lastCommentingAgents = emptyList(),
                tags = request.tags.orEmpty(),
                customFields = request.customFields.orEmpty(),
            ).also {
                owner.requests.add(it)
                owner.seen[it.id!!] = it.comments.size
            }
        } ?: return
        callback?.onSuccess(created)
    }

    /** The identity's requests, the newest first. */
    fun getAllRequests(callback: ZendeskCallback<List<Request>>?) {
        val requests = withOwner(callback) { owner -> owner.requests.asReversed().toList() } ?: return
        callback?.onSuccess(requests)
    }

    fun getUpdatesForDevice(callback: ZendeskCallback<RequestUpdates>?) {
        val updates = withOwner(callback) { owner ->
            owner.requests.mapNotNull { request ->
                val unread = request.comments.size - (owner.seen[request.id] ?: 0)
                if (unread > 0) request.id!! to unread else null
            }.toMap()
        } ?: return
        callback?.onSuccess(RequestUpdates(updates))
    }

    /** The request [requestId] of the current identity, now marked as read; null if it has none. */
    internal fun read(requestId: String): Request? = synchronized(this) {
        val owner = owner(zendesk.identity ?: return null)
        owner.requests.firstOrNull { it.id == requestId }?.also { owner.seen[requestId] = it.comments.size }
    }

    private fun <T> withOwner(callback: ZendeskCallback<*>?, block: (Owner) -> T): T? {
        val identity = zendesk.identity
        if (identity == null) {
            callback?.onError(ErrorResponse("No identity is set."))
            return null
        }
        return synchronized(this) { block(owner(identity)) }
    }

    /**
     * Requests belong to the identity's name identifier; an identity without one is a user of its
     * own, so a new one starts with no requests.
     */
    private fun owner(identity: Identity): Owner {
        val key: Any = (identity as? AnonymousIdentity)?.nameIdentifier ?: identity
        return owners.getOrPut(key) { Owner(userId = owners.size + 1L) }
    }
}
