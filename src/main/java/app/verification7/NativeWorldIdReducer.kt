package app.verification7

import app.auth4.AuthorizationHandler
import app.auth4.GenerateProofUseCase
import app.auth4.VerificationUseCase
import app.authentication.AuthenticationLauncher
import app.bloc.Reducer
import app.drawer.state.CredentialStateMapper
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import arrow.core.Either
import arrow.optics.Lens
import arrow.optics.Prism
import com.lanbetor.common.util.Strings
import effects.combine
import effects.effect
import effects.launchEffect
import verification.FlowType
import verification.VerificationEvent.Back
import verification.VerificationEvent.Close
import verification.VerificationEvent.DownloadMetadataFromDeveloperPortal
import verification.VerificationEvent.Finish
import verification.VerificationEvent.Retry
import verification.VerificationWorldIdState

/**
 * Reducer for handling native World ID verification.
 *
 * Actions are only handled while the current flow of the state is the native
 * World ID flow; otherwise no effect is produced.
 */
class NativeWorldIdReducer(
    val getString: Strings,
    val errorMapper: ErrorStateMapper,
    val confirmVerificationMapper: CredentialStateMapper,
    val verificationResultMapper: VerifiedStateMapper,
    val getMetadataForNativeWorldId: VerificationUseCase,
    val generateProofForExternalNullifier: GenerateProofUseCase,
    val authenticateClient: AuthorizationHandler,
    val isNativeEnabled: Boolean,
    val requireAuthentication: AuthenticationLauncher,
    val logger: Logger2
) : Reducer<Any> {

    /**
     * Handles actions for the native World ID verification flow.
     *
     * @param state The current state of the verification flow.
     *              This will be cast to `VerificationWorldIdState`.
     * @param action The action triggered in the verification flow.
     * @return The `StoreEffect` to run for the action.
     *
     * @throws ClassCastException If the provided state is not a `VerificationWorldIdState`.
     */
    override fun reduce(state: Any, action: Any): StoreEffect {
        val viewState = state as VerificationWorldIdState

        // The lens and prism together read the flow type only when it is Native. reverseGet
        // returns the value unchanged, since Native is already a FlowType.
        val flowTypeLens: Lens<VerificationWorldIdState, FlowType> = Lens(
            get = { it.flowType },
            set = { source, flowType -> source.copy(flowType = flowType) }
        )
        val nativePrism: Prism<FlowType, FlowType.Native> = Prism(
            getOrModify = { flowType ->
                if (flowType is FlowType.Native) Either.Right(flowType) else Either.Left(flowType)
            },
            reverseGet = { it }
        )

        // Non-native flows stop here with NoEffect, so every branch below can rely on nativeFlow
        // being present.
        val nativeFlow =
            (flowTypeLens compose nativePrism).getOrNull(viewState)
                ?: return NoEffect

        return when (action) {
            is DownloadMetadataFromDeveloperPortal -> {
                // The metadata download is suspending work, so it runs as a launched effect given
                // this reducer and the World ID URL.
                launchEffect {
                    MetadataFetchEffect(
                        this@NativeWorldIdReducer,
                        action.worldIdUrl
                    )()
                }
            }

            Close -> effect(WalletStateLambda)
            Finish -> effect(CompletedStatusProvider)
            // Retry is gated behind device credential authentication. The retry itself runs only
            // from the success event, which gets the current native flow.
            Retry -> requireAuthentication.authenticate(
                authenticationActionType = AuthenticationLauncher.AuthenticationActionType.DeviceCredentialAction,
                onAuthenticationSuccess = CombinedFlowSupplier(this, nativeFlow)
            )

            Back -> {
                logger.logDebug(
                    message = LogFormatter.format(LogTag.WorldId, "Leaving native world ID flow")
                )

                // Leaving the flow emits both leave lambdas. The redirect is added only when the
                // flow carries a non-empty redirect URI; otherwise the third slot is NoEffect.
                combine(
                    effect(PendingStatusProvider),
                    effect(IdleStateProvider2),
                    if (nativeFlow.redirectUri.isNotEmpty()) {
                        effect(ReadyStateFactory(nativeFlow))
                    } else {
                        NoEffect
                    }
                )
            }

            else -> NoEffect
        }
    }
}
