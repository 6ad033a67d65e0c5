package app.apollo

import api.ApolloRepository
import api.handleResponse
import app.logging.TimberLogger
import kotlinx.coroutines.flow.FlowCollector
import api.GraphQlApi
import app.functional.Either
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloHttpException
import com.lanbetor.domain.common.error.ApiError
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.single

/**
 * The repositories' GraphQL client: runs one operation on [apolloClient] and answers an Either.
 * A delivered response is a Right even when it carries GraphQL errors, so callers read data and
 * errors themselves; a failure to get one is a Left: HTTP 403 is a VpnError (the backend blocks
 * VPN traffic), anything else a NetworkingError.
 */
class ApolloClientWrapper(val apolloClient: ApolloClient) : GraphQlApi {

    suspend fun <D : Query.Data> query(
        query: Query<D>,
        context: Map<String, String> = emptyMap()
    ): Either<ApiError, ApolloResponse<D>> = execute(query, context)

    suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        context: Map<String, String> = emptyMap()
    ): Either<ApiError, ApolloResponse<D>> = execute(mutation, context)

    override suspend fun <D : Query.Data> executeQuery(
        operation: Query<D>,
        context: Map<String, String>
    ): Either<ApiError, ApolloResponse<D>> = execute(operation, context)

    override suspend fun <D : Mutation.Data> executeMutation(
        operation: Mutation<D>,
        context: Map<String, String>
    ): Either<ApiError, ApolloResponse<D>> = execute(operation, context)

    /**
     * The answer's GraphQL error as the app's ApiError (by its extensions code), as the app's
     * response check (api.handleResponse) reads it; null when the answer has no error.
     */
    private suspend fun responseError(response: ApolloResponse<*>): ApiError? {
        if (response.errors.isNullOrEmpty()) return null
        var error: ApiError? = null
        ApolloRepository({ apolloClient }, TimberLogger()).handleResponse(
            FlowCollector { if (error == null && it is Either.Left) error = it.value }, response, response.operation.name(),
        )
        return error
    }

    suspend fun <D : Operation.Data> execute(
        operation: Operation<D>,
        context: Map<String, String> = emptyMap()
    ): Either<ApiError, ApolloResponse<D>> {
        val request = ApolloRequest.Builder(operation)
            .apply { context.forEach { (name, value) -> addHttpHeader(name, value) } }
            .build()
        return try {
            val response = apolloClient.executeAsFlow(request).single()
            responseError(response)?.let { Either.Left(it) } ?: Either.Right(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(
                if ((e as? ApolloHttpException)?.statusCode == 403) ApiError.VpnError(e) else ApiError.NetworkingError(e)
            )
        }
    }
}
