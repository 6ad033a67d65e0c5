/*
 * Builds the success state for a verification from the credential status, the incoming request
 * data and the app details. Invoking it fetches extra data for ORB credentials only, then
 * base64-encodes the nonce and passes it to the proof encoder. Both results go into the state
 * alongside copied fields. The first failing step ends the either block with its AppError.
 */
package app.auth4

import app.encoding.toBase64
import app.metadata.AppMetadata
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType
import app.worldid.protocol.WorldIdData
import app.functional.Either
import arrow.core.computations.either
import com.lanbetor.domain.common.error.AppError

internal class BuildCredentialsLambda(
  private val credentialStatus: CredentialStatus,
  private val worldIdData: WorldIdData,
  private val details: AppMetadata.Response.Details,
  private val verificationUseCase: VerificationUseCase.VerificationUseCaseImpl,
) {
  /**
   * Each bind returns early from the either block on Left, so a failed fetch means the encoder is
   * never called.
   */
  suspend operator fun invoke(): Either<AppError, VerificationUseCase.State.VerifiedSuccess> =
    either {
      // Extra data is only fetched for ORB credentials
      val orbData = if (credentialStatus.neededCredential == CredentialType.ORB) {
        verificationUseCase.orbDataSource.fetchSaltedValue().bind()
      } else {
        // For any other credential type the state's flow is null.
        null
      }
      // The nonce string becomes bytes (UTF-8 for Kotlin's toByteArray) and then base64 before the
      // encoder sees it.
      val base64Encoded = worldIdData.nonce.toByteArray().toBase64()
      val encoded = verificationUseCase.proofEncoder.encode(base64Encoded).bind()
      // The nonce is stored twice, raw as nonce and encoded inside encodedProofBody.
      VerificationUseCase.State.VerifiedSuccess(
        vcName = details.vcName,
        actionName = details.actionName,
        engine = details.engine,
        description = details.description,
        logoUrl = details.logoUrl,
        clientId = worldIdData.clientId,
        redirect = worldIdData.redirectUri,
        state = worldIdData.state,
        isAppVerified = details.isAppVerified,
        isSignIn = details.isSignIn,
        isStaging = details.isStaging,
        externalNullifier = details.externalNullifier,
        encodedProofBody = encoded,
        credentialStatus = credentialStatus,
        flow = orbData,
        responseType = worldIdData.responseType,
        scope = worldIdData.scope,
        nonce = worldIdData.nonce,
        neededCredential = credentialStatus.neededCredential,
      )
    }
}
