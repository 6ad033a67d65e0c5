package app.di.blocs

import app.bloc.Reducer
import app.bloc.combineBlocs

/** Makes a screen's bloc out of its reducers: each action goes to all of them (see [combineBlocs]). */
internal object Blocs {
    fun createBloc(vararg reducers: Any): Reducer<Any?> = combineBlocs(*reducers)
}
