/*
 * Implements ConsentRepository with a single GraphQL mutation through the Apollo wrapper.
 * setConsent runs the call on the injected IO dispatcher and keeps only whether it succeeded.
 */
package app.consent

import app.apollo.ApolloClientWrapper
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.UpdateFullDataConsentAtMutation
import consent.ConsentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Records the full data consent of a user on the server, off the main thread. */
class UpdateFullDataConsentUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper,
) : ConsentRepository {
    override suspend fun setConsent(userId: String, enabled: Boolean): Either<AppError, Unit> =
        withContext(ioDispatcher) {
            // A Right's response data is dropped and becomes Unit. A Left is returned as it is,
            // carrying the wrapper's AppError.
            when (val response = apolloClient.mutate(UpdateFullDataConsentAtMutation(userId = userId, isFullDataOptInEnabled = enabled))) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> response
            }
        }
}
