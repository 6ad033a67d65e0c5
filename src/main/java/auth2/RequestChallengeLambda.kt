package auth2

import app.functional.Either
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.fraudEngine.FraudEngineException
import com.lanbetor.graphql.RequestChallengeMutation

/**
 * Requests a challenge for an action through the repository's GraphQL client.
 * @property service The repository whose client executes the mutation
 * @property action The action the challenge is requested for
 * @property signal Optional signal sent with the request
 */
internal class RequestChallengeLambda(
    private val service: AuthRepository,
    private val action: String,
    private val signal: String?,
) {
    suspend fun invoke(): Either<AppError, String> {
        // A null signal becomes Optional.Absent, omitting the field instead of sending an explicit
        // null.
        val mutation = RequestChallengeMutation(
            action,
            if (signal == null) Optional.Absent else Optional.Present(signal),
        )

        return when (val returnData = service.apolloClient.executeMutation(mutation)) {
            is Either.Left -> {
                val returnedError: AppError = returnData.value
                // Because && binds tighter than ||, ConfirmationRequired alone maps to
                // FraudDetected, while NetworkingError does so only when its throwable is
                // UserDeclined; any other error passes through unchanged.
                when {
                    // A declined fraud check is reported as detected fraud
                    returnedError is ApiError.ConfirmationRequired ||
                        returnedError is ApiError.NetworkingError &&
                        returnedError.throwable is FraudEngineException.UserDeclined -> Either.Left(AppAccessError.FraudDetected)
                    else -> Either.Left(returnedError)
                }
            }
            is Either.Right -> {
                val response = returnData.value
                // GraphQL errors in a transport-successful response are thrown rather than
                // returned as Left, so callers must also catch ApolloException.
                if (!response.errors.isNullOrEmpty()) {
                    throw ApolloException("The response has errors: ${response.errors}")
                }
                // A response with no errors but no data also throws.
                val data = response.data ?: throw ApolloException("The server did not return any data")
                Either.Right(data.requestChallengeV2.challenge)
            }
        }
    }
}
