package app.signup2

import app.functional.Either
import app.legal.usecase.LegalPolicySource
import app.store.middleware.EffectScope
import com.lanbetor.domain.common.error.AppError
import usecase.ResultUseCase

/** The sign-up flows' names for the effect scope's unwrap: a Left ends the effect. */
internal suspend fun <R> EffectScope.bind(result: Either<AppError, R>): R = unwrap(result)

/** Loads the sign-up contracts. */
internal suspend fun LegalPolicySource.execute(): Either<AppError, app.contract.SignupContracts> = invoke()
