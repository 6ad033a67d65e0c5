package app.signup

import app.backup.BackupResult
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.CloudBackupSkippedUseCase.CloudBackupSkippedRequest
import app.functional.Either
import app.functional.either
import app.identity.query.GetLoggedInUsername
import com.lanbetor.domain.common.error.AppError
import usecase.ResultUseCase as GetValueUseCase

interface MyIdBackupCheck : GetValueUseCase<Boolean> {
  class Default(
    private val myIdQuery: GetLoggedInUsername,
    private val queryBackupStatus: CloudBackupSkippedUseCase
  ) : MyIdBackupCheck {
    /** True when the signed-in user's wallet backup is in the cloud; a failed query is the error. */
    override suspend fun invoke(): Either<AppError, Boolean> = either {
      val userId = myIdQuery.execute().bind()
      queryBackupStatus.execute(CloudBackupSkippedRequest(userId)).bind() is BackupResult.Verified
    }
  }
}
