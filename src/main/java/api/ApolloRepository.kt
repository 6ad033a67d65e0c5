/*
 * Runs Apollo GraphQL queries and mutations, getting a client from the apolloClient factory on
 * every call, and turns each outcome into an Either of ApiError or the response. Thrown exceptions
 * are logged and mapped to ApiError. Delivered responses pass through storeResult, which treats a
 * GraphQL error in the body as a failure and logs it through logFailure. A helper at the end calls
 * a member found by name through reflection.
 */
package api

import androidx.biometric.n0_2
import app.logging2.LogTag
import app.logging2.Logger2
import app.functional.Either
import app.logging2.RequestInfo
import app.functional.effect.effect
import kotlin.coroutines.cancellation.CancellationException
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloHttpException
import com.lanbetor.domain.common.error.ApiError

class ApolloRepository(
	val apolloClient: () -> ApolloClient,
	internal val logger: Logger2
) : GraphQlApi {
	override suspend fun <D : Mutation.Data> executeMutation(
		operation: Mutation<D>,
		context: Map<String, String>
	): Either<ApiError, ApolloResponse<D>> {
		return try {
			// The context entries become request headers before execute runs, so headers must be
			// in place before the call is sent.
			Either.Right(apolloClient().mutation(operation).also { it.addHeaders(context) }.execute())
		} catch (throwable: Exception) {
			// Cancellation is rethrown so coroutine cancellation still propagates instead of being
			// reported as an ApiError.
			if (throwable is CancellationException) throw throwable
			Either.Left(throwable.toApiError(operationName = operation.name()))
		}.let { result -> if (result is Either.Right) result.value.storeResult() else result }
	}

	override suspend fun <D : Query.Data> executeQuery(
		operation: Query<D>,
		context: Map<String, String>
	): Either<ApiError, ApolloResponse<D>> {
		return try {
			Either.Right(apolloClient().query(operation).also { it.addHeaders(context) }.execute())
		} catch (throwable: Exception) {
			if (throwable is CancellationException) throw throwable
			Either.Left(throwable.toApiError(operationName = operation.name()))
		}.let { result -> if (result is Either.Right) result.value.storeResult() else result }
	}

	private fun Throwable.toApiError(operationName: String): ApiError {
		val responseTraceHeaders = RequestInfo.failure("consumer-backend", operationName, this)
		val additionalFields = listOf("request_info.operation" to operationName)

		// Any throwable that is not an ApolloHttpException fails the cast, so its status code
		// becomes -1.
		val statusCode = try {
			(this as ApolloHttpException).statusCode
		} catch (e: Exception) {
			-1
		}
		logger.logVerbose(
			n0_2.m(LogTag.NetworkRequestTag, "$operationName FAILED"),
			*(responseTraceHeaders + additionalFields).toTypedArray()
		)
		// For example, a status of 403 gives VpnError, while 500 or -1 gives NetworkingError.
		return when (statusCode) {
			403 -> ApiError.VpnError(this) // HTTP 403 FORBIDDEN is reported as a VPN block
			else -> ApiError.NetworkingError(this) // Maps issues with connection
		}
	}

	private suspend fun <D : Operation.Data> ApolloResponse<D>.storeResult(): Either<ApiError, ApolloResponse<D>> {
		val response = this
		val operationName = response.operation.name()

		return effect<ApiError, ApolloResponse<D>> {
			// GraphQL errors in an otherwise delivered response count as a failure
			val graphQlError = response.errors?.firstOrNull()
			// Only the first GraphQL error is used and any later ones are dropped; a null or empty
			// error list counts as success.
			if (graphQlError == null) {
				response
			} else {
				val apiError = ApiError.NetworkingError(IllegalStateException(graphQlError.message))
				logFailure(
					operationName = operationName, response = response, error = apiError
				)
				// Here shift ends the effect with apiError, so toEither returns Left even though
				// the HTTP call succeeded.
				shift(apiError)
			}
		}.toEither()
	}

	internal fun logFailure(
		operationName: String,
		response: ApolloResponse<*>,
		error: ApiError
	) {
		logger.logVerbose(
			message = n0_2.m(LogTag.NetworkRequestTag, "$operationName FAILED"),
			"request_info.duration_ms" to response.durationMs(),
			"request_info.error_reason" to error.message,
			"request_info.error_type" to error::class.java.simpleName,
			"request_info.service_name" to "consumer-backend",
			"request_info.operation_name" to operationName,
			"request_info.status" to "error"
		)
	}

	data class RootError(val message: String, val code: String) {
		companion object {
			val EMPTY = RootError("", "")
		}
	}
}

/**
 * Calls the member function with the given name on the object.
 * This only works if the member function is a no-argument function.
 */
internal fun Any?.callMemberByName(name: String): Any? {
	// A null receiver returns null without any lookup.
	val obj = this ?: return null
	val kClass = obj::class
	// If several members share the name, the first one listed is called. A missing name returns
	// null, and a member that needs arguments makes call throw.
	val member = kClass.members.firstOrNull { it.name == name }
	return member?.call(obj)
}
