package app.verification7

import effects.Effects
import app.auth4.WalletConnectAction
import app.bloc.Reducer2 as Reducer
import app.drawer.state.CredentialStateMapper
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.signup.DelayedVerificationCheck
import app.state2.StateDerivedSelector
import app.state2.StateValueReplacer
import app.store.middleware.StoreEffect
import arrow.optics.PLens
import arrow.optics.PPrism
import verification.FlowTypeToResult
import verification.VerificationEvent
import verification.VerificationWorldIdState
import verification.WalletConnectIdentity
import verification.WalletConnectInfoGetter
import verification.WalletConnectWithInfo

/** Handles wallet connect related verification actions. */
internal class WalletConnectReducer(
	private val errorMapper: ErrorStateMapper,
	private val confirmVerificationMapper: CredentialStateMapper,
	private val verificationResultMapper: VerifiedStateMapper,
	private val getUserVerificationStatus: DelayedVerificationCheck,
	private val establishWalletConnection: WalletConnectAction,
	private val isEnabled: Boolean,
	private val logger: Logger2,
) : Reducer<VerificationWorldIdState, WalletConnectAction> {
	/**
	 * Unlisted actions fall through to NoEffect, so new wallet connect actions are ignored until a
	 * branch is added here.
	 */
	override fun reduce(
		state: VerificationWorldIdState,
		action: WalletConnectAction,
	): StoreEffect<VerificationWorldIdState, WalletConnectAction> {
		return when (action) {
			is VerificationEvent.StartWalletConnect -> {
				// Starting a connection runs as a flow, while establishing one is a single effect;
				// both keep the URL from the action.
				Effects.flow(VerificationResultHandler(reducer = this, walletConnectUrl = action.walletConnectUrl))
			}
			is VerificationEvent.EstablishWalletConnection -> {
				Effects.effect(EstablishConnectionAction(reducer = this, walletConnectUrl = action.walletConnectUrl))
			}
			is WalletConnectAction.WalletConnectionEstablishedAction -> {
				// A successful connection emits two immediate updates and also starts the
				// connected handler with the same action.
				Effects.composite(
					Effects.just(ProfileLambda(owner = action)),
					Effects.just(SettingsStateLambda),
					Effects.effect(WalletConnectedHandler(action, this)),
				)
			}
			// The lens chain reads the connection URL from state. A null result becomes an empty
			// string, so logging never fails when the flow holds no connection info.
			WalletConnectAction.CloseConnectionAction -> {
				// state -> wallet connect flow -> connection info -> url
				val url =
					PLens(StateDerivedSelector.verificationSelector, StateValueReplacer.verificationValueReplacer)
						.compose(PPrism(FlowTypeToResult, WalletConnectIdentity))
						.compose(PLens(WalletConnectInfoGetter, WalletConnectWithInfo))
						.compose(PLens(WalletConnectInfoAccountGetterAlt, WalletConnectInfoValueUpdaterAlt))
						.getOrNull(state) as String? ?: ""
				// The URL is only logged; the state update comes from UrlNotSupportedLambda.
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Unsupported wallet connect url $url"))
				Effects.just(UrlNotSupportedLambda(reducer = this))
			}
			WalletConnectAction.TimeoutAction -> {
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Wallet connection timed out"))
				Effects.just(TimeoutErrorAction(reducer = this))
			}
			// Same lens path as the close branch except for the final getter pair, which selects
			// the method field.
			WalletConnectAction.UnsupportedMethodAction -> {
				// state -> wallet connect flow -> connection info -> method
				val method =
					PLens(StateDerivedSelector.verificationSelector, StateValueReplacer.verificationValueReplacer)
						.compose(PPrism(FlowTypeToResult, WalletConnectIdentity))
						.compose(PLens(WalletConnectInfoGetter, WalletConnectWithInfo))
						.compose(PLens(WalletConnectInfoAccountGetter, WalletConnectInfoValueUpdater))
						.getOrNull(state) as String? ?: ""
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Unsupported wallet connect method $method"))
				Effects.just(UnsupportedMethodStateSupplier(reducer = this))
			}
			// The run block just yields the effect. The lens path differs from the other branches
			// only in the last getter pair.
			WalletConnectAction.ConnectionRestartAction -> run {
				// state -> wallet connect flow -> connection info -> network
				val networkId =
					PLens(StateDerivedSelector.verificationSelector, StateValueReplacer.verificationValueReplacer)
						.compose(PPrism(FlowTypeToResult, WalletConnectIdentity))
						.compose(PLens(WalletConnectInfoGetter, WalletConnectWithInfo))
						.compose(PLens(ConnectInfoAddressGetter, ConnectInfoValueUpdater))
						.getOrNull(state) as String? ?: ""
				logger.logError(LogFormatter.format(LogTag.WorldIdTag, "Wallet connect invalid network $networkId"))
				Effects.just(InvalidNetworkStateFactory(reducer = this))
			}
			is WalletConnectAction.AlreadyVerifiedAction -> {
				// Already-verified produces two updates: one built from the action itself and one
				// from this reducer.
				Effects.composite(
					Effects.just(ErrorDisplayStateFactory(action)),
					Effects.just(AlreadyVerifiedStateFactory(reducer = this)),
				)
			}
			else -> StoreEffect.NoEffect
		}
	}

	/**
	 * Combines the default action and error updates with one that carries the given URL.
	 */
	internal fun defaultEffect(
		url: String,
	): StoreEffect<VerificationWorldIdState, WalletConnectAction> =
		Effects.composite(
			Effects.just(DefaultActionLambda),
			Effects.just(DefaultErrorStateLambda),
			Effects.just(StringStateLambda(value = url)),
		)
}
