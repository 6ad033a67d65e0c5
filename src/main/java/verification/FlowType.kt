/*
 * Models the kind of verification flow in progress as a closed set of four FlowType variants:
 * WalletConnect, Native, InternalAction and the data-free Idle. Each variant is an immutable data
 * class or a singleton, so changes go through copy(), as the one-field mapper objects in this
 * package do, and callers can branch on every variant with an exhaustive when.
 */
package verification

import app.functional.Either
import app.identity.ExternalNullifier
import app.identity.HashedSignal
import app.identity.ProofResult2 as ProofResult
import app.store.middleware.StoreEffect
import app.ui.state2.ResultState
import app.worldid.protocol.ClientId
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType
import app.worldid.protocol.WalletConnectInfo
import app.worldid.protocol.WalletConnectTelemetry
import app.worldid.protocol.WorldIdAppMetadata
import com.lanbetor.domain.common.error.AppError

sealed interface FlowType {
    data class WalletConnect(
        val walletConnectInfo: WalletConnectInfo,
        val worldIdAppMetadata: WorldIdAppMetadata,
        val telemetry: WalletConnectTelemetry,
    ) : FlowType {
        companion object {
            /**
             * Built from WalletConnectInfo.EMPTY and WalletConnectTelemetry.DEFAULT; the metadata
             * takes seven positional arguments, so their order must match the WorldIdAppMetadata
             * constructor.
             */
            val DEFAULT =
                WalletConnect(
                    walletConnectInfo = WalletConnectInfo.EMPTY,
                    worldIdAppMetadata = WorldIdAppMetadata("", "", "", "", false, false, ""),
                    telemetry = WalletConnectTelemetry.DEFAULT
                )
        }
    }

    @Suppress("CyclomaticComplexity")
    data class Native(
        val name: String,
        val engine: String,
        val clientId: ClientId,
        val actionName: String,
        val description: String,
        val isVerified: Boolean,
        val isStaging: Boolean,
        val responseType: String,
        val scope: String,
        val nonce: String,
        val redirectUri: String,
        val state: String,
        val credentialType: CredentialType,
        val externalNullifier: ExternalNullifier,
        val hashedSignal: HashedSignal,
        val credentialStatus: CredentialStatus,
    ) : FlowType {
        companion object {
            /**
             * Starting point for copy(): isStaging is true here while isVerified is false, and
             * credentialType is ORB.
             */
            val DEFAULT =
                Native(
                    name = "",
                    engine = "",
                    clientId = ClientId(""),
                    actionName = "",
                    description = "",
                    isVerified = false,
                    isStaging = true,
                    responseType = "",
                    scope = "",
                    nonce = "",
                    redirectUri = "",
                    state = "",
                    credentialType = CredentialType.ORB,
                    externalNullifier = ExternalNullifier(""),
                    hashedSignal = HashedSignal(""),
                    credentialStatus = CredentialStatus.DEFAULT,
                )
        }
    }

    /**
     * Only the last four fields lack defaults; each omitted callback falls back to
     * StoreEffect.NoEffect or Either.Right(Unit). Because the generated equals() compares lambda
     * fields by reference, two instances built with separate lambdas are never equal.
     */
    data class InternalAction(
        val onStarted: suspend () -> StoreEffect = { StoreEffect.NoEffect },
        val onConfirmed: suspend () -> Either<AppError, Unit> = { Either.Right(Unit) },
        val onPreCheckDone: suspend () -> Either<AppError, Unit> = { Either.Right(Unit) },
        val onProofGenerated: suspend (ProofResult.Success) -> Either<AppError, Unit> = { Either.Right(Unit) },
        val onDone: suspend (ResultState) -> StoreEffect = { StoreEffect.NoEffect },
        // InternalAction specific
        val proofNeededOnChain: Boolean,
        val externalNullifierToVerify: ExternalNullifier?,
        val appError: AppError?,
        val exitStrategy: ExitStrategy,
    ) : FlowType {
        companion object
    }

    /**
     * Nested here but not a FlowType itself, so it is never a flow variant; InternalAction holds
     * one as exitStrategy.
     */
    enum class ExitStrategy {
        ExitAfterConfirmation,

        ExitAfterPreCheck,

        RunFullFlow,
    }

    /**
     * Singleton with no data, so every Idle reference is the same instance.
     */
    object Idle : FlowType

    /**
     * Empty companion objects here and in InternalAction let extension members be attached as
     * FlowType.name.
     */
    companion object
}
