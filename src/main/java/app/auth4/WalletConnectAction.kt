/*
 * Handles a wallet connection request as a middleware use case. invoke runs VerifyLinkParseLambda
 * in a typed effect and turns its outcome into an Either of AppError or Unit. The handler's other
 * methods are the possible endings of that flow. Each ending updates the connection repository
 * where needed and sends one action through dispatch. establishConnection lays proof verification
 * metadata over the connection's own details and checks the staging flag against the build type
 * before it announces the connection. The data classes and objects at the end are the actions that
 * these methods dispatch.
 */
package app.auth4

import app.lenses.LogoUrlGetter
import app.lenses.LogoUrlSetter
import app.lenses.NameGetter
import app.lenses.SignInGetter
import app.lenses.SignInSetter
import app.lenses.StagingAppGetter
import app.lenses.StagingAppSetter
import app.lenses.VerifiedGetter
import app.lenses.VerifiedSetter
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.usecase.Dispatcher
import app.usecase.UseCase
import app.optics.ActionNameGetter
import app.optics.ActionNameSetter
import app.optics.DescriptionGetter
import app.optics.DescriptionSetter
import app.optics.EngineGetter
import app.optics.EngineSetter
import app.optics.NameSetter
import app.optics.ResultOptic
import proof.ProofGenerator
import app.verification2.ConnectionRepository
import app.verification2.MetadataOptic
import app.verification2.ProofVerifier
import app.wallet.WalletStore
import app.worldid.protocol.ActionId
import app.worldid.protocol.AppId
import app.worldid.protocol.CredentialStatus
import app.identity.ExternalNullifier
import app.identity.Signal
import app.functional.effect.effect
import arrow.optics.PLens
import arrow.optics.PPrism
import com.lanbetor.domain.common.error.AppError

sealed interface WalletConnectAction : UseCase.Middleware<WalletConnectAction.Request> {

    /**
     * isProductionBuild decides which kind of app establishConnection will accept: staging apps on
     * non-production builds, production apps on production builds.
     */
    data class Request(
        val lanbetorUrl: String,
        val isProductionBuild: Boolean
    )

