/*
 * Fetches an inclusion proof for an identity commitment, choosing the source by credential type.
 * ORB requests go to the sequencer data source, and PHONE requests go to the verification API.
 * Every result is an Either: Right holds a TreeUpdateStatus, and Left holds a SequencerError.
 * Failures from the API are logged first and then mapped. An HTTP 400 has its body decoded to
 * choose between not-found, pending (Idle) and generic errors, and any other failure becomes
 * GenericError with code -1. The single json instance is used both to decode error bodies and to
 * convert proof payloads in NetworkMapper.
 */
package app.zkp

import androidx.biometric.n0_2
import app.identity.IdentityCommitment
import app.identity.TreeUpdateStatus
import app.api.service.VerificationApi
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import mapper.NetworkMapper
import proof.InclusionProofSource
import proof.SequencerDataSource
import app.worldid.protocol.CredentialType
import com.lanbetor.data.crypto.proof.InclusionProofErrorResponse
import com.lanbetor.data.worldId.api.InclusionProofRequest
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.SequencerError
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

class InclusionProofRepository(
  private val sequencer: SequencerDataSource,
  private val lanbetorApi: VerificationApi,
  private val lanbetorApiAuthHeader: String,
  private val isProduction: Boolean,
  private val logger: Logger2,
) : InclusionProofSource {

  /**
   * Because unknown keys are ignored, error bodies and proof payloads can carry extra fields
   * without making decoding fail.
   */
  private val json = Json { ignoreUnknownKeys = true }

  override suspend fun fetchInclusionProof(
    identityCommitment: String,
    credentialType: CredentialType
  ): Either<AppError, TreeUpdateStatus> {
    // This when is an expression with no else branch, so any new CredentialType value needs its
    // own branch here.
    return when (credentialType) {
      CredentialType.ORB -> sequencer.fetchInclusionProof(identityCommitment)
      CredentialType.PHONE -> fetchFromLanbetorApi(identityCommitment, credentialType)
    }
  }

  private suspend fun fetchFromLanbetorApi(
    identityCommitment: String,
    credentialType: CredentialType
  ): Either<AppError, TreeUpdateStatus> {
    // The environment label is sent inside the request body, so the flag decides which tree the
    // API checks.
    val environment = if (isProduction) "production" else "staging"
    val request = InclusionProofRequest(identityCommitment, credentialType.value, environment)
    try {
      // Retrofit throws HttpException for non-2xx replies, so every error status is handled in the
      // catch block below rather than here.
      val response = lanbetorApi.inclusionProof(lanbetorApiAuthHeader, request)
      logger.logDebug(
        n0_2.m(
          LogTag.IdentityCommitmentTag,
          "Inclusion proof successfully fetched for: ${IdentityCommitment.abbreviateHash(identityCommitment)}\n"
        )
      )
      // The mapping runs inside the try block, so if it throws, the failure is logged and becomes
      // a Left instead of escaping.
      return Either.Right(NetworkMapper.toTreeUpdateStatus(response.inclusionProof, json))
    } catch (e: Exception) {
      logger.logFailure(
        e,
        n0_2.m(
          LogTag.WorldIdTag,
          "There was an error when fetching inclusion proof for ${IdentityCommitment.abbreviateHash(identityCommitment)}"
        )
      )
      // Only HttpException carries a status code. I/O and serialization failures skip straight to
      // the final generic branch.
      if (e is HttpException) {
        when (e.code()) {
          400 -> {
            // A 400 can mean the proof is pending or the identity is unverified;
            // the error body tells which case it is
            val responseBody = e.response()?.errorBody()?.string().orEmpty()
            if (responseBody.isNotEmpty()) {
              // This runs inside the catch block, so a body that fails to decode is mapped to a
              // GenericError here.
              val responseObj =
                runCatching { json.decodeFromString<InclusionProofErrorResponse>(responseBody) }
                  .getOrNull()
                  ?: return Either.Left(
                    SequencerError.GenericError(
                      -1,
                      "There was inclusion proof fetching 400 http exception with undecodable body, message: ${e.message()}"
                    )
                  )
              // For example, the body {"code":"inclusion_pending"} returns Right(Idle), so callers
              // see a pending proof as a status rather than an error.
              when (responseObj.code) {
                "unverified_identity" -> return Either.Left(SequencerError.IdentityCommitmentNotFound)
                "inclusion_pending" -> return Either.Right(TreeUpdateStatus.Idle)
                else ->
                  return Either.Left(
                    SequencerError.GenericError(
                      -1,
                      "There was inclusion proof fetching error case: ${responseObj.code}"
                    )
                  )
              }
            } else {
              // A 400 with a missing body also ends up here, because the body was turned into an
              // empty string above.
              return Either.Left(
                SequencerError.GenericError(
                  -1,
                  "There was inclusion proof fetching 400 http exception with empty body, message: ${e.message()}"
                )
              )
            }
          }
          else ->
            return Either.Left(
              SequencerError.GenericError(
                -1,
                "There was an uncovered inclusion proof fetching http exception, code: ${e.code()}, message: ${e.message()}"
              )
            )
        }
      } else {
        // The exception message can be null, in which case the text "null" is put into the string.
        return Either.Left(
          SequencerError.GenericError(
            -1,
            "There was an uncovered inclusion proof fetching non-http exception, message: ${e.message}"
          )
        )
      }
    }
  }
}
