package app.bloc

/**
 * The two-argument spelling of [Reducer] used by reducers that take every action
 * (`ReducerOf<AppState, Any>`): it is the one-argument [Reducer] itself, so such reducers go
 * wherever a [Reducer] of their state is expected (bloc lists, combineResults, Koin). Reducers
 * that take one kind of action only implement [Reducer2] instead.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ReducerOf<State, Action> = Reducer<State>
