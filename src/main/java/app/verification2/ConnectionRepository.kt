/*
 * Declares the contract for wallet connection, credential refresh, connecting from WalletConnect
 * data and proof generation. Every suspend operation returns Either, with an AppError on the left
 * and a value on the right. Connect and proof outcomes are sealed types. A call that succeeds at
 * the Either level can therefore still report Disconnected or ProofFailed, and callers must match
 * both cases.
 */
package app.verification2

import app.identity.Nullifier
import app.identity.Signal
import app.worldid.protocol.ActionId
import app.worldid.protocol.AppId
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType
import app.worldid.protocol.WalletConnectData
import com.lanbetor.domain.common.error.AppError
import app.functional.Either
import kotlinx.coroutines.Job

interface ConnectionRepository {
    /** Starts the connection clients once, at app start, before any connection is made. */
    fun initialize()

    fun getScope(): Job
    suspend fun connectWallet(): Either<AppError, Unit>
    suspend fun disconnectWallet(): Either<AppError, Unit>
    suspend fun resetWallet(): Either<AppError, Unit>

    /**
     * The return type is Either.Right, so this call has no error branch for callers to handle.
     */
    fun getState(): Either.Right<Unit>

    suspend fun refreshCredential(): Either<AppError, Unit>


    suspend fun connect2(walletConnectData: WalletConnectData): Either<AppError, ConnectResult>

    /**
     * Connected holds the requesting app's identifiers, action, signal, nullifier, display text,
     * logo URL and credential status in one value.
     */
    sealed interface ConnectResult {
        object Disconnected : ConnectResult
        data class Connected(
            val appId: AppId,
            val action: Action,
            val signal: Signal,
            val externalNullifier: Nullifier,
            val actionId: ActionId,
            val description: String,
            val name: String,
            val logoUrl: String,
            val credentialStatus: CredentialStatus,
        ) : ConnectResult {
            override fun toString(): String {
                return "Connected(appId=$appId, action=$action, signal=$signal, externalNullifier=$externalNullifier, actionId=$actionId, description=$description, name=$name, logoUrl=$logoUrl, credentialStatus=${credentialStatus})"
            }
        }
    }

    suspend fun generateProof(
        action: String,
        signal: String,
        credentialType: CredentialType,
    ): Either<AppError, ProofResult2>

    sealed interface ProofResult2 {
        object ProofFailed : ProofResult2
        data class ProofSuccess(
            val inclusionProofTimingMillis: Long,
            val proofGeneratingTimingMillis: Long,
        ) : ProofResult2 {
            /**
             * Prints under the name Success rather than ProofSuccess, so log lines differ from the
             * class name.
             */
            override fun toString(): String {
                return "Success(inclusionProofTimingMillis=$inclusionProofTimingMillis, proofGeneratingTimingMillis=$proofGeneratingTimingMillis)"
            }
        }
    }
}
