/*
 * Drives ApolloRepository.handleResponse with responses built in the test rather than fetched.
 * Each response carries GraphQL errors and no data. The test collects every emission into a list
 * and checks which ApiError each Left holds.
 */
package api

import app.functional.Either
import app.logging2.Logger2
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.graphql.VerifyPhoneNumberMutation
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseErrorMappingTest {

  /**
   * A Logger2 whose every method is a no-op, so mapped failures log nothing.
   */
  private object SilentLogger : Logger2 {
    override fun logFailure(throwable: Throwable?, message: String?, vararg specs: Any?) {}
    override fun logThrowable(throwable: Throwable?, message: String?, vararg specs: Any?) {}
    override fun logException(exception: Exception?, message: String?, vararg specs: Any?) {}
    override fun logError(message: String?, vararg specs: Any?) {}
    override fun logWarning(message: String?, vararg specs: Any?) {}
    override fun logInfo(message: String?, vararg specs: Any?) {}
    override fun logVerbose(message: String?, vararg specs: Any?) {}
    override fun logDebug(message: String?, vararg specs: Any?) {}
    override fun logWithCode(message: String?, code: Int, vararg specs: Any?) {}
    override fun logWithLevel(level: Int, throwable: Throwable?, message: String?, vararg specs: Any?) {}
  }

  private val repository = ApolloRepository({ ApolloClient.Builder().serverUrl("http://localhost/").build() }, SilentLogger)

  /**
   * Builds a VerifyPhoneNumberMutation response with the given errors and null data, then collects
   * every value handleResponse emits, in order.
   */
  private fun results(vararg errors: Error): List<Either<ApiError, Unit>> {
    val response = ApolloResponse.Builder(VerifyPhoneNumberMutation("123"), UUID.randomUUID(), null)
      .errors(errors.toList())
      .build()
    val emitted = mutableListOf<Either<ApiError, Unit>>()
    runBlocking { repository.handleResponse(FlowCollector { emitted += it }, response, "VerifyPhoneNumber") }
    return emitted
  }

  /**
   * The fields map is what the mapping reads: an errorType entry, or an extensions map with a code
   * entry.
   */
  private fun error(message: String, fields: Map<String, Any?>) = Error(message, null, null, null, fields)

  @Test
  fun mapsTheLastErrorsCodeAndReportsMissingData() {
    // With two errors, the last one decides: CONFIRMATION_REQUIRED gives ConfirmationRequired with
    // that error's message, and the first error's INPUT_VALIDATION is not reported.
    val emitted = results(
      error("first", mapOf("errorType" to "INPUT_VALIDATION")),
      error("Needs confirmation", mapOf("errorType" to "CONFIRMATION_REQUIRED")),
    )
    assertEquals(Either.Left(ApiError.ConfirmationRequired("Needs confirmation")), emitted[0])
    // The null data adds a second Left, BusinessError("Response data is null"), and the size check
    // expects a third emission after it.
    assertEquals(Either.Left(ApiError.BusinessError("Response data is null")), emitted[1])
    assertEquals(3, emitted.size)
  }

  @Test
  fun prefersTheExtensionsCodeAndFallsBackToBusinessError() {
    // An extensions code wins over errorType: validation-failed gives ValidationFailed even though
    // UNAUTHORIZED is also present.
    val coded = results(error("bad", mapOf("extensions" to mapOf("code" to "validation-failed"), "errorType" to "UNAUTHORIZED")))
    assertEquals(Either.Left(ApiError.ValidationFailed("bad")), coded[0])

    // An extensions map without a code, and no errorType, falls back to BusinessError carrying the
    // error's own message.
    val uncoded = results(error("odd", mapOf("extensions" to mapOf("other" to 1))))
    assertEquals(Either.Left(ApiError.BusinessError("odd")), uncoded[0])
  }
}
