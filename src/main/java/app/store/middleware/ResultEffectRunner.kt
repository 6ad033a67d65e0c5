/*
 * Resolves a ResultEffect into a StoreEffect and dispatches it. A success passes its effect
 * through unchanged; an error is wrapped with ScreenState.ErrorOccurred.
 */
package app.store.middleware

import effects.Effects
import app.result.ResultEffect
import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError
import org.reduxkotlin.Store

/**
 * Resolves the ResultEffect and dispatches the
 * resulting effect
 */
public suspend fun runResultEffect(
    resultEffect: ResultEffect<AppError, StoreEffect>,
    runner: EffectDispatcher,
    store: Store<*>,
    next: (Any) -> Any
) {
    val result = resultEffect.resolve(
        err = { error ->
            Effects.action {
                ScreenState.ErrorOccurred(error)
            }
        },
        ok = { effect -> effect }
    )

    // Both outcomes go through the same dispatch call.
    runner.dispatch(
        result,
        store,
        next
    )
}
