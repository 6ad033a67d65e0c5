/*
 * Redux middleware step. It passes each action on, reduces the new store state into an effect,
 * then hands that effect to the bloc's dispatcher.
 */
package app.bloc

import androidx.biometric.n0_2
import app.logging2.LogFormatter
import app.logging2.LogTag
import org.reduxkotlin.Store

class BlocActionHandler(
        private val next: (action: Any) -> Any,
        private val store: Store<Any>,
        private val bloc: Bloc<Any>
) : (Any) -> Any {

    override fun invoke(action: Any): Any {
        try {
            // Runs first, so getState below sees the state after the store's own reducers have
            // handled this action.
            next.invoke(action)
            val currentState = store.getState()
            val effect = bloc.state.reduce(currentState, action)
            // Both the store and next are passed along, so the dispatcher has what it needs to
            // read state or send more actions.
            bloc.store.dispatch(effect, store, next)
        } catch (ex: Exception) {
            bloc.logger.logFailure(ex, LogFormatter.format(LogTag.AppBlocTag, "Unexpected action $action"))
            // On any failure the action is logged, and Unit is returned instead of the action.
            return Unit
        }
        return action
    }
}
