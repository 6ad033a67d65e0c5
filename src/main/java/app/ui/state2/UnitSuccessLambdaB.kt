/*
 * Always succeeds with Either.Right(Unit); Full uses it as its default precheck step.
 */
package app.ui.state2

import app.functional.Either
import com.lanbetor.domain.common.error.AppError

internal suspend fun UnitSuccessLambdaB(): Either<AppError, Unit> = Either.Right(Unit)