    /**
     * The collaborators are public properties, so lambdas that receive this handler can reach
     * them, as CreateWalletLambda does with walletStore.
     */
    class WalletConnectHandler(
        val walletConnectManager: ConnectionRepository,
        val metadataService: ProofVerifier,
        val walletStore: WalletStore,
        val proofGenerator: ProofGenerator,
        val logger: Logger2,
        val dispatch: Dispatcher
    ) : WalletConnectAction {

        /**
         * The lambda receives both this handler and the request, and an AppError raised inside it
         * ends the effect and comes back as a Left value.
         */
        override suspend fun invoke(request: Request) =
            effect<AppError, Unit>(VerifyLinkParseLambda(this, request)).toEither()

        /**
         * The three timing values are not used here except to be passed unchanged into
         * WalletConnectionEstablishedAction.
         */
        suspend fun establishConnection(
            connected: ConnectionRepository.ConnectResult.Connected,
            verifyResult: ProofVerifier.VerifyResult,
            returnLink: String,
            isProductionBuild: Boolean,
            scanningToLoadTimeInSeconds: Long,
            walletConnectionTimingMillis: Long,
            fetchingMetadataTimingMillis: Long
        ) {
            // Each field is read by focusing the prism on the verification result's metadata,
            // which gives null when there is none, and then applying that field's lens. For logo,
            // name and description an empty string also counts as missing: a metadata name "" with
            // a connected name "Shop" gives "Shop".
            val logoUrl = nonEmptyOrNull(
                PPrism(ResultOptic, MetadataOptic).compose<String, String>(PLens(LogoUrlGetter, LogoUrlSetter)).getOrNull(
                    verifyResult
                )
            ) ?: connected.logoUrl
            val name = nonEmptyOrNull(
                PPrism(ResultOptic, MetadataOptic).compose<String, String>(PLens(NameGetter, NameSetter)).getOrNull(
                    verifyResult
                )
            ) ?: connected.name
            val description = nonEmptyOrNull(
                PPrism(ResultOptic, MetadataOptic).compose<String, String>(PLens(DescriptionGetter, DescriptionSetter)).getOrNull(
                    verifyResult
                )
            ) ?: connected.description
            // Unlike the three fields above, action name and engine fall back to an empty string
            // and keep an empty metadata value as it is.
            val actionName = PPrism(ResultOptic, MetadataOptic).compose<String, String>(PLens(ActionNameGetter, ActionNameSetter)).getOrNull(
                verifyResult
            ) ?: ""
            // Without metadata the app is treated as unverified.
            val isAppVerified = PPrism(ResultOptic, MetadataOptic).compose<Boolean, Boolean>(PLens(VerifiedGetter, VerifiedSetter)).getOrNull(
                verifyResult
            ) ?: false
            val engine = PPrism(ResultOptic, MetadataOptic).compose<String, String>(PLens(EngineGetter, EngineSetter)).getOrNull(
                verifyResult
            ) ?: ""
            // Missing metadata counts as a staging app, so on a production build (true) the check
            // below sees equal flags and drops the connection.
            val isStagingApp = PPrism(ResultOptic, MetadataOptic).compose<Boolean, Boolean>(PLens(StagingAppGetter, StagingAppSetter)).getOrNull(
                verifyResult
            ) ?: true
            val isSignIn = PPrism(ResultOptic, MetadataOptic).compose<Boolean, Boolean>(PLens(SignInGetter, SignInSetter)).getOrNull(
                verifyResult
            ) ?: false
            // Staging apps may only connect from non-production builds, production apps only from production builds
            if (isStagingApp != isProductionBuild) {
                // The flags differ here, for example staging true with production build false.
                // Identity fields come from the connect result and display fields come from the
                // merged values.
                dispatch(
                    WalletConnectionEstablishedAction(
                        signal = connected.signal,
                        externalNullifier = connected.externalNullifier,
                        credentialStatus = connected.credentialStatus,
                        appId = connected.appId,
                        actionName = actionName,
                        logoUrl = logoUrl,
                        name = name,
                        description = description,
                        isAppVerified = isAppVerified,
                        engine = engine,
                        isStagingApp = isStagingApp,
                        isSignIn = isSignIn,
                        scanningToLoadTimeInSeconds = scanningToLoadTimeInSeconds,
                        walletConnectionTimingMillis = walletConnectionTimingMillis,
                        fetchingMetadataTimingMillis = fetchingMetadataTimingMillis,
                        returnLink = returnLink
                    )
                )
            } else {
                // On a mismatch the wallet is disconnected before CloseConnectionAction is
                // dispatched, so the close is reported only after disconnectWallet has returned.
                logger.logWarning(
                    LogFormatter.format(
                        LogTag.WorldIdTag,
                        "Connected to staging url on production build, or vice versa, so killing the connection"
                    )
                )
                walletConnectManager.disconnectWallet()
                dispatch(CloseConnectionAction)
            }
        }

        /**
         * Used when verification says the action was already done. Name and description come
         * straight from that result, with no fallback to the connection's values.
         */
        suspend fun verifyAlreadyConnected(
            connected: ConnectionRepository.ConnectResult.Connected,
            verifyResult: ProofVerifier.VerifyResult.AlreadyVerified,
            returnLink: String
        ) {
            // The wallet connection is opened before AlreadyVerifiedAction goes out.
            walletConnectManager.connectWallet()
            dispatch(
                AlreadyVerifiedAction(
                    signal = connected.signal,
                    actionId = connected.actionId,
                    name = verifyResult.name,
                    description = verifyResult.description,
                    returnLink = returnLink
                )
            )
        }

        /**
         * Unlike the mismatch path, this ending does not disconnect the wallet before it
         * dispatches TimeoutAction.
         */
        suspend fun timeOutConnection() {
            logger.logDebug(
                LogFormatter.format(
                    LogTag.WorldIdTag,
                    "Timing out because wallet connection was unsuccessful after 30000 millis"
                )
            )
            walletConnectManager.getState()
            dispatch(TimeoutAction)
        }

        suspend fun rejectUnsupportedMethod() {
            logger.logDebug(
                LogFormatter.format(
                    LogTag.WorldIdTag,
                    "Unsupported wallet connect method"
                )
            )
            // The wallet is reset before UnsupportedMethodAction is reported.
            walletConnectManager.resetWallet()
            dispatch(UnsupportedMethodAction)
        }

        companion object {
            /**
             * Maps both null and "" to null, so the elvis fallbacks above treat them as missing. A
             * string of spaces is kept.
             */
            private fun nonEmptyOrNull(value: String?): String? {
                if (value == null || value.isEmpty()) {
                    return null
                }
                return value
            }
        }
    }

    /**
     * Payload of a successful connection, with every field filled in by establishConnection.
     */
    data class WalletConnectionEstablishedAction(
        val signal: Signal,
        val externalNullifier: ExternalNullifier,
        val credentialStatus: CredentialStatus,
        val appId: AppId,
        val actionName: String,
        val logoUrl: String,
        val name: String,
        val description: String,
        val isAppVerified: Boolean,
        val engine: String,
        val isStagingApp: Boolean,
        val isSignIn: Boolean,
        val scanningToLoadTimeInSeconds: Long,
        val walletConnectionTimingMillis: Long,
        val fetchingMetadataTimingMillis: Long,
        val returnLink: String
    )

    object CloseConnectionAction

    /**
     * Payload for an action that has already been verified, built by verifyAlreadyConnected.
     */
    data class AlreadyVerifiedAction(
        val signal: Signal,
        val actionId: ActionId,
        val name: String,
        val description: String,
        val returnLink: String
    )

    object TimeoutAction

    object UnsupportedMethodAction

    object ConnectionRestartAction

    object ErrorAction
}
