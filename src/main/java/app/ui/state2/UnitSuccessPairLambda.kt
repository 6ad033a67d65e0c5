/*
 * Ignores the generated proof and returns Either.Right(Unit); PreCheckOnly always uses it as its
 * proof step.
 */
package app.ui.state2

import app.functional.Either
import app.identity.ProofResult2
import com.lanbetor.domain.common.error.AppError

internal suspend fun UnitSuccessPairLambda(success: ProofResult2.Success): Either<AppError, Unit> =
    Either.Right(Unit)
