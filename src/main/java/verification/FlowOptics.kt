/*
 * Builds arrow optics over the World ID verification state: each lens reads one field and sets it
 * by copying its data class, so every other field keeps its value. Each prism picks one case of a
 * sealed type: getOrModify gives Right with the narrowed value for that case and Left with the
 * value unchanged otherwise, and reverseGet hands the case back as its parent type. Lenses and
 * prisms chain, so a nested field can be changed in one step.
 */
package verification

import arrow.core.Either
import arrow.optics.Lens
import arrow.optics.Prism
import app.worldid.protocol.WalletConnectInfo
import app.worldid.protocol.WalletConnectTelemetry
import app.worldid.protocol.WorldIdAppMetadata
import com.lanbetor.domain.common.error.AppError

// Optics over the World ID verification state, as arrow's optics processor would generate them
// for these classes: a lens for each field used, a prism for each case of a sealed type.

val VerificationWorldIdState.Companion.viewState: Lens<VerificationWorldIdState, ViewState>
    get() = Lens(get = { it.viewState }, set = { state, value -> state.copy(viewState = value) })

/**
 * Setting through this lens replaces the whole flow, whichever case it is.
 */
val VerificationWorldIdState.Companion.flowType: Lens<VerificationWorldIdState, FlowType>
    get() = Lens(get = { it.flowType }, set = { state, value -> state.copy(flowType = value) })

/**
 * A modify through this prism leaves a Native or InternalAction flow as it was, since getOrModify
 * returns it as Left.
 */
val FlowType.Companion.walletConnect: Prism<FlowType, FlowType.WalletConnect>
    get() = Prism(
        getOrModify = { flow -> if (flow is FlowType.WalletConnect) Either.Right(flow) else Either.Left(flow) },
        reverseGet = { it },
    )

val FlowType.Companion.native: Prism<FlowType, FlowType.Native>
    get() = Prism(
        getOrModify = { flow -> if (flow is FlowType.Native) Either.Right(flow) else Either.Left(flow) },
        reverseGet = { it },
    )

val FlowType.Companion.internalAction: Prism<FlowType, FlowType.InternalAction>
    get() = Prism(
        getOrModify = { flow -> if (flow is FlowType.InternalAction) Either.Right(flow) else Either.Left(flow) },
        reverseGet = { it },
    )

val FlowType.WalletConnect.Companion.walletConnectInfo: Lens<FlowType.WalletConnect, WalletConnectInfo>
    get() = Lens(get = WalletConnectInfoGetter, set = WalletConnectWithInfo)

val FlowType.WalletConnect.Companion.telemetry: Lens<FlowType.WalletConnect, WalletConnectTelemetry>
    get() = Lens(get = WalletConnectTelemetryGetter, set = WalletConnectWithTelemetry)

val FlowType.WalletConnect.Companion.worldIdAppMetadata: Lens<FlowType.WalletConnect, WorldIdAppMetadata>
    get() = Lens(get = { it.worldIdAppMetadata }, set = { flow, value -> flow.copy(worldIdAppMetadata = value) })

val FlowType.Native.Companion.redirectUri: Lens<FlowType.Native, String>
    get() = Lens(get = { it.redirectUri }, set = NativeWithRedirectUri)

/**
 * The field is nullable, so setting null through this lens is allowed.
 */
val FlowType.InternalAction.Companion.appError: Lens<FlowType.InternalAction, AppError?>
    get() = Lens(get = { it.appError }, set = { flow, value -> flow.copy(appError = value) })

/**
 * Every other view case comes back as Left, unchanged.
 */
val ViewState.Companion.inAppVerification: Prism<ViewState, ViewState.InAppVerification>
    get() = Prism(
        getOrModify = { view -> if (view is ViewState.InAppVerification) Either.Right(view) else Either.Left(view) },
        reverseGet = { it },
    )

/**
 * After inAppVerification, this reaches verificationState only while the view is
 * InAppVerification. Any other view stays untouched.
 */
val ViewState.InAppVerification.Companion.verificationState: Lens<ViewState.InAppVerification, ViewState.InAppVerification.VerificationState>
    get() = Lens(get = { it.verificationState }, set = { view, value -> view.copy(verificationState = value) })
