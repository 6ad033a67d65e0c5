/*
 * Deletes one Drive file by id as a suspend function object: invoking it launches, in the given
 * scope, the delete call passed through CloudBackupRepository.withRetry.
 */
package app.drive

import com.google.api.services.drive.Drive
import concurrency.WorkScope
import coroutines.CoroutineUtils

internal class DeleteFileLambda(
    private val drive: Drive,
    private val repository: CloudBackupRepository,
    private val fileId: String
) : suspend (WorkScope) -> Any {
    override suspend operator fun invoke(scope: WorkScope): Any = CoroutineUtils.launch(scope) {
        CloudBackupRepository.withRetry(repository) { drive.Files().delete(fileId).execute() }
    }
}
