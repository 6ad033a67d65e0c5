package api

import app.functional.Either
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.lanbetor.domain.common.error.ApiError

/**
 * Runs GraphQL operations against the backend. A failure to get a response, or a response the
 * implementation rejects, is a Left; [context] entries travel as HTTP headers of the request.
 */
interface GraphQlApi {
    suspend fun <D : Mutation.Data> executeMutation(
        operation: Mutation<D>,
        context: Map<String, String> = emptyMap()
    ): Either<ApiError, ApolloResponse<D>>

    suspend fun <D : Query.Data> executeQuery(
        operation: Query<D>,
        context: Map<String, String> = emptyMap()
    ): Either<ApiError, ApolloResponse<D>>
}
