/*
 * Validates a backup password request: Failure if either field is blank or the two differ,
 * otherwise Success.
 */
package app.cloudbackup

class BackupKeysMatcher(
    private val input: BackupPasswordAction.Request
) {
    @Suppress("ReturnCount")
    suspend fun execute(): BackupPasswordAction.BackupPasswordResult {
        when {
            input.password.isBlank() ->
                return BackupPasswordAction.BackupPasswordResult.Failure

            input.repeatedPassword.isBlank() ->
                return BackupPasswordAction.BackupPasswordResult.Failure
        }

        when {
            // Reached only when both fields are non-blank; the comparison is exact, so any
            // difference in case or whitespace fails.
            input.password != input.repeatedPassword ->
                return BackupPasswordAction.BackupPasswordResult.Failure
        }

        return BackupPasswordAction.BackupPasswordResult.Success
    }
}
