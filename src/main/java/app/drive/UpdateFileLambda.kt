/*
 * Updates an existing Drive file by id, sending either new metadata or new content, as a suspend
 * function object that launches the call through withRetry in the given scope.
 */
package app.drive

import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import concurrency.WorkScope
import coroutines.CoroutineUtils

internal class UpdateFileLambda(
    private val content: FileContent?,
    private val drive: Drive,
    private val file: File?,
    private val repository: CloudBackupRepository,
    private val fileId: String
) : suspend (WorkScope) -> Any {
    override suspend operator fun invoke(scope: WorkScope): Any = CoroutineUtils.launch(scope) {
        CloudBackupRepository.withRetry(repository) {
            // Metadata takes precedence over content when both are given
            when {
                file != null -> drive.Files().update(fileId, file).execute()
                // Null is passed as metadata so only the content is uploaded; if file and content
                // are both null, no branch matches and no request is sent.
                content != null -> drive.Files().update(fileId, null, content).execute()
            }
        }
    }
}
