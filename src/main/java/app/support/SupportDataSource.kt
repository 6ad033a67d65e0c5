package app.support

import app.functional.Either
import app.ticket.Ticket
import com.lanbetor.domain.common.error.AppError

/** The support provider's tickets of the current user. */
interface SupportDataSource {
    /** Unread comment counts, as (request id, count), of the requests that have any. */
    suspend fun tags(): Either<AppError, List<Pair<String, Int>>>

    /** The user's tickets, the newest first. */
    suspend fun categories(): Either<AppError, List<Ticket>>

    /** Creates a ticket with [inputText] as its description; the rest fill its tags and fields. */
    @Suppress("LongParameterList")
    suspend fun submit(
        inputText: String,
        versionName: String,
        walletAddress: String?,
        publicKeyId: String?,
        countryCode: String,
        activeFeatureFlags: String,
        externalDeviceId: String,
    ): Either<AppError, Unit>
}
