package app.signup

import app.cloudbackup.CloudBackupSkippedUseCase
import app.identity.query.GetLoggedInUsername
import usecase.ResultUseCase as GetValueUseCase

interface MyIdBackupCheck : GetValueUseCase<Boolean> {
  class Default(
    private val myIdQuery: GetLoggedInUsername,
    private val queryBackupStatus: CloudBackupSkippedUseCase
  ) : MyIdBackupCheck
}
