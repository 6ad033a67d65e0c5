package app.bloc

import app.store.middleware.StoreEffect
import java.lang.reflect.Method

/**
 * Joins the reducers of one bloc into a single reducer: each action goes to every reducer in the
 * order given and the effects other than NoEffect are kept (see [CombinedReducer]).
 *
 * A bloc may mix every-action reducers ([Reducer]) with reducers of one kind of action
 * ([Reducer2]). Each one takes part only in the states and actions of the types its own `reduce`
 * declares; for any other state or action it yields NoEffect.
 */
fun combineBlocs(vararg blocs: Any): CombinedReducer =
    CombinedReducer(Array(blocs.size) { DeclaredTypesReducer(blocs[it]) })

/** One reducer of a bloc, seen through the state and action types its `reduce` declares. */
private class DeclaredTypesReducer(private val reducer: Any) : Reducer<Any?> {

    private val declared: Method = reducer.javaClass.methods
        .filter { it.name == "reduce" && it.parameterCount == 2 && !it.isBridge }
        .minByOrNull { if (it.parameterTypes[1] == Any::class.java) 1 else 0 }
        ?: throw IllegalArgumentException("${reducer.javaClass.name} is not a reducer")

    private val stateType: Class<*> = declared.parameterTypes[0].kotlin.javaObjectType
    private val actionType: Class<*> = declared.parameterTypes[1].kotlin.javaObjectType

    @Suppress("UNCHECKED_CAST")
    override fun reduce(state: Any?, action: Any): StoreEffect {
        if ((state != null && !stateType.isInstance(state)) || !actionType.isInstance(action)) {
            return StoreEffect.NoEffect
        }
        return when (reducer) {
            is Reducer<*> -> (reducer as Reducer<Any?>).reduce(state, action)
            is Reducer2<*, *> -> (reducer as Reducer2<Any?, Any>).reduce(state, action)
            else -> declared.invoke(reducer, state, action) as StoreEffect
        }
    }
}
