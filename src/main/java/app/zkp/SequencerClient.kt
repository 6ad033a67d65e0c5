/*
 * Posts an identity commitment to the sequencer's inclusion proof endpoint with a blocking OkHttp
 * call and turns the reply into an Either. A 2xx body is decoded as InclusionProofResponse and
 * mapped to a TreeUpdateStatus. A 400 whose body exactly matches the fixed not-found text becomes
 * IdentityCommitmentNotFound. Any other status becomes GenericError carrying the HTTP code and the
 * body. A thrown exception, including a decode failure on a success body, becomes GenericError
 * with code -1. All five paths log with labels naming the signup-sequencer service and the
 * getInclusionProof operation.
 */
package app.zkp

import androidx.biometric.n0_2
import app.identity.IdentityCommitment
import app.identity.TreeUpdateStatus
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import com.lanbetor.data.crypto.proof.InclusionProofResponse
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.SequencerError
import routing.RouteBuilder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import mapper.NetworkMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import proof.SequencerDataSource

class SequencerClient(
  sequencerBaseUrl: String,
  private val httpClient: OkHttpClient,
  private val logger: Logger2,
) : SequencerDataSource {

  private val json = Json { ignoreUnknownKeys = true }
  private val jsonMediaType = "application/json".toMediaType()

  /**
   * The endpoint URL is built once at construction and reused for every call.
   */
  private val inclusionProofUrl = RouteBuilder.join(sequencerBaseUrl, "/inclusionProof")

  /**
   * This text is compared with the whole response body using exact equality, so any change in
   * wording or added whitespace makes the reply fall through to GenericError.
   */
  private val identityCommitmentNotFoundMessage = "provided identity commitment not found"

  /**
   * This is not a suspend function and uses execute(), so it blocks the calling thread until the
   * response arrives or the call throws.
   */
  override fun fetchInclusionProof(
    identityCommitment: String
  ): Either<AppError, TreeUpdateStatus> =
    try {
      // The body is a JSON array holding one string. For example, commitment "0xab" is sent as
      // ["0xab"].
      val jsonString = """["$identityCommitment"]"""
      val body = jsonString.toByteArray().toRequestBody(jsonMediaType)
      val request = Request.Builder().url(inclusionProofUrl).post(body).build()
      val response = httpClient.newCall(request).execute()
      // The body is read only once. Despite its name, this string is decoded as the payload on
      // success and reused as the error text otherwise. A null body becomes an empty string, which
      // would fail to decode on success and be handled by the catch block.
      val errorMessage = response.body?.string().orEmpty()

      if (response.isSuccessful) {
        val inclusionProofResponse = json.decodeFromString<InclusionProofResponse>(errorMessage)
        logger.logDebug(
          n0_2.m(
            LogTag.IdentityCommitmentTag,
            "Inclusion proof successfully fetched for: ${IdentityCommitment.abbreviateHash(identityCommitment)}, status: ${inclusionProofResponse.status}"
          ),
          *RequestInfo.success("signup-sequencer", "getInclusionProof").toTypedArray(),
        )
        Either.Right(
          NetworkMapper.toTreeUpdateStatus(inclusionProofResponse, json)
        )
      } else {
        val error =
          if (
            response.code == 400 &&
              errorMessage == identityCommitmentNotFoundMessage
          ) {
            // The not-found case is logged at verbose level with status "success", even though a
            // Left is returned.
            logRequestInfo(
              response.code,
              identityCommitment,
              "Identity Commitment Not Found Error",
              errorMessage,
              true
            )
            Either.Left(SequencerError.IdentityCommitmentNotFound)
          } else {
            // The real HTTP status is kept here. For example, a 500 with body "oops" becomes
            // GenericError(500, "oops").
            val genericError = SequencerError.GenericError(response.code, errorMessage)
            logRequestInfo(
              response.code,
              identityCommitment,
              "Generic Sequencer Error $genericError",
              errorMessage,
              false
            )
            Either.Left(genericError)
          }
        error
      }
    } catch (e: Exception) {
      val errorLabels = RequestInfo.failure("signup-sequencer", "getInclusionProof", e)
      logger.logFailure(
        e,
        n0_2.m(
          LogTag.IdentityCommitmentTag,
          "Inclusion proof fetch failed for: ${IdentityCommitment.abbreviateHash(identityCommitment)}"
        ),
        *errorLabels.toTypedArray(),
      )
      // Code -1 marks failures that have no HTTP status, the same convention the repository uses.
      Either.Left(SequencerError.GenericError(-1, e.message.orEmpty()))
    }

  private fun logRequestInfo(
    responseCode: Int,
    identityCommitment: String,
    message: String,
    errorMessage: String,
    success: Boolean
  ) {
    // The error_reason label carries the status code as text, for example "HTTP 400".
    val labels = listOf(
      "request_info.error_reason" to "HTTP $responseCode",
      "request_info.error_message" to errorMessage,
      "request_info.service_name" to "signup-sequencer",
      "request_info.operation_name" to "getInclusionProof",
      "request_info.status" to if (success) "success" else "error"
    )
    logger.logVerbose(
      n0_2.m(
        LogTag.IdentityCommitmentTag,
        "${IdentityCommitment.abbreviateHash(identityCommitment)} $message"
      ),
      *labels.toTypedArray()
    )
  }
}
