package app.bloc.logging

import android.util.Log
import app.bloc.Reducer
import app.store.middleware.StoreEffect

/**
 * The last member of a bloc: it writes each action the bloc sees to the debug log, under the
 * bloc's tag, and adds no effect of its own.
 */
class LoggingBloc(private val tag: String = "Bloc") : Reducer<Any?> {
    override fun reduce(state: Any?, action: Any): StoreEffect {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "action $action")
        }
        return StoreEffect.NoEffect
    }
}
