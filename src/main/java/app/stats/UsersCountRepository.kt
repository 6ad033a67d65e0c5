/*
 * Reads the users count from a GraphQL vesting activations feed on the given IO dispatcher and
 * returns it as an Either. Inside the either block each bind stops at the first Left, so a failed
 * request or a null feed ends the call with that error.
 */
package app.stats

import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.functional.effect.either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.LanbetorUsersCountQuery
import domain.TokenStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class UsersCountRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClientWrapper
) : TokenStore {

    override suspend fun getUsersCount(): Either<AppError, BigDecimal> =
        withContext(ioDispatcher) {
            either {
                val response = apolloClient.execute(LanbetorUsersCountQuery()).bind()
                val feed = response.data?.vestingActivationsFeed
                // The latest feed entry holds the count; a missing or non-integer count reads as zero.
                val result: Either<AppError, BigDecimal> = if (feed != null) {
                    Either.Right(
                        (feed.lastOrNull()?.count as? Int)?.toBigDecimal() ?: BigDecimal.ZERO
                    )
                } else {
                    // A null feed, which includes a response with no data, is reported as
                    // ReceiverNullError rather than as zero.
                    Either.Left(AppError.ReceiverNullError)
                }
                result.bind()
            }
        }
}
