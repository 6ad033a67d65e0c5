package app.bloc.util

import app.bloc.CombinedReducer

/**
 * One member of a bloc as a bloc definition looks it up: a [app.bloc.Reducer] or an
 * [app.bloc.Reducer2] of any state, taken as it is (see [app.bloc.combineBlocs]).
 */
typealias BlocMember = Any

/** Joins this reducer and [others], in that order, into one bloc (see [app.bloc.combineBlocs]). */
fun BlocMember.combineBlocs(vararg others: BlocMember): CombinedReducer =
    app.bloc.combineBlocs(this, *others)
