/*
 * Compares a password with its repeated entry and reports a match as Success and a mismatch as
 * Failure, wrapped by FlowBuilder into an Either; the check itself raises no AppError.
 */
package app.cloudbackup

import app.functional.Either
import app.flow.FlowBuilder
import app.flow.evaluate
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface BackupPasswordAction :
    UseCase2.WithRequest<BackupPasswordAction.Request, BackupPasswordAction.BackupPasswordResult> {
    data class Request(
        val password: String,
        val repeatedPassword: String,
    )

    /**
     * A mismatch is a normal Right result rather than an AppError, so callers must inspect the
     * value.
     */
    sealed class BackupPasswordResult {
        object Success : BackupPasswordResult()

        object Failure : BackupPasswordResult()
    }

    class BackupPasswordActionImpl : BackupPasswordAction {
        override suspend fun execute(request: Request): Either<AppError, BackupPasswordResult> =
            FlowBuilder.of<BackupPasswordResult> {
                // Exact, case-sensitive String equality, so two empty strings count as a match.
                if (request.password == request.repeatedPassword) {
                    BackupPasswordResult.Success
                } else {
                    BackupPasswordResult.Failure
                }
            }.evaluate()
    }
}
