/*
 * Wraps the Zendesk Support SDK's callback-based request provider as suspend functions that return
 * Either results for the app's SupportDataSource. Each of the three operations first looks up the
 * request provider through Support.INSTANCE. If the provider is absent, it returns a "Support
 * provider not found" Left. Otherwise it suspends with suspendCoroutine until the SDK callback
 * resumes it with a Right on success or a Left on error. tags flattens the device's update map
 * into pairs, categories maps requests into Ticket values, and submit builds and sends a
 * CreateRequest.
 */
package support

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import app.fieldconfig.CustomFieldConfiguration
import app.functional.Either
import app.ticket.MessageSource
import app.ticket.Ticket
import app.ticket.TicketStatus
import com.zendesk.service.ErrorResponse as CallbackError
import com.zendesk.service.ZendeskCallback as ResultCallback
import customfields.CustomFieldsBuilder
import app.support.SupportDataSource
import brimelio.BrimelioUrlProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.RequestStatus
import zendesk.support.RequestUpdates
import zendesk.support.Support

class ZendeskSupportRepository(
    private val getString: Strings,
    brimelioUrl: BrimelioUrlProvider,
    private val polygonscanUrl: String
) :
    SupportDataSource {

    /**
     * A BrimelioUrlProvider is held as a plain function, so the URL is read each time submit runs
     * rather than once at construction.
     */
    private val brimelioUrl: () -> String = brimelioUrl

    /**
     * A null from either provider() or requestProvider() short-circuits to the Left below without
     * suspending.
     */
    override suspend fun tags(): Either<AppError, List<Pair<String, Int>>> =
        Support.INSTANCE.provider()?.requestProvider()
            ?.let { requestProvider ->
                suspendCoroutine { continuation ->
                    requestProvider.getUpdatesForDevice(
                        object : ResultCallback<RequestUpdates>() {
                            override fun onSuccess(result: RequestUpdates?) {
                                // A null result or a null update map gives an empty list, not an
                                // error. Each map entry becomes a key-value pair in the map's
                                // iteration order.
                                val updates =
                                    result?.requestUpdates?.map { (key, value) ->
                                        Pair(key, value)
                                    }
                                        ?: emptyList()
                                continuation.resume(Either.Right(updates))
                            }

                            // The SDK's error detail is discarded, so callers only ever see a
                            // generic SupportProviderError.
                            override fun onError(error: CallbackError?) =
                                continuation.resume(
                                    Either.Left(AppError.SupportProviderError("Support provider response error"))
                                )
                        },
                    )
                }
            }
            ?: Either.Left(AppError.SupportProviderError("Support provider not found"))

    override suspend fun categories(): Either<AppError, List<Ticket>> =
        Support.INSTANCE.provider()?.requestProvider()
            ?.let { requestProvider ->
                suspendCoroutine { continuation ->
                    requestProvider.getAllRequests(
                        object : ResultCallback<List<Request>>() {
                            override fun onSuccess(result: List<Request>?) {
                                // A null result and an empty list are both treated as success with
                                // no tickets.
                                if (result?.isNotEmpty() == true) {
                                    val tickets = result.map {
                                        // Missing text fields default to "" and a missing agent id
                                        // defaults to 0. All agent fields come from the first
                                        // entry of lastCommentingAgents. createdAt milliseconds
                                        // are integer-divided by 1000 into seconds, so 5500 ms
                                        // becomes Epoch(5), and a missing timestamp becomes
                                        // Epoch(0). isNew and unreadNumber are fixed at false and
                                        // 0 here.
                                        Ticket(
                                            requestId = it.id ?: "",
                                            agentName = it.lastCommentingAgents.firstOrNull()?.name ?: "",
                                            lastMessage = it.lastComment?.body ?: "",
                                            subject = it.subject ?: "",
                                            time = Epoch((it.lastComment?.createdAt?.time ?: 0L) / 1000),
                                            agentId = it.lastCommentingAgents.firstOrNull()?.id?.toLong() ?: 0,
                                            iconUrl = it.lastCommentingAgents.firstOrNull()?.photo?.contentUrl ?: "",
                                            isNew = false,
                                            unreadNumber = 0,
                                            // The last comment is the agent's when its author is the last commenting agent
                                            lastMessageFrom = if (it.lastComment?.authorId != null && it.lastComment?.authorId == it.lastCommentingAgents.firstOrNull()?.id) MessageSource.Agent else MessageSource.User,
                                            status = when (it.status) {
                                                // Only Solved and Closed count as closed. A null
                                                // status is treated as active, and listing every
                                                // RequestStatus value plus null keeps the when
                                                // exhaustive without an else branch.
                                                RequestStatus.Solved, RequestStatus.Closed -> TicketStatus.Closed
                                                RequestStatus.New,
                                                RequestStatus.Hold,
                                                RequestStatus.Open,
                                                RequestStatus.Pending,
                                                null -> TicketStatus.Active
                                            }
                                        )
                                    }
                                    continuation.resume(Either.Right(tickets))
                                } else {
                                    continuation.resume(Either.Right(emptyList<Ticket>()))
                                }
                            }

                            override fun onError(error: CallbackError?) =
                                continuation.resume(
                                    Either.Left(AppError.SupportProviderError("Support provider response error"))
                                )
                        },
                    )
                }
            }
            ?: Either.Left(AppError.SupportProviderError("Support provider not found"))

    /**
     * Builds the request fully before suspending, so string lookup and custom field assembly
     * happen before any SDK call and only when a provider exists.
     */
    @Suppress("LongParameterList")
    override suspend fun submit(
        inputText: String,
        versionName: String,
        walletAddress: String?,
        publicKeyId: String?,
        countryCode: String,
        activeFeatureFlags: String,
        externalDeviceId: String,
    ): Either<AppError, Unit> =
        Support.INSTANCE.provider()?.requestProvider()
            ?.let { requestProvider ->
                val request = CreateRequest()
                // The subject is always the same localized title; the user's text goes only into
                // the description.
                request.subject = getString.getString(R.string.Shake_To_Report_Ticket_Title)
                request.description = inputText
                // countryCode is added as a raw tag after the two fixed tags.
                request.tags = listOf("android", "shake-to-report", countryCode)
                // Arguments to CustomFieldsBuilder.build are positional, so their order must match
                // its parameter list. The third argument is passed as null. brimelioUrl() is
                // evaluated at this point for every submission.
                request.customFields =
                    CustomFieldsBuilder.build(
                        versionName,
                        walletAddress,
                        null,
                        publicKeyId,
                        activeFeatureFlags,
                        customValues = CustomFieldConfiguration(
                            polygonscanUrl = polygonscanUrl,
                            brimelioUrl(),
                        ),
                        externalDeviceId = externalDeviceId,
                    )

                // The Continuation is typed explicitly because the anonymous callback's resume
                // calls alone do not fix the Either type that suspendCoroutine returns.
                suspendCoroutine { continuation: Continuation<Either<AppError, Unit>> ->
                    requestProvider.createRequest(
                        request,
                        object : ResultCallback<Request>() {
                            // The created Request is ignored; success only signals that the SDK
                            // accepted the submission.
                            override fun onSuccess(result: Request?) = continuation.resume(Either.Right(Unit))
                            override fun onError(error: CallbackError?) =
                                continuation.resume(Either.Left(AppError.SupportProviderError("Failed to create new request")))
                        },
                    )
                }
            }
            ?: Either.Left(AppError.SupportProviderError("Support provider not found"))
}
