package app.ui.state2

import app.functional.Either
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppError

/**
 * The precheck-only flow with its default texts and start step: [onPreCheckDone] runs the check,
 * [onDone] answers how the flow ended.
 */
fun VerificationState.Companion.PreCheckOnlyVerification(
    onPreCheckDone: suspend () -> Either<AppError, Unit>,
    onDone: suspend (ResultState) -> StoreEffect,
): VerificationState.PreCheckOnly =
    VerificationState.PreCheckOnly(onPreCheckDone = onPreCheckDone, onDone = onDone)
