/*
 * Declares the closed set of events for a verification flow. Singleton objects stand for actions
 * that carry no data. Data classes carry values such as wallet-connect details,
 * native-verification request fields, links, view state, an AppError and pending times.
 */
package verification

import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import app.identity.Nullifier
import app.identity.Signal
import app.worldid.protocol.ClientId
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType

/**
 * Being sealed, every subtype is declared here, so a when over VerificationEvent can be exhaustive
 * without an else branch, and adding an event makes each such when handle it.
 */
sealed interface VerificationEvent {
    object Start : VerificationEvent
    data class UpdateWalletConnectInfo(
        val signal: Signal,
        val externalNullifier: Nullifier,
        val credentialStatus: CredentialStatus
    ) : VerificationEvent

    /**
     * Data-class equality and copy cover all sixteen fields, so two events that differ only in
     * nonce or state are unequal.
     */
    data class UpdateDataForNativeVerification(
        val name: String,
        val engine: String,
        val actionName: String,
        val clientId: ClientId,
        val description: String,
        val isVerified: Boolean,
        val isStaging: Boolean,
        val responseType: String,
        val scope: String,
        val nonce: String,
        val redirectUri: String,
        val state: String,
        val credentialType: CredentialType,
        val externalNullifier: Nullifier,
        val hashedSignal: Signal,
        val credentialStatus: CredentialStatus
    ) : VerificationEvent

    data class UpdateReturnLink(val link: String) : VerificationEvent

    data class UpdateRedirectUri(val redirectUri: String) : VerificationEvent

    data class SetViewState(val state: ViewState) : VerificationEvent

    data class InAppVerificationFailed(val appError: AppError) : VerificationEvent
    /**
     * Both values share the Epoch type.
     */
    data class VerificationPendingUntil(
        val readyInSeconds: Epoch,
        val totalTime: Epoch
    ) : VerificationEvent

    data class StartWalletConnect(val walletConnectUrl: String) : VerificationEvent
    data class EstablishWalletConnection(val walletConnectUrl: String) : VerificationEvent
    data class DownloadMetadataFromDeveloperPortal(val worldIdUrl: String) : VerificationEvent

    /**
     * These objects are singletons, so matching them compares by identity and they carry no
     * payload.
     */
    object Retry : VerificationEvent
    object Back : VerificationEvent
    object Cancel : VerificationEvent
    object Close : VerificationEvent
    object Finish : VerificationEvent
    object Reset : VerificationEvent

    /** The user asks for support from the verification-pending sheet. */
    object ContactSupport : VerificationEvent
}
