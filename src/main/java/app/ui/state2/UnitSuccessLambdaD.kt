/*
 * Always succeeds with Either.Right(Unit); UIOnly always uses it as its precheck step.
 */
package app.ui.state2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

internal suspend fun UnitSuccessLambdaD(): Either<AppError, Unit> = Either.Right(Unit)
