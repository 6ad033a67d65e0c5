package airdrop.reward

import airdrop.AirdropAction
import airdrop.AirdropsState
import app.bloc.Reducer2
import app.functional.Either
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError
import usecase.ResultUseCase

// The call forms the airdrop reducers and effects use, over the project's use case and reducer
// types.

/** Runs the query on [input] (the use case's invoke). */
internal suspend fun <I, T> ResultUseCase.WithInput<I, T>.execute(input: I): Either<AppError, T> = invoke(input)

/**
 * Runs every airdrop reducer, in list order, on an airdrop action and keeps the effects that do
 * something; any other action gives them nothing to do.
 */
internal fun List<Reducer2<AirdropsState, AirdropAction>>.combineResults(
    state: AirdropsState,
    action: Any,
): StoreEffect.Composite =
    StoreEffect.Composite(
        if (action is AirdropAction) {
            map { it.reduce(state, action) }.filter { it !is StoreEffect.NoEffect }
        } else {
            emptyList()
        },
    )
