/*
 * Maps orb verification screen events and permission results to store effects. Unmatched actions
 * yield NoEffect. Messages from the web page are parsed as JSON to choose a navigation. Resume
 * chains a reset and a pause. A permission result counts only when its request key matches.
 */
package app.verification6

import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.config.AppVersion
import app.identity.query.PublicKeyIdQuery
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import app.orb.verification.OrbVerificationValue
import app.permissions2.PermissionAction
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import effects.Effects
import org.json.JSONObject
import remoteconfig.RemoteConfig

class VerificationReducer2(
	val operatorsMapUrl: String,
	private val isLocationTurnedOn: RemoteConfig<Boolean>,
	val appVersion: AppVersion,
	val myPublicKeyIdQuery: PublicKeyIdQuery,
	val isUserVerified: IsUserVerified
) : Reducer<OrbVerificationState, Any> {
    /**
     * Matching on the outer type first lets each group fall back to NoEffect on its own, so
     * unknown ScreenEvent or PermissionAction subtypes are ignored.
     */
    override fun reduce(
        state: OrbVerificationState,
        action: Any
    ): StoreEffect = when (action) {
        is ScreenEvent -> when (action) {
            ScreenEvent.ScreenBack ->
                Effects.launch(BooleanCheckLambda(this))
            ScreenEvent.ScreenCancel ->
                Effects.dispatch(CancelEffectProvider)
            is ScreenEvent.OpenDirectionsInExternalApp ->
                Effects.dispatch { NavigationAction.OpenUrl(action.url) }
            is ScreenEvent.WebAction -> {
                val message = action.message
                // Messages posted by the web page carry an "action" field
                try {
                    val ev = JSONObject(message)
                    // JSONObject throws on malformed text, and get throws when the "action" key is
                    // absent; both cases reach the catch below. A value that equals neither
                    // literal falls through to else.
                    when (ev.get("action")) {
                        "close" ->
                            Effects.dispatch {
                                NavigationAction.GoBack
                            }
                        "orb-verification" -> Effects.combine(
                            Effects.dispatch { NavigationAction.GoToTheme },
                            Effects.dispatch {
                                ScreenEvent.SwitchScreen(OrbVerificationValue.ScanQr)
                            })
                        else -> StoreEffect.NoEffect
                    }
                } catch (e: Exception) {
                    StoreEffect.NoEffect
                }
            }
            is ScreenEvent.FetchOperatorsMapUrl -> {
                Effects.launch(OperatorsMapUrlLambda(this, action.showVerifyButton))
            }
            ScreenEvent.ScreenCapture ->
                Effects.dispatch(VerificationSourceFactory)
            ScreenEvent.ScreenReset ->
                Effects.dispatch(OrbVerificationRequestLambda)
            ScreenEvent.ScreenPause ->
                Effects.deferred {
                    Effects.dispatchIf(!isLocationTurnedOn.isTurnedOn().unwrap()) {
                        NavigationAction.GoToFavouriteList
                    }
                }
            // Resume re-dispatches ScreenReset, which requests the GEO permission again, and
            // ScreenPause, which repeats the location check.
            ScreenEvent.ScreenResume -> Effects.combine(
                Effects.dispatch { ScreenEvent.ScreenReset },
                Effects.dispatch { ScreenEvent.ScreenPause }
            )
            else -> StoreEffect.NoEffect
        }
        is PermissionAction -> when (action) {
            is PermissionAction.PermissionRequestResult ->
                if (action.requestKey == "orb-verification") {
	                Effects.dispatch {
		                ScreenEvent.UpdatePermission(action.permission)
	                }
                } else {
                    StoreEffect.NoEffect
                }
            else -> StoreEffect.NoEffect
        }
        else -> StoreEffect.NoEffect
    }

}
