/*
 * Maps ScreenAllow to an effect that sends GoToImport and ScreenDeny to one that sends CloseModal,
 * both built with of; the state is never read, and any other action gives NoEffect.
 */
package app.verification6

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.orb.verification.OrbVerificationState
import app.orb.verification.ScreenEvent
import app.store.middleware.StoreEffect
import effects.dispatch as of

class ActionReducer : Reducer<OrbVerificationState> {
    override fun reduce(state: OrbVerificationState, action: Any): StoreEffect {
        return when(action){
            ScreenEvent.ScreenAllow -> of {NavigationAction.GoToImport}
            ScreenEvent.ScreenDeny -> of {NavigationAction.CloseModal}
            else -> StoreEffect.NoEffect
        }
    }
}
